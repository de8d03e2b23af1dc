// Stand-in for the LRU disk cache that the GridView library imports (core.uil): not the original library; only the compress defaults that the library sets. The grids cache through BaseDiskCache.
package com.nostra13.universalimageloader.core.uil.cache.disc.impl.ext;

import android.graphics.Bitmap;

public class LruDiskCache {
	public static Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
	public static int DEFAULT_COMPRESS_QUALITY = 100;
}
