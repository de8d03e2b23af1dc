// Stand-in for the disk cache that the GridView library imports (core.uil): not the original library; an unlimited disk cache of Universal Image Loader 1.9.5 whose compress defaults can be changed.
package com.nostra13.universalimageloader.core.uil.cache.disc.impl;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

public class BaseDiskCache extends com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache {
	/** Read on each save, so a change reaches a cache that already exists. */
	public static Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
	public static int DEFAULT_COMPRESS_QUALITY = 100;

	public BaseDiskCache(File cacheDir) {
		super(cacheDir);
	}

	@Override
	public boolean save(String imageUri, Bitmap bitmap) throws IOException {
		setCompressFormat(DEFAULT_COMPRESS_FORMAT);
		setCompressQuality(DEFAULT_COMPRESS_QUALITY);
		return super.save(imageUri, bitmap);
	}
}
