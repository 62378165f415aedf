/*
 * A map image where a touch picks a region by pixel colour and highlights it. On ACTION_DOWN the
 * map resource is reloaded, the touch point is mapped into bitmap coordinates, and a 20×20 pixel
 * square around it is searched in a spiral from its centre. The search stops at the first pixel
 * whose colour MapColorContract maps to a non-zero value. If the mapped value is neither 0 nor -1,
 * every pixel of that exact colour is repainted in colorPressed on a mutable copy, and the copy is
 * shown. On ACTION_UP the region found at down time is passed to the listener through
 * nearestRegionColor.
 */
package ua.fendelia.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;

import ua.fendelia.R;
import ua.fendelia.model.contact.MapColorContract;

public class MapContactView extends LinearLayout {

    private static final String TAG = "MapContactView";

    /**
     * Half the side of the search square, so the spiral looks up to this many pixels from the
     * touch in each direction.
     */
    private static final int FIND_NEAREST_REGION_PIXELS_OFFSET = 10;

    private static final int MATRIX_SIZE = FIND_NEAREST_REGION_PIXELS_OFFSET * 2;

    private ImageView mMapImageView;

    /**
     * Raw pixel colour found on ACTION_DOWN and read again on ACTION_UP; stays -1 until the first
     * touch.
     */
    private int nearestRegionColor = -1;

    @ColorInt
    private int colorPressed = Color.GRAY;

    private OnRegionsSelectedListener mRegionsListener;

    /**
     * Pixel buffer sized to the whole bitmap. It first receives only the search square, then the
     * full image when a region is repainted.
     */
    private int[] touchedArray;

    public MapContactView(Context context) {
        super(context);
        init();
    }

