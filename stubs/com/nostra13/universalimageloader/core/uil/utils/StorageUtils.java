// Stand-in for the storage helper that the GridView library imports (core.uil): not the original library; hands on to Universal Image Loader 1.9.5's StorageUtils.
package com.nostra13.universalimageloader.core.uil.utils;

import android.content.Context;

import java.io.File;

public final class StorageUtils {
	private StorageUtils() {
	}

	public static File getCacheDirectory(Context context) {
		return com.nostra13.universalimageloader.utils.StorageUtils.getCacheDirectory(context);
	}

	public static File getOwnCacheDirectory(Context context, String cacheDir) {
		return com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(context, cacheDir);
	}
}
