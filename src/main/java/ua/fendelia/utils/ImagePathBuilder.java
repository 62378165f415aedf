/*
 * Builds asset URI strings for pictures from stored picture names, and separately reads a pixel
 * colour from an image view. Each build method joins the asset images folder, a subfolder for that
 * kind of picture, the name and the WEPB extension. Null or empty names give an empty string
 * instead of a path.
 */
package ua.fendelia.utils;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.ColorInt;

public class ImagePathBuilder {
    private static final String TAG = "ImageUtils";

    /**
     * Every built path ends with this extension, so the asset files must be stored as webp.
     */
    private static final String WEPB = ".webp";
    private static final String FILE_ANDROID_ASSET_IMAGES = "file:///android_asset/images/";

    /**
     * For example, "rose" becomes the asset images folder plus "products/rose.webp". The other
     * build methods differ only in the subfolder.
     */
    public static String bulidProductPicture(String uri){
        if(uri == null || uri.isEmpty())
            return "";
        return FILE_ANDROID_ASSET_IMAGES + "products/" + uri + WEPB;
    }

    public static String buildContactPicPath(String pic)
    {
        if (pic == null || pic.isEmpty())
            return "";
        return  FILE_ANDROID_ASSET_IMAGES + "team/" + pic + WEPB;
    }

    public static String buildCulturePicture(String uri)
    {
        if(uri == null || uri.isEmpty())
            return "";
        return FILE_ANDROID_ASSET_IMAGES + "cultures/" + uri + WEPB;
    }

    public static String buildGrowStagePicture(String uri)
    {
        if(uri == null || uri.isEmpty())
            return "";
        return FILE_ANDROID_ASSET_IMAGES + "growstages/" + uri + WEPB;
    }

    public static String buildDiseasePicture(String uri)
    {
        if(uri == null || uri.isEmpty())
            return "";
        return FILE_ANDROID_ASSET_IMAGES + "diseases/" + uri + WEPB;
    }

    public static String buildPestPicture(String uri)
    {
        if(uri == null || uri.isEmpty())
            return "";
        return FILE_ANDROID_ASSET_IMAGES + "pests/" + uri + WEPB;
    }

    public static String buildVerminPicture(String uri)
    {
        if(uri == null || uri.isEmpty())
            return "";
        return FILE_ANDROID_ASSET_IMAGES + "vermin/" + uri + WEPB;
    }

    public static String buildSchemaFullPicture(String uri)
    {
        if(uri == null || uri.isEmpty())
            return "";
        return FILE_ANDROID_ASSET_IMAGES + "schema/" + uri + WEPB;
    }

    /**
     * Snapshots the view through its drawing cache and copies the bitmap before the cache is
     * switched off again. x and y are pixel positions within the view.
     */
    @ColorInt
    static public int getColourOnMap(ImageView mapView, int x, int y){
        mapView.setDrawingCacheEnabled(true);
        Bitmap bmp = Bitmap.createBitmap(mapView.getDrawingCache());
        mapView.setDrawingCacheEnabled(false);
        try{
            return bmp.getPixel(x,y);
        }catch (IllegalArgumentException iae){
            Log.d(TAG, "getColourOnMap: ",iae);
        }
        // A point outside the bitmap makes getPixel throw, which is logged and turns into 0. That
        // is the same value as a fully transparent black pixel, so callers cannot tell the two
        // apart.
        return 0;
    }
}