    public MapContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View root = inflate(getContext(), R.layout.map_contact_view, this);
        mMapImageView = (ImageView) root.findViewById(R.id.iv_map);
    }

    public void setOnMapTouchListener(OnRegionsSelectedListener onMapTouchListener) {
        mRegionsListener = onMapTouchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Reloading the plain map first removes any earlier highlight, so the lookup below
            // reads original region colours.
            case MotionEvent.ACTION_DOWN:
                mMapImageView.setImageResource(R.drawable.map_fendelia_cities);
                nearestRegionColor = getNearestRegionColorByTouch(mMapImageView, event);
                break;
            case MotionEvent.ACTION_UP:
                // The listener receives the contract's value for the stored colour, not the raw
                // pixel.
                if (mRegionsListener != null)
                    mRegionsListener.onRegionsSelected(getColorWithIdContract(nearestRegionColor));
                return false;
        }
        // Returning true for ACTION_DOWN keeps later events of the gesture, including ACTION_UP,
        // coming to this view.
        return true;
    }

    /**
     * Decodes a fresh bitmap of the map and shows it, dropping any highlighted copy.
     */
    public void clear() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.map_fendelia_cities);
        mMapImageView.setImageBitmap(bitmap);
    }

    @ColorInt
    private int getColorWithIdContract(int nearestRegionColor) {
        Log.d(TAG, "getColorWithIdContract: nearestRegionColor - " + nearestRegionColor);
        MapColorContract contract = new MapColorContract(getContext());
        return contract.getColor(nearestRegionColor);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mMapImageView.setImageBitmap(bitmap);
    }

    /**
     * Needs the current drawable to be a BitmapDrawable, or the cast throws.
     */
    public Bitmap getImageBitmap() {
        return ((BitmapDrawable) mMapImageView.getDrawable()).getBitmap();
    }

    private int getNearestRegionColorByTouch(View root, MotionEvent event) {
        ImageView imageView = (ImageView) root;

        // Invert the matrix of the ImageView to get the coordinates of the touch inside wrapped
        // Bitmap
        float[] eventXY = new float[] {event.getX(), event.getY()};
        Matrix invertMatrix = new Matrix();
        ((ImageView) root).getImageMatrix().invert(invertMatrix);
        invertMatrix.mapPoints(eventXY);
        // Truncation to int can put the point outside the bitmap, for example a touch left of the
        // image after scaling. The clamping below corrects this.
        int x = (int) eventXY[0];
        int y = (int) eventXY[1];

        BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
        Bitmap bitmap = drawable.getBitmap();

        // Clamp x so the search square stays inside the bitmap
        if (x < FIND_NEAREST_REGION_PIXELS_OFFSET) {
            x = FIND_NEAREST_REGION_PIXELS_OFFSET;
        } else if (x > bitmap.getWidth() - FIND_NEAREST_REGION_PIXELS_OFFSET - 1) {
            x = bitmap.getWidth() - FIND_NEAREST_REGION_PIXELS_OFFSET - 1;
        }
        // Check path height
        if (y < FIND_NEAREST_REGION_PIXELS_OFFSET) {
            y = FIND_NEAREST_REGION_PIXELS_OFFSET;
        } else if (y > bitmap.getHeight() - FIND_NEAREST_REGION_PIXELS_OFFSET - 1) {
            y = bitmap.getHeight() - FIND_NEAREST_REGION_PIXELS_OFFSET - 1;
        }

        // The copy is mutable, so setPixels can write to it while the drawable's own bitmap stays
        // untouched.
        Bitmap bitmapCopy = bitmap.copy(bitmap.getConfig(), true);

        touchedArray = new int[bitmapCopy.getWidth() * bitmapCopy.getHeight()];

        // Stride is the full bitmap width, so row r of the square starts at index r*width.
        // findNearestRegionsColor uses the same layout.
        bitmap.getPixels(touchedArray, /*offset*/0, bitmapCopy.getWidth(), x - FIND_NEAREST_REGION_PIXELS_OFFSET,
                y - FIND_NEAREST_REGION_PIXELS_OFFSET, MATRIX_SIZE, MATRIX_SIZE);

        int nearestRegionColor = findNearestRegionsColor(touchedArray, MATRIX_SIZE, bitmapCopy.getWidth());
        // Only a contract value other than -1 and 0 counts as a region worth highlighting;
        // otherwise the map is left as loaded.
        if (getColorWithIdContract(nearestRegionColor) != -1
                && getColorWithIdContract(nearestRegionColor) != 0) {
            //fill pixels array
            bitmap.getPixels(touchedArray, /*offset*/0, bitmapCopy.getWidth(), 0, 0, bitmapCopy.getWidth(),
                    bitmapCopy.getHeight());
            //change color
            for (int i = 0; i < touchedArray.length; i++) {
                // Matches the exact ARGB value, so antialiased edge pixels of a slightly different
                // shade keep their colour.
                if (touchedArray[i] == nearestRegionColor) touchedArray[i] = colorPressed;
            }
            //set edited color on bitmap
            bitmapCopy.setPixels(touchedArray, /*offset*/0, bitmapCopy.getWidth(), 0, 0,
                    bitmapCopy.getWidth(), bitmapCopy.getHeight());
            //set bitmap on image
            imageView.setImageBitmap(bitmapCopy);
        }
        return nearestRegionColor;
    }

    // Walks the square around the touch point in a spiral from its centre
    private int findNearestRegionsColor(int pixels[], final int size, final int stride) {
        int i, sizesq;
        int x, y, dx, dy;

        sizesq = size * size;
        x = y = 0;
        dx = 0;
        dy = -1;

        for (i = 0; i < sizesq; ++i) {
            if ((-(size/2) <= x) && (x <= (size/2)) && (-(size/2) <= y)
                    && (y <= (size/2))) {

                //clicked color
                int color = pixels[x + size / 2 + (size * (y + size / 2)) +
                        (stride - size) * (y + size / 2)];

                //if clicked color is correct return it
                if (getColorWithIdContract(color) != 0) {
                    return color;
                }
            }

            if ((x == y) || ((x < 0) && (x == -y)) || ((x > 0) && (x == 1 - y))) {
                int temp = dx;
                dx = -dy;
                dy = temp;
            }

            x += dx;
            y += dy;
        }
        return -1;
    }

    /**
     * Callback for a finished touch on the map; it receives the value MapColorContract gives for
     * the colour found on ACTION_DOWN.
     */
    public interface OnRegionsSelectedListener {
        void onRegionsSelected(int regionColor);
    }
}
