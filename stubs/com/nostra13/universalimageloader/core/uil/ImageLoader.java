// Stand-in for the image loader that the GridView library imports (core.uil): not the original library; the loading is handed on to Universal Image Loader 1.9.5.
package com.nostra13.universalimageloader.core.uil;

/** One loader shared by every grid; displayImage, init, caches, pause/resume, stop and destroy are Universal Image Loader's own. */
public class ImageLoader extends com.nostra13.universalimageloader.core.ImageLoader {
	private static volatile ImageLoader instance;

	protected ImageLoader() {
	}

	public static ImageLoader getInstance() {
		if (instance == null) {
			synchronized (ImageLoader.class) {
				if (instance == null) instance = new ImageLoader();
			}
		}
		return instance;
	}
}
