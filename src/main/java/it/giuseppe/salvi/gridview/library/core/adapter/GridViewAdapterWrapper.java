/*
 * Feeds a GridView one framed cell per image URI and loads each image asynchronously through the
 * shared Universal Image Loader singleton. The constructor initialises that singleton with the
 * static disk-cache directory, or rebuilds it when the directory differs. getView builds or
 * recycles a cell holding an image, a progress bar and a caption, sizes it from the static
 * settings, then starts a load whose listeners drive the bar and the failure toast. The look and
 * cache settings are public statics read on each bind, so a change reaches every adapter's cells
 * as they are next bound. GridViewHolder's statics hold the captions by position and their style.
 */
package it.giuseppe.salvi.gridview.library.core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.uil.ImageLoader;
import com.nostra13.universalimageloader.core.uil.cache.disc.impl.BaseDiskCache;

import it.giuseppe.salvi.gridview.library.core.enums.GravityWrapper;
import it.giuseppe.salvi.gridview.library.core.enums.TextPositionWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows each image URI ("assets://", "file:///", "http://") of the list in an image view, with its
 * text above it. The settings are static, so they apply to every grid.
 */
public class GridViewAdapterWrapper extends BaseAdapter {

	/**
	 * The directory the loader's disk cache uses. The constructor compares it with File.equals to
	 * decide whether to rebuild the loader.
	 */
	public static File _mCacheTag;
	/**
	 * When true, a failed load shows a toast with the URI and the failure type.
	 */
	public static boolean _mIsShowMessageError = true;
	/** Drawable resource names shown while loading and on failure; empty shows none. */
	public static String _mEmptyphoto = "";
	public static String _mIcerror = "";
	public static ImageView.ScaleType _mScaleType = ImageView.ScaleType.FIT_CENTER;
	/**
	 * Replaces _mScaleType whenever _mSetRounded is on.
	 */
	public static ImageView.ScaleType _mScaleTypeForRounded = ImageView.ScaleType.FIT_XY;
	/**
	 * Fade-in length in milliseconds; 0 or less gives no fade.
	 */
	public static int _mFadeInTime = 300;
	public static int _mDelayInMillis = 0;
	public static boolean _mCacheOnDisk = true;
	public static boolean _mCacheInMemory = true;
	/** 0 keeps the image as wide as the column, and as high as it is wide. */
	public static int _mImageWidth = 0;
	/**
	 * A positive height also fixes the whole cell's height, not only the image's.
	 */
	public static int _mImageHeight = 0;
	public static boolean _mSetRounded = false;
	/**
	 * Used both by the rounded displayer and by the border's corner radius.
	 */
	public static int _mCornerRadius = 0;
	public static int _mBorderColor = Color.WHITE;
	/**
	 * Drawn only when _mSetRounded is on. It becomes padding inside the image view, so the
	 * coloured background shows as a frame.
	 */
	public static int _mBorderWidth = 0;
	/**
	 * Turns off only the fade; rounding still applies.
	 */
	public static boolean _mNoEffect = false;

	/**
	 * Kept as given, not copied. Add and Remove change only this list and trigger no grid refresh
	 * here.
	 */
	private final List<String> _mItems;
	private final Context _mContext;
	/**
	 * The process-wide loader singleton that every adapter shares.
	 */
	private final ImageLoader _mLoader = ImageLoader.getInstance();

	public GridViewAdapterWrapper(List<String> items, Context context) {
		this._mItems = items;
		this._mContext = context;
		// The loader is set up once; a grid with another cache directory sets it up again there.
		if (_mLoader.isInited() && !_mLoader.getDiskCache().getDirectory().equals(_mCacheTag)) {
			// destroy leaves the loader uninitialised, so the block below runs again with the new
			// directory.
			_mLoader.destroy();
		}
		if (!_mLoader.isInited()) {
			// The screen's pixel size is the largest size that images are resized to before the
			// disk cache stores them.
			int width = context.getResources().getDisplayMetrics().widthPixels;
			int height = context.getResources().getDisplayMetrics().heightPixels;
			_mLoader.init(new ImageLoaderConfiguration.Builder(context)
					.diskCache(new BaseDiskCache(_mCacheTag))
					.diskCacheExtraOptions(width, height, null)
					.build());
		}
	}

