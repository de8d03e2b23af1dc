// Stand-in for the scroll listener that the GridView library imports (core.uil): not the original library; Universal Image Loader 1.9.5's own listener on the shared loader.
package com.nostra13.universalimageloader.core.uil.listener;

import com.nostra13.universalimageloader.core.uil.ImageLoader;

public class PauseOnScrollListener extends com.nostra13.universalimageloader.core.listener.PauseOnScrollListener {
	public PauseOnScrollListener(ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
		super(imageLoader, pauseOnScroll, pauseOnFling);
	}
}
