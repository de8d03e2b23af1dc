/*
 * Shows a list of image addresses in an Android grid for B4A code, using GridViewAdapterWrapper
 * and the shared Universal Image Loader instance. Initialize creates the grid, picks a disk cache
 * folder, attaches an adapter over the address list and adds a pause-on-scroll listener. The Show*
 * methods and SetArrayList then refill that list and build a new adapter, while the Add* methods
 * and setRemoveAt change it through the current adapter and notify it. Most text, image and cache
 * setters write static fields of GridViewAdapterWrapper or its GridViewHolder, so they apply to
 * every grid in the process, not only to this one. Item clicks are raised back to the B4A code as
 * events named from the event prefix.
 */
package it.giuseppe.salvi.gridview.library.core;

import android.annotation.TargetApi;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.nostra13.universalimageloader.core.uil.ImageLoader;
import com.nostra13.universalimageloader.core.uil.cache.disc.impl.BaseDiskCache;
import com.nostra13.universalimageloader.core.uil.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.core.uil.listener.PauseOnScrollListener;
import com.nostra13.universalimageloader.core.uil.utils.StorageUtils;

import it.giuseppe.salvi.gridview.library.core.adapter.GridViewAdapterWrapper;
import it.giuseppe.salvi.gridview.library.core.enums.GravityWrapper;
import it.giuseppe.salvi.gridview.library.core.enums.StretchModeWrapper;
import it.giuseppe.salvi.gridview.library.core.enums.TextPositionWrapper;
import it.giuseppe.salvi.gridview.library.core.exception.B4AExceptionWrapper;
import it.giuseppe.salvi.gridview.library.core.textview.typeface.TypefaceUtils;
import it.giuseppe.salvi.gridview.library.core.utility.B4AGridViewUtils;
import it.giuseppe.salvi.gridview.library.core.utility.bitmap.BitmaCompressionWrapper;
import it.giuseppe.salvi.gridview.library.core.widget.imageview.scaletype.ScaleTypeWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * B4A sees this class as PhotoGridView; the layout methods further down cast the wrapped view to
 * GridView, which holds because innerInitialize installs an ExtendedGridView.
 */
@BA.ActivityObject
@BA.Author("Jane Doe")
@BA.Version(3.50f)
@BA.ShortName("PhotoGridView")
public class GridViewActivityWrapper extends ViewWrapper<AbsListView> {
	
	/**
	 * Assigned in innerInitialize and used to raise events and as the context for Toasts and new
	 * adapters, so methods that show a message or rebuild the adapter need initialization to have
	 * happened first.
	 */
	private BA _ICOS_BA;
	private String _eventName;
	/**
	 * Static and taken from the application context when the class loads, so the static
	 * GetImageListFromAssets can use it without an instance.
	 */
	private static AssetManager _mAssetManager = BA.applicationContext.getAssets();
	private ArrayList<String> _mGridContainer = new ArrayList<String>();
	/**
	 * Null until Initialize2 runs; replaced by a new adapter whenever a Show* method or
	 * SetArrayList loads a new list.
	 */
	private GridViewAdapterWrapper _mGridAdapter;
	private int _mItemWidth, _mItemHeight;
	/**
	 * Disk cache folder: Initialize sets the default one, and Initialize2 may swap it for a folder
	 * named by the caller before publishing it to the adapter class.
	 */
	private File _cacheTAG;
	
	/**
	 * Whether image loading is paused while the grid is scrolled
	 */
	private boolean _pauseOnScroll = false;
	/**
	 * Whether image loading is paused while the grid is flung
	 */
	private boolean _pauseOnFling = true;
	protected boolean mPauseWork  = false;
	/**
	 * Singleton instance, so clearing, pausing or stopping it affects image loading in every grid,
	 * not only this one.
	 */
	protected ImageLoader _Image_Loader = ImageLoader.getInstance();

	/**
	 * Last value accepted by setCompressQuality, always clamped into 0..100.
	 */
	private int _compressQuality = 100;
	/**
	 * Starts at 0 and changes only when setTextGravity accepts LEFT, RIGHT or CENTER.
	 */
	private int _textGravity = 0;
	
	public static void LIBRARY_DOC()
	{
	
	}
	
	public String getVersion()
	{
		return "GridView v3.50\n By Jane Doe";
	}	
	