	public void Add(String uri) {
		_mItems.add(uri);
	}

	/**
	 * By the List contract, location must lie in 0..size, or the call throws
	 * IndexOutOfBoundsException.
	 */
	public void Add(int location, String uri) {
		_mItems.add(location, uri);
	}

	public void Remove(int index) {
		_mItems.remove(index);
	}

	/**
	 * The value that the item click events pass on: the image URI at that position.
	 */
	public Object showItems(BA ba, int position) {
		return getItem(position);
	}

	@Override
	public int getCount() {
		return _mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return _mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids shift after Add or Remove.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final GridViewHolder holder;
		if (convertView == null) {
			// A FrameLayout draws its children in the order they were added, so the caption lies
			// over the image.
			FrameLayout item = new FrameLayout(_mContext);
			holder = new GridViewHolder();
			holder.image = new ImageView(_mContext);
			// The horizontal style lets a determinate load show its percentage.
			holder.progress = new ProgressBar(_mContext, null, android.R.attr.progressBarStyleHorizontal);
			holder.text = new TextView(_mContext);
			item.addView(holder.image);
			item.addView(holder.progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
			item.addView(holder.text);
			// The holder is stored in the tag, so a recycled cell returns its children without a
			// search.
			item.setTag(holder);
			convertView = item;
		} else {
			// A recycled cell may still carry another position's settings, so every property below
			// is set again on each bind.
			holder = (GridViewHolder) convertView.getTag();
		}
		// The row height is the fixed image height if one is set, else the column width, which
		// makes square cells. For example, a 360px column gives 360px rows. A column width of 0
		// falls back to WRAP_CONTENT. The parent must be a GridView for this cast.
		int height = _mImageHeight > 0 ? _mImageHeight : ((GridView) parent).getColumnWidth();
		convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height > 0 ? height : AbsListView.LayoutParams.WRAP_CONTENT));
		// A fixed width or height centres the image inside the cell; otherwise it fills the frame.
		holder.image.setLayoutParams(new FrameLayout.LayoutParams(_mImageWidth > 0 ? _mImageWidth : FrameLayout.LayoutParams.MATCH_PARENT,
				_mImageHeight > 0 ? _mImageHeight : FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		holder.bindText(position);
		holder.image.setScaleType(_mSetRounded ? _mScaleTypeForRounded : _mScaleType);
		// The border is a rounded colour fill behind the image that shows as a frame because the
		// image is padded inward. For example, width 4 leaves a 4px coloured edge.
		if (_mSetRounded && _mBorderWidth > 0) {
			GradientDrawable border = new GradientDrawable();
			border.setCornerRadius(_mCornerRadius);
			border.setColor(_mBorderColor);
			holder.image.setBackground(border);
			holder.image.setPadding(_mBorderWidth, _mBorderWidth, _mBorderWidth, _mBorderWidth);
		} else {
			// Cleared on purpose, so a recycled cell from a bordered setup loses its frame.
			holder.image.setBackground(null);
			holder.image.setPadding(0, 0, 0, 0);
		}
		// Reset before the load, so a recycled bar does not show the last item's percentage.
		holder.progress.setIndeterminate(GridViewHolder._IsProgressBarIndeterminate);
		holder.progress.setProgress(0);
		// holder is final, so the anonymous listeners below can reach this cell's progress bar.
		_mLoader.displayImage(_mItems.get(position), holder.image, options(), new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				// A hidden bar still receives progress updates.
				holder.progress.setVisibility(GridViewHolder._IsProgressBarVisible ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				holder.progress.setVisibility(View.GONE);
				if (_mIsShowMessageError) {
					Toast.makeText(_mContext, imageUri + ": " + failReason.getType(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				holder.progress.setVisibility(View.GONE);
			}
		}, new ImageLoadingProgressListener() {
			@Override
			public void onProgressUpdate(String imageUri, View view, int current, int total) {
				// A total of 0 or less means the size is unknown, and the bar is left unchanged.
				// For example, 30 of 120 bytes sets 25.
				if (total > 0) {
					holder.progress.setProgress(100 * current / total);
				}
			}
		});
		return convertView;
	}

	/**
	 * Built again on every getView, so changes to the static settings apply to the next cell
	 * bound.
	 */
	private DisplayImageOptions options() {
		DisplayImageOptions.Builder options = new DisplayImageOptions.Builder()
				.cacheInMemory(_mCacheInMemory)
				.cacheOnDisk(_mCacheOnDisk)
				.delayBeforeLoading(_mDelayInMillis);
		// Resource names become ids; 0 means the name is empty or was not found, and then no
		// placeholder is set.
		int onLoading = drawable(_mEmptyphoto);
		int onFail = drawable(_mIcerror);
		if (onLoading != 0) {
			options.showImageOnLoading(onLoading);
		}
		if (onFail != 0) {
			// The failure drawable also stands in for null or empty URIs.
			options.showImageOnFail(onFail).showImageForEmptyUri(onFail);
		}
		// Rounding takes precedence over the fade. The fade also needs _mNoEffect off and a
		// positive time; otherwise the image shows with no animation.
		if (_mSetRounded) {
			options.displayer(new RoundedBitmapDisplayer(_mCornerRadius));
		} else if (!_mNoEffect && _mFadeInTime > 0) {
			options.displayer(new FadeInBitmapDisplayer(_mFadeInTime));
		} else {
			options.displayer(new SimpleBitmapDisplayer());
		}
		return options.build();
	}

	private int drawable(String name) {
		// getIdentifier returns 0 for an unknown name, the same result as an empty name.
		return name.length() == 0 ? 0 : _mContext.getResources().getIdentifier(name, "drawable", _mContext.getPackageName());
	}

	/**
	 * The views of one item, and the text settings that every item uses.
	 */
	public static class GridViewHolder {
		/** The texts by position; an item past its end shows no text. */
		public static final ArrayList<String> mGridData = new ArrayList<String>();
		/**
		 * When false, every caption is hidden.
		 */
		public static boolean _IsShown = true;
		public static int _mLineCount = 1;
		public static int _mTextColor = Color.WHITE;
		/**
		 * setTextSize reads this in scaled pixels.
		 */
		public static int _mTextSize = 14;
		/**
		 * The style passed along with the typeface, such as Typeface.BOLD.
		 */
		public static int _mStyleTypeFace = Typeface.NORMAL;
		public static Typeface _mLoadTypeFace = Typeface.DEFAULT;
		/** The text's background: alpha and colour channels, each 0..255. */
		public static int _mAlpha = 128;
		public static int _mRed = 0;
		public static int _mGreen = 0;
		public static int _mBlue = 0;
		/** Horizontal alignment of the text inside its line. */
		public static GravityWrapper _Gravity = new GravityWrapper(Gravity.NO_GRAVITY);
		/** Where the text stands on the image: top, centre or bottom. */
		public static GravityWrapper _mTextPosition = TextPositionWrapper.Bottom;
		public static int _mSh = 0;
		public static int _mSv = 0;
		public static boolean _IsProgressBarVisible = true;
		public static boolean _IsProgressBarIndeterminate = true;

		/**
		 * Created once by getView when the cell is new.
		 */
		ImageView image;
		TextView text;
		ProgressBar progress;

		void bindText(int position) {
			// A position past the captions, such as position 7 with 5 captions, hides the text.
			// Setting GONE also clears a recycled cell's old caption.
			if (!_IsShown || position >= mGridData.size()) {
				text.setVisibility(View.GONE);
				return;
			}
			text.setVisibility(View.VISIBLE);
			// Gravity within the frame places the caption at the top, centre or bottom of the
			// cell.
			text.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, _mTextPosition.getValue()));
			text.setText(mGridData.get(position));
			text.setMaxLines(_mLineCount);
			text.setTextColor(_mTextColor);
			text.setTextSize(_mTextSize);
			text.setTypeface(_mLoadTypeFace, _mStyleTypeFace);
			text.setGravity(_Gravity.getValue());
			// The defaults 128, 0, 0, 0 give a half-transparent black strip behind the text.
			text.setBackgroundColor(Color.argb(_mAlpha, _mRed, _mGreen, _mBlue));
		}
	}
}
