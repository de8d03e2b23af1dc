/*
 * Loads Typeface objects from the app's assets or from external storage and caches each result by
 * path in one shared map, so repeated requests return the same instance. Both loaders lock that
 * map, so the check and the creation for a key run as one step across threads. A failed load is
 * cached as null, so later calls for that path return null without retrying. Only a fresh load
 * also stores the font in GridViewAdapterWrapper.GridViewHolder._mLoadTypeFace.
 */
package it.giuseppe.salvi.gridview.library.core.textview.typeface;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Environment;
import android.util.Log;

import anywheresoftware.b4a.BA;

import it.giuseppe.salvi.gridview.library.core.adapter.GridViewAdapterWrapper;

import java.io.File;
import java.util.HashMap;

public final class TypefaceUtils {

     /**
      * Platform style flags and built-in faces, exposed as constants.
      */
     public static final int Style_Normal      = Typeface.NORMAL;
     public static final int Style_Bold        = Typeface.BOLD;
     public static final int Style_Italic      = Typeface.ITALIC;
     public static final int Style_Bold_Italic = Typeface.BOLD_ITALIC;
     
     public static final Typeface Default      = Typeface.DEFAULT;
     public static final Typeface Default_Bold = Typeface.DEFAULT_BOLD;
     public static final Typeface Monospace    = Typeface.MONOSPACE;
     public static final Typeface Sans_Serif   = Typeface.SANS_SERIF;
     public static final Typeface Serif        = Typeface.SERIF;
     
     /**
      * Shared by both loaders: assets are keyed by their relative path, storage files by their
      * absolute path, so the two never meet.
      */
     private static final HashMap<String, Typeface> sCachedFonts = new HashMap<String, Typeface>();;
     /**
      * Read once when the class is first loaded, so BA.applicationContext must already be set by
      * then.
      */
     private static AssetManager assetManager = BA.applicationContext.getAssets();

     public static Typeface LoadFontFromAssets(String path) {
          final Typeface tmpFont;
          
          synchronized (sCachedFonts) {
               // containsKey rather than a null check on get, so a null cached after a failure
               // counts as a hit and is returned below.
               if (!sCachedFonts.containsKey(path)) {
                    try {
                         tmpFont = Typeface.createFromAsset(assetManager, path);
                         
                         sCachedFonts.put(path, tmpFont); 
                         
                         // Set only here, so a later cache hit for another path leaves this field
                         // holding whichever font was loaded last.
                         GridViewAdapterWrapper.GridViewHolder._mLoadTypeFace = tmpFont;
                         
                         return tmpFont; 
                    } catch (Exception e) {
                         Log.w("B4AGridView", "Can't create asset from " + path + ". Make sure you have passed in the correct path and file name.", e);
                         sCachedFonts.put(path, null);
                         return null;
                    }
               }
               
               return sCachedFonts.get(path);
          }
     }
     
     public static Typeface LoadFontFromFile(String path) {
          final Typeface tmpFont;
          // The path is taken relative to the external storage root, e.g. "fonts/a.ttf" resolves
          // under that directory, and its absolute form becomes the cache key.
          final File file = new File(Environment.getExternalStorageDirectory(), path);
          final String key = file.getAbsolutePath();
          
          synchronized (sCachedFonts) {
               if (!sCachedFonts.containsKey(key)) {
                    try {
                         tmpFont = Typeface.createFromFile(file);
                                                  
                         sCachedFonts.put(key, tmpFont);
                         
                         GridViewAdapterWrapper.GridViewHolder._mLoadTypeFace = tmpFont;
                         
                         return tmpFont; 
                    } catch (Exception e) {
                         Log.w("B4AGridView", "Can't create asset from " + path + ". Make sure you have passed in the correct path and file name.", e);
                         // Caches the failure the same way as the asset loader, so this file is
                         // not tried again.
                         sCachedFonts.put(key, null);
                         return null;
                    }
               }
               
               return sCachedFonts.get(key);
          }
     }
  
}