	/**
	 * Runs the base initialization, sets the default cache folder for the app context, then hands
	 * over to Initialize2 with an empty own-cache name; since the view is already initialized by
	 * then, Initialize2 skips its own base call.
	 */
	@Override
	public void Initialize(BA ba, String EventName) 
	{
		super.Initialize(ba, EventName);	
		_cacheTAG = StorageUtils.getCacheDirectory(ba.context);
		Initialize2(ba, EventName,"");
	}
	/**
	 * Runs the base initialization only if it hasn't happened yet, optionally switches to a cache
	 * folder named by ownCache, publishes the folder to the adapter class, then attaches a new
	 * adapter over the current list and the scroll listener. _ICOS_BA is assigned only in
	 * innerInitialize, so a non-empty ownCache relies on initialization having run before this
	 * line.
	 */
	@TargetApi(9)
	public void Initialize2(BA ba, String EventName,String ownCache)
	{
		if (!IsInitialized()) {
            super.Initialize(ba, EventName);
		}
		if(ownCache.length() > 0){
			_cacheTAG = StorageUtils.getOwnCacheDirectory(_ICOS_BA.context, ownCache);
		}	
		// Static field, so the grid initialized last decides the cache folder seen by every grid.
		GridViewAdapterWrapper._mCacheTag = _cacheTAG;
		_mGridAdapter = new GridViewAdapterWrapper(_mGridContainer, ba.context);
		super.getObject().setAdapter(_mGridAdapter);
		B4AGridViewUtils.enableStrictMode();
		// Built after the adapter is set, using the current pause flags.
		applyScrollListener();
	}

	/**
	 * Creates a fresh ExtendedGridView unless the existing object is kept, then stores the BA and
	 * the lowercased event prefix. Click listeners are attached only when the B4A code defines
	 * prefix_itemclick or prefix_itemlongclick; each event passes the position and the adapter's
	 * showItems result for it.
	 */
	@Override
	@BA.Hide
	public void innerInitialize(final BA ba, String EventName, boolean keepOldObject)
	{
		if (!keepOldObject) {
			AbsListView _mPhotoGridView = new ExtendedGridView(ba.context);
		    setObject(_mPhotoGridView);
		    super.innerInitialize(ba, EventName, true);
		}
		_ICOS_BA = ba;
	    // For example, the prefix "Grid1" makes the handlers "grid1_itemclick" and
	    // "grid1_itemlongclick".
	    _eventName = EventName.toLowerCase(BA.cul);
	    if (_ICOS_BA.subExists(_eventName + "_itemclick")) {
	    	super.getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    		public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
	    		{
	    			// _mGridAdapter is read when the click happens, so after a Show* method
	    			// rebuilds the adapter the event reports items from the new one.
	    			_ICOS_BA.raiseEvent(getObject(), _eventName + "_itemclick", new Object[] {Integer.valueOf(position), _mGridAdapter.showItems(ba , position)});
	    		}
			});
		}
	    
	    if (_ICOS_BA.subExists(_eventName + "_itemlongclick")) {
	    	super.getObject().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
					  _ICOS_BA.raiseEvent(getObject(), _eventName + "_itemlongclick", new Object[]  {Integer.valueOf(position) , _mGridAdapter.showItems(ba , position)});
					// Returning true marks the long press as handled.
					return true;
				}
			});
		}
	}	
	
	/**
	 * Replaces any earlier scroll listener with one built from the current flags; the two pause
	 * setters call this again so a changed flag reaches a new listener.
	 */
	private void applyScrollListener() {
		super.getObject().setOnScrollListener(new PauseOnScrollListener(_Image_Loader , _pauseOnScroll, _pauseOnFling));
	}	
	
	/**
	 * Sets the disk cache compress format; only JPEG and PNG are applied
	 */
	
	@SuppressWarnings("static-access")
	public void setCompressFormat(Bitmap.CompressFormat compressFormat) throws B4AExceptionWrapper{
		
		// Writes the static default of both disk cache classes, so the format is shared by the
		// whole process rather than set per grid; any format other than JPEG or PNG is ignored and
		// the previous one stays.
		switch (compressFormat) {
		    case JPEG:
			case PNG:
				 BaseDiskCache.DEFAULT_COMPRESS_FORMAT = compressFormat;
				 LruDiskCache.DEFAULT_COMPRESS_FORMAT = compressFormat;
				 break;
		     default:
		    	 break;
		}
	}	
	/**
	 * Returns a new helper object, not the current format; the chosen format lives only in the
	 * static cache fields.
	 */
	public BitmaCompressionWrapper getCompressFormat(){
		  return new BitmaCompressionWrapper();
	}
	   
		/**
		* Defines write quality.
		* <p><b>NOTE:</b> Used for {@linkplain Bitmap#compress(Bitmap.CompressFormat, int, java.io.OutputStream) Bitmap.compress(...)} method
		*/

	public void setCompressQuality(int compressQuality) {
		// Clamps into 0..100 before storing, e.g. 150 becomes 100 and -5 becomes 0, then writes
		// the result to both disk cache classes' static defaults as well.
		if (compressQuality < 0) {
			compressQuality = 0;
		}
		if (compressQuality > 100) {
			compressQuality = 100;
		}
		this._compressQuality = compressQuality;    
		BaseDiskCache.DEFAULT_COMPRESS_QUALITY = this._compressQuality; 
		LruDiskCache.DEFAULT_COMPRESS_QUALITY = this._compressQuality;  
	}
	
	public void setShowMessageError(boolean message){
		// Static flag on the adapter class, so it applies to every grid.
		GridViewAdapterWrapper._mIsShowMessageError = message;
	}
	
	public int getCompressQuality(){
		return this._compressQuality;
	}
	
	public void setSetImageOnLoading(String empty_photo){
		// An empty name is ignored and the previous loading placeholder stays.
		if(empty_photo.length()>0){
			GridViewAdapterWrapper._mEmptyphoto = empty_photo;
		}
	}
	
	public void setSetImageOnFail(String ic_error){
		// An empty name is ignored and the previous failure image stays.
		if(ic_error.length()>0){
			GridViewAdapterWrapper._mIcerror = ic_error;
		}
	}
	
	@Override
	public Object getTag() {
		// The tag is stored on the wrapped view itself.
		return super.getObject().getTag();
	}	
	@Override
	public void setTag(Object tag) {
		super.getObject().setTag(tag);
	}
	
	/**
	 * Support multiline
	 */
	public void setTextLines(int count) {
		// Static on GridViewHolder, so the line count is shared by all grids, as are the other
		// text settings below.
		GridViewAdapterWrapper.GridViewHolder._mLineCount = count; 
	}		
	public int getTextLines() {
		return GridViewAdapterWrapper.GridViewHolder._mLineCount; 
	}
	
	public void setTextBackGroundAlpha(int value) {
		// Clamps to 0..255, e.g. 300 is stored as 255.
		if (value < 0)
			value = 0;
		if (value > 255)
			value = 255;
		GridViewAdapterWrapper.GridViewHolder._mAlpha = value;
	}
	
	public int getTextBackGroundAlpha() {
		return GridViewAdapterWrapper.GridViewHolder._mAlpha;
	}	
	
	public void TextBackGroundColor(int Red, int Green, int Blue) {
		// Each channel is clamped on its own, e.g. (-10, 128, 999) is stored as (0, 128, 255).
		if (Red < 0)  Red = 0;
		if (Red > 255)  Red = 255;
		if (Green < 0)  Green = 0;
		if (Green > 255)  Green = 255;
		if (Blue < 0)  Blue = 0;
		if (Blue > 255) Blue = 255;
		GridViewAdapterWrapper.GridViewHolder._mRed = Red;
		GridViewAdapterWrapper.GridViewHolder._mGreen = Green;
		GridViewAdapterWrapper.GridViewHolder._mBlue = Blue;
	}	
	
	public void setTextGravity(int gravity) throws B4AExceptionWrapper {
		// Any other value throws and leaves the current gravity unchanged.
		if((gravity == Gravity.LEFT) || 
			(gravity == Gravity.RIGHT)|| 
				(gravity == Gravity.CENTER) 
					){
			// Kept locally for getTextGravity and also written to the holder's shared gravity
			// object.
			this._textGravity = gravity;
			GridViewAdapterWrapper.GridViewHolder._Gravity.setValue(_textGravity);	
		}else {
			throw new B4AExceptionWrapper("You should use [ Left, Center or Right ] instead of the other Gravity");
		}	
	}
	
	public int getTextGravity(){
		return this._textGravity;
	}	
	
	public void setTextPosition(GravityWrapper gravity) {
		// The setter takes a GravityWrapper, while the getter returns a new TextPositionWrapper,
		// so reading gives constants to choose from, not the current position.
		GridViewAdapterWrapper.GridViewHolder._mTextPosition = gravity;
	}	
	
	public TextPositionWrapper getTextPosition() {
		  return new TextPositionWrapper();
	}
	
	public void setTextStyle(int style) {
		GridViewAdapterWrapper.GridViewHolder._mStyleTypeFace = style;
	}		
	
	public void setTextTypeFace(Typeface typeface) {
		// setTextTypeFace, setLoadFontFromAssets and setLoadFontFromFile all write the same shared
		// field, so whichever runs last decides the font.
		GridViewAdapterWrapper.GridViewHolder._mLoadTypeFace = typeface;
	}	
	public TypefaceUtils getTextTypeFace() {
		  return new TypefaceUtils();
	}	
	
	public void setLoadFontFromAssets(String path) {
		GridViewAdapterWrapper.GridViewHolder._mLoadTypeFace = TypefaceUtils.LoadFontFromAssets(path);
	}	
	public void setLoadFontFromFile(String path) {
		GridViewAdapterWrapper.GridViewHolder._mLoadTypeFace = TypefaceUtils.LoadFontFromFile(path);
	}	
	
	public void SetText2(int position,String text) {
		// Inserts the text at position in the holder's shared text list; SetText below appends
		// instead.
		GridViewAdapterWrapper.GridViewHolder.mGridData.add(position, text);
	}
	
	public void SetText(String text) {
		GridViewAdapterWrapper.GridViewHolder.mGridData.add(text);
	}
	
	public void setShowText(boolean on) {
		GridViewAdapterWrapper.GridViewHolder._IsShown = on;
	}  
	
	public boolean getShowText() {
		return GridViewAdapterWrapper.GridViewHolder._IsShown;
	}

	public void setTextColor(int color) {
		GridViewAdapterWrapper.GridViewHolder._mTextColor = color; 
	}
	
	public int getTextColor() {
		return GridViewAdapterWrapper.GridViewHolder._mTextColor; 
	}
	
	
	public void setTextSize(int size) {
		GridViewAdapterWrapper.GridViewHolder._mTextSize = size; 
	}	
	
	public int getTextSize() {
		return GridViewAdapterWrapper.GridViewHolder._mTextSize; 
	}	

	   /**
	    * {@link ImageView.ScaleType} to be applied when loading image
	    * <p><b>NOTE:</b> If view is {@link android.widget.RemoteViews inherited from RemoteViews}/
	    * {@linkplain android.appwidget.AppWidgetProvider App widget} then only
	    * {@link ImageView.ScaleType#CENTER_CROP}, {@link ImageView.ScaleType#CENTER_INSIDE},
	    * {@link ImageView.ScaleType#FIT_CENTER}, {@link ImageView.ScaleType#FIT_XY} are applied.
	    */
	   
	   public void setScaleType(ImageView.ScaleType scaletype) throws B4AExceptionWrapper {
		
		   // Center_Crop and Center throw and leave the current scale type; any other value is
		   // stored in the adapter's static field for all grids.
		   if((scaletype == ScaleTypeWrapper.Center_Crop)||
				   (scaletype == ScaleTypeWrapper.Center)){
			   throw new B4AExceptionWrapper("You can not use [ ScaleType.Center_Crop or ScaleType.Center ]");
		   }else{    
		       GridViewAdapterWrapper._mScaleType = scaletype; 
		   }   
	   }
	   public ScaleTypeWrapper getScaleType(){
		   return new ScaleTypeWrapper();
	   }
	   
	   public void setScaleTypeForRounded(ImageView.ScaleType scaletypeForRounded){
		   // Kept in a static field separate from the general scale type, so setting one doesn't
		   // change the other.
		   GridViewAdapterWrapper._mScaleTypeForRounded = scaletypeForRounded; 
	   }   
	   
	   public void setFadeInTime(int fadeintime) {
		   GridViewAdapterWrapper._mFadeInTime = fadeintime;
	   }   
	   
	   /**
	    * Delay before loading of image
	    */
	  
	   public void setDelayBeforeLoading(int delayInMillis) {
		   GridViewAdapterWrapper._mDelayInMillis = delayInMillis; 
	   }	   
	   
	   public void setCacheOnDisk(boolean value) {
		   GridViewAdapterWrapper._mCacheOnDisk = value;
	   }	   

	   public void setCacheInMemory(boolean value) {
		   GridViewAdapterWrapper._mCacheInMemory = value;
	   }
	   
	   /**
	    * ClearMemoryCache, ClearDiskCache, StopEngine, Pause, DestroyEngine and ResumeEngine all
	    * act on the shared loader instance, not on this grid alone.
	    */
	   public void ClearMemoryCache() {
		   _Image_Loader.clearMemoryCache();
	   }		
	   public void ClearDiskCache() {
		   _Image_Loader.clearDiskCache();
	   }	
	   public void StopEngine() {
		   _Image_Loader.stop();
	   }	   
	   
	   public void Pause() {  
		   _Image_Loader.pause();
	   }   
	   
	   public void DestroyEngine() {  
		   _Image_Loader.destroy();
	   }   	   
	   
	   public void ResumeEngine() {  
		   _Image_Loader.resume();
	   }   	   
	   
	   public boolean isPauseOnScroll() {
		   return _pauseOnScroll;
	   }
	    
	   /**
	    * Rebuilds the scroll listener so the new flag takes effect right away.
	    */
	   public void setPauseOnScroll(boolean pauseOnScroll) {
		   _pauseOnScroll = pauseOnScroll;
		   applyScrollListener();
	   }
	   
	   public boolean isPauseOnFling() {
		   return _pauseOnFling;
	   }
	    
	   public void setPauseOnFling(boolean pauseOnFling) {
		   _pauseOnFling = pauseOnFling;
		   // Rebuilds the listener for the same reason as setPauseOnScroll.
		   applyScrollListener();
	   }	  
	   
	   public int getLength(){
		   // Delegates to the adapter, which exists only after Initialize2.
		   return _mGridAdapter.getCount();
	   }
	   
	   public String GetItem(int position){
		   // Returns the stored address at position in its string form.
		   return _mGridAdapter.getItem(position).toString();
	   }
	   
	   
	   public void setNumColumns(int Columns){
		   // Accepts AUTO_FIT or any positive count; zero and other negative values are ignored,
		   // and so is any call made before Initialize2 has created the adapter.
		   if((Columns == StretchModeWrapper.AUTO_FIT) ||
			  Columns > 0){
			   if(_mGridAdapter != null){
				   ((GridView)super.getObject()).setNumColumns(Columns);
			   }
		   }
	   }
	   
	   public int getNumColumns(){
		   return ((GridView)getObject()).getNumColumns();
	   }
	   
	   public void setColumnWidth(int columnWidth){
		   ((GridView)getObject()).setColumnWidth(columnWidth);
	   }
	   
	   public int getColumnWidth(){
		   return ((GridView)getObject()).getColumnWidth();
	   }
	   
	   public void setGravity(int gravity){
		   ((GridView)getObject()).setGravity(gravity);
	   }
	   
	   public void setHorizontalSpacing(int HSpacing){
		   // Written to the holder as well as to the view, so holder code can read the same
		   // spacing.
		   GridViewAdapterWrapper.GridViewHolder._mSh = HSpacing;
		   ((GridView)getObject()).setHorizontalSpacing(HSpacing);
	   }
	   
	   public void setVerticalSpacing(int VSpacing){
		   // Same split as the horizontal spacing: holder field plus view.
		   GridViewAdapterWrapper.GridViewHolder._mSv = VSpacing;
		   ((GridView)getObject()).setVerticalSpacing(VSpacing);
	   }
	   
	   public StretchModeWrapper getStretchMode(){
		   return new StretchModeWrapper();
	   }
	   
	   public void setStretchMode(int stretchMode){
		   ((GridView)getObject()).setStretchMode(stretchMode);   
	   }	   
	   
	   public int getItemWidth() {
		return _mItemWidth;
	   }
	   public void setItemWidth(int itemWidth) {
		this._mItemWidth = itemWidth;
		// Also published to the adapter's static image width, so it is shared by all grids.
		GridViewAdapterWrapper._mImageWidth = itemWidth;
	   }

	   public int getItemHeight() {
		return _mItemHeight;
	   }
	   public void setItemHeight(int itemHeight) {
		this._mItemHeight = itemHeight;
		// Also published to the adapter's static image height, shared by all grids.
		GridViewAdapterWrapper._mImageHeight = itemHeight;
	   }
	   
	   public int getSelection(){
		   return ((GridView)getObject()).getSelectedItemPosition();
	   }
	   public void setSelection(int position){
		   ((GridView)getObject()).setSelection(position);
	   }
	   	   
	    /**
	     * Set the round bitmap option on the image
	     * 
	     * @param Rounded
	     * 
	    **/
	   public void setRoundedBitmap(boolean Rounded){
		   // Turning rounding on resets the corner radius to 0, so setSetCornerRadius must be
		   // called after setRoundedBitmap(true) for a radius to stick; turning it off leaves the
		   // radius as it was.
		   if(Rounded){
		      GridViewAdapterWrapper._mCornerRadius = 0;
		   }
		      GridViewAdapterWrapper._mSetRounded = Rounded;   
	   }
	   
	   /**
	    * Set the corner radius of the image if "setRoundedBitmap" is enabled
	    * 
	    * @param Corner	 
	   **/
	   public void setSetCornerRadius(int Corner){
		   GridViewAdapterWrapper._mCornerRadius = Corner;   
	   }
	   
	   /**
	    * Set the border color to the image if "setRoundedBitmap" is enabled
	    * 
	    * @param BorderColor
	    * 
	   **/
	   public void setSetBorderColor(int BorderColor){
		   GridViewAdapterWrapper._mBorderColor = BorderColor;   
	   }
	   
	   /**
	    * Set the border width to the image if "setRoundedBitmap" is enabled
	    * 
	    * @param BorderWidth
	    * 
	   **/
	   public void setSetBorderWidth(int BorderWidth){
		   GridViewAdapterWrapper._mBorderWidth = BorderWidth;   
	   }
	   
	   /**
	    * Sets whether the ProgressBar is visible
	   **/
	   public void setProgressBarVisible(boolean value){
	       GridViewAdapterWrapper.GridViewHolder._IsProgressBarVisible = value;
	   }
	   
	   
	   /**
	    * Sets whether the indeterminate mode is to be on or off.
	    * 
	    * @param value
	    * true to enable indeterminate mode, false to disable it.
	   **/
	   public void setProgressBarIndeterminate(boolean value){
		   GridViewAdapterWrapper.GridViewHolder._IsProgressBarIndeterminate = value;
	   }	   
	   
	   /**
	    * One effect applies to all images
	    * @param noeffect
	    * 
	   **/
	   public void setSetNoEffect(boolean noeffect){
		   // Passing false resets the corner radius to 0, so set the radius after this call.
		   if(!noeffect){
		      GridViewAdapterWrapper._mCornerRadius = 0;   
		   }
			  GridViewAdapterWrapper._mNoEffect = noeffect;   
	   }	   
	   
	    /**
	     * Removes the element at the specified position from the gridview. 
	     * @param index Index of element to remove
    	**/
	   public void setRemoveAt(int index){
		   // Removes through the adapter, then notifies it so the grid redraws without the item.
		   _mGridAdapter.Remove(index);
		   _mGridAdapter.notifyDataSetChanged();
	   }
	
   /**
    * Get the list of images path in the assets folder
    * 
    * (all extensions supported available at eXtensions function)
    * 
    * @param dir
    * Sub-directory in the assets folder
    * @param sort
    * true if you want the elements ordered in natural order, otherwise they keep the listing order.
    *
    * @return list of images present in the assets folder.
    * 
   **/	   
   public static List<String> GetImageListFromAssets(String dir,boolean sort) {
       if (dir == getDirAssets()) {
               dir = "";
       } 
       if(dir == getDirRootExternal() 
       		|| dir == getDirDefaultExternal() 
       			|| dir == getDirInternal() 
       				|| dir == getDirInternalCache()){
    	       throw new NullPointerException("You may not use any of the options listed below:\n- DirRootExternal \n- DirDefaultExternal\n- DirInternal\n- DirInternalCache\n");
       }
       
       ArrayList<String> assUrls = new ArrayList<String>();
       if(assUrls.size() > 0){
    	   assUrls.clear();
       }
       try {
		           
           // The listing covers only this one folder; sub-folder names are returned as plain
           // entries and pass only if they end with a listed extension.
           String[] files = _mAssetManager.list(dir);
           for(int i=0;i<files.length;i++){
               if(files[i].length()>0){
            	   String fileExtension = dir.length() == 0 ? files[i] : dir+"/"+files[i];
					if (eXtensions(fileExtension)) {
						assUrls.add("assets://" + fileExtension);
					}
               }
           }
       } catch (IOException e) {
           e.printStackTrace();
       }
       if(sort){
    	   Collections.sort(assUrls);
       }    
       return assUrls;
   }  
   
	public void AddImage(String Dir, String filename) {
		if (Dir.toLowerCase(BA.cul).length() > 0) {
			if (filename.toLowerCase(BA.cul).length() > 0) {
				if (Dir == getDirAssets()) {
					_mGridAdapter.Add("assets://" + filename);
				} else {
					File ff = new File(Dir, filename);
					_mGridAdapter.Add("file:///" + ff.getAbsolutePath());
				}
				_mGridAdapter.notifyDataSetChanged();
			} else {
				Toast.makeText(_ICOS_BA.context, "File can not be empty.", Toast.LENGTH_LONG).show();
			}

		} else {
			Toast.makeText(_ICOS_BA.context, "Dir can not be empty.", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Same as AddImage but inserts at location instead of appending.
	 */
	public void AddImageAt(int location, String Dir, String filename) {
		if (Dir.toLowerCase(BA.cul).length() > 0) {
			if (filename.toLowerCase(BA.cul).length() > 0) {
				if (Dir == getDirAssets()) {
					_mGridAdapter.Add(location, "assets://" + filename);
				} else {
					File ff = new File(Dir, filename);
					_mGridAdapter.Add(location, "file:///" + ff.getAbsolutePath());
				}
				_mGridAdapter.notifyDataSetChanged();
			} else {
				Toast.makeText(_ICOS_BA.context, "File can not be empty.", Toast.LENGTH_LONG).show();
			}

		} else {
			Toast.makeText(_ICOS_BA.context, "Dir can not be empty.", Toast.LENGTH_LONG).show();
		}
	}     
	
	/**
	 * Inserts the address at location as given, without the rewrite ShowFromWeb applies; an empty
	 * address, or one equal to any of the five directory values, only shows a Toast.
	 */
	public void AddImageFromWebAt(int location, String address) {
		 if(address.toLowerCase(BA.cul).length() > 0){
			 if(address != getDirAssets() 
					       && address != getDirRootExternal() 
					        	 && address != getDirDefaultExternal()
					        	 	&& address != getDirInternal() 
					        	 		&& address != getDirInternalCache()){
				
					_mGridAdapter.Add(location,address);
					_mGridAdapter.notifyDataSetChanged();
			 }else{
				 Toast.makeText(_ICOS_BA.context, "You may not use any of the options listed below:\n- DirRootExternal \n- DirDefaultExternal\n- DirInternal\n- DirInternalCache\n", Toast.LENGTH_LONG).show();
			 }
			 
	     }else{
	    	    Toast.makeText(_ICOS_BA.context, "Address can not be empty.", Toast.LENGTH_LONG).show();
	     }       
	} 	
	
	/**
	 * Appending form of AddImageFromWebAt with the same checks.
	 */
	public void AddImageFromWeb(String address) {
		 if(address.toLowerCase(BA.cul).length() > 0){
			 if(address != getDirAssets() 
					       && address != getDirRootExternal() 
					        	 && address != getDirDefaultExternal()
					        	 	&& address != getDirInternal() 
					        	 		&& address != getDirInternalCache()){
				
					_mGridAdapter.Add(address);
					_mGridAdapter.notifyDataSetChanged();
			 }else{
				 Toast.makeText(_ICOS_BA.context, "You may not use any of the options listed below:\n- DirRootExternal \n- DirDefaultExternal\n- DirInternal\n- DirInternalCache\n", Toast.LENGTH_LONG).show();
			 } 
	     
		 }else{
	    	    Toast.makeText(_ICOS_BA.context, "Address can not be empty.", Toast.LENGTH_LONG).show();
	     }     
	}
	   
	/**
	 * Show the images inside the assets folder into the gridview
	 * 
	 * @param dir
	 * Sub-directory in the assets folder
	 * @param sort
	 * true if you want the elements ordered in natural order, otherwise they keep the listing order.
	 */
	   
	public void ShowFromAssets(String dir, boolean sort) {
		if (dir != getDirRootExternal() 
			&& dir != getDirDefaultExternal() 
				&& dir != getDirInternal() 
					&& dir != getDirInternalCache()) {

			if (dir == getDirAssets()) {
				dir = "";
			}
			// Cleared before listing, so a failed listing leaves the grid empty instead of showing
			// the old images.
			_mGridContainer.clear();
			try {
				String[] files = _mAssetManager.list(dir);
				for (int i = 0; i < files.length; i++) {
					if (files[i].length() > 0) {
						String fileExtension;
						if (dir.length() == 0) {
							fileExtension = files[i];
						} else {
							fileExtension = dir + "/" + files[i];
						}
						// The name is matched as listed, so case matters here: "a.jpg" is kept and
						// "a.JPG" is skipped.
						if (eXtensions(fileExtension)) {
							_mGridContainer.add("assets://" + fileExtension);
						}
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (sort) {
				Collections.sort(_mGridContainer);
			}
			_mGridAdapter = new GridViewAdapterWrapper(_mGridContainer, _ICOS_BA.context);
			super.getObject().setAdapter(_mGridAdapter);
			
		} else {
			Toast.makeText(_ICOS_BA.context, "You may not use any of the options listed below:\n- DirRootExternal \n- DirDefaultExternal\n- DirInternal\n- DirInternalCache\n", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Show the images inside the Local SDCARD folder into the gridview
	 * 
	 * @param dir
	 * Directory from which to start to scan
	 * @param path
	 * the folder in which to scan
	 * @param sort
	 * true if you want the elements ordered in natural order, otherwise they keep the listing order.
	 */
	
	public void ShowFromSdCard(String dir , String path , boolean sort) {
		if (dir.toLowerCase(BA.cul).length() > 0) {
			if (path.toLowerCase(BA.cul).length() > 0) {
				// The assets directory isn't a folder on disk, so it is turned away with a hint to
				// use ShowFromAssets.
				if (dir != anywheresoftware.b4a.objects.streams.File.getDirAssets()) {
					_mGridContainer.clear();
					File targetDirector = new File(dir, path);
					File[] files = targetDirector.listFiles();
					// A folder that is missing or can't be read lists nothing, so the grid is left empty.
					if (files == null) files = new File[0];
					for (File file : files) {
						if (file.length() > 0) {
							String fileExtension = file.getAbsolutePath()
									.toLowerCase(BA.cul);
							if (eXtensions(fileExtension)) {
								_mGridContainer.add("file:///"
										+ file.getAbsolutePath());
							}
						}
					}
					if (sort) {
						Collections.sort(_mGridContainer);
					}
					_mGridAdapter = new GridViewAdapterWrapper(_mGridContainer,_ICOS_BA.context);
					super.getObject().setAdapter(_mGridAdapter);

				} else {
					Toast.makeText(_ICOS_BA.context,"You should use ShowFromAssets instead of ShowFromSdCard.", Toast.LENGTH_LONG).show();
				}

			} else {
				Toast.makeText(_ICOS_BA.context, "Path can not be empty.",Toast.LENGTH_LONG).show();
			}

		} else {
			Toast.makeText(_ICOS_BA.context, "Dir can not be empty.",Toast.LENGTH_LONG).show();
		}
	
	}	
	/**	   
	 * Show images in the gridview from the web
	 * @param array
	 * the string of images taken from the web
	 * @param sort
	 * true if you want the elements ordered in natural order, otherwise they keep the given order.
	 * Addresses containing [www.dropbox] are changed to dl.dropboxusercontent
	 */
  public void  ShowFromWeb(String[] array, boolean sort) {
		// An empty array only shows a Toast and keeps the current grid; otherwise each address is
		// rewritten by modifyDropboxUrl before storing, and sorting, when asked, runs on the
		// rewritten addresses.
		if (array.length > 0) {
			_mGridContainer.clear();
			for (int n = 0; n < array.length; n++) {
				_mGridContainer.add(modifyDropboxUrl(array[n]));
			}
			if (sort) {
				Collections.sort(_mGridContainer);
			}
			_mGridAdapter = new GridViewAdapterWrapper(_mGridContainer,_ICOS_BA.context);
			super.getObject().setAdapter(_mGridAdapter);
		} else {
			Toast.makeText(_ICOS_BA.context, "Array can not be empty.",Toast.LENGTH_LONG).show();
		}
  }	  
  
	private static String modifyDropboxUrl(String originalUrl) {
		if (originalUrl.contains("www.dropbox")) {
			String modifiedUrl = originalUrl
					.replace("www.dropbox.", "dl.dropboxusercontent.")
					.replace("dropbox.", "dl.dropboxusercontent.");
			return modifiedUrl;
		} else {
			return originalUrl;
		}
	}  
	   
	/**
	 * Returns the live backing list, not a copy, so changes made to it reach the grid without the
	 * adapter being notified; an empty list throws instead.
	 */
	public List<String> GetArrayList() throws B4AExceptionWrapper {
		if (_mGridContainer.size() > 0) {
			assert _mGridContainer != null;
			return _mGridContainer;
		} else {
			throw new B4AExceptionWrapper("Array is empty.");
		}
	}
	
	/**
	 * Adopts the caller's list itself as the backing list and builds a new adapter over it; an
	 * empty list only shows a Toast and keeps the current grid.
	 */
	public void SetArrayList(ArrayList<String> array) {
		if (array.size() > 0) {
			_mGridContainer = array;
			_mGridAdapter = new GridViewAdapterWrapper(_mGridContainer,_ICOS_BA.context);
			super.getObject().setAdapter(_mGridAdapter);
		} else {
			Toast.makeText(_ICOS_BA.context, "Array can not be empty.",Toast.LENGTH_LONG).show();
		}
	}	  
	
	   /**
	    * Show the images that are inside the Media Store Folder into the gridview
	    * @param sort
	    * true if you want the elements ordered in natural order,
	    * otherwise they keep the newest-first order.
	    */ 
	 public void ShowFromMediaStore(boolean sort)  
	 {  
			// The old list is cleared before being replaced, so a list obtained earlier through
			// GetArrayList ends up empty rather than keeping the old images.
			_mGridContainer.clear();
			_mGridContainer = getMediaImages();
			if (sort) {
				Collections.sort(_mGridContainer);
			}
			_mGridAdapter = new GridViewAdapterWrapper(_mGridContainer,_ICOS_BA.context);
			super.getObject().setAdapter(_mGridAdapter);	    		        
	 }  
	  
	  
	 static ArrayList<String> getMediaImages() {
			final String[] columns = { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID };
			final String orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
			Cursor cursor = BA.applicationContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, orderBy);
			ArrayList<String> result = new ArrayList<String>(cursor.getCount());
			// With no rows moveToFirst returns false, and an empty list is returned.
			if (cursor.moveToFirst()) {
		        final int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		        do {
		            final String data = cursor.getString(dataColumn);
		            result.add("file:///" + data);
		        } while (cursor.moveToNext());
			}
			cursor.close();
			return result;
	 }
  
/*
 * The methods below refer to a file class
 */
static String getDirAssets() {
	// These helpers return the B4A File directory strings that the add and show methods compare
	// their arguments against.
	return anywheresoftware.b4a.objects.streams.File.getDirAssets();
}

static String getDirRootExternal() {
	return anywheresoftware.b4a.objects.streams.File.getDirRootExternal();
}

static String getDirDefaultExternal() {
	return anywheresoftware.b4a.objects.streams.File.getDirDefaultExternal();
}

static String getDirInternal() {
	return anywheresoftware.b4a.objects.streams.File.getDirInternal();
}

static String getDirInternalCache() {
	return anywheresoftware.b4a.objects.streams.File.getDirInternalCache();
}
  

/**
 * Returns true once ext ends with any listed suffix and stops at that match, otherwise false.
 * endsWith is case-sensitive, so "clip.mp4" and "photo.jpeg" pass while "a.JPG" fails; the two
 * video suffixes pass as well.
 */
static boolean eXtensions(final String ext) {
		boolean result = true;
		String[] mExt = { ".jpg", ".jpeg", ".jpe", ".jfif", ".png", ".bmp", ".dib", ".gif", ".peg", ".tif", ".tiff", ".mpf", ".ppf", ".mp4", ".avi" };
		for (int n = 0; n < mExt.length; n++) {
			if (ext.endsWith(mExt[n])) {
				result = true;
				break;
			} else {
				result = false;
			}
		}
		return result;
 }	  
}
