/*
 * Supplies images for HTML shown in a TextView by returning an empty placeholder drawable at once
 * and filling it in later. getDrawable starts an AsyncTask that downloads the image through
 * Picasso and shrinks it when the view's width is known. It then puts the resulting BitmapDrawable
 * and its bounds into the placeholder. When the task ends, the TextView's text is set to itself,
 * so the view lays out again and the placeholder paints the loaded image.
 */
package ua.fendelia.loader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Picasso;

public class PicassoImageGetter implements Html.ImageGetter {
  private static final String TAG = "PicassoImageGetter";

  final TextView textView;
  final Resources resources;
  final Picasso pablo;

  public PicassoImageGetter(TextView target, Resources res, Picasso pablo) {
    textView = target;
    resources = res;
    this.pablo = pablo;
  }

  @Override
  public Drawable getDrawable(final String source) {
    // Returned before the download finishes; with zero bounds it takes no space until the
    // background task sets them.
    final BitmapDrawablePlaceHolder result = new BitmapDrawablePlaceHolder();
    // Width is read on the calling thread now; a view not yet laid out gives 0, in which case
    // images keep their own size.
    final int width = textView.getWidth();


    new AsyncTask<Void, Void, Bitmap>() {
      @Override
      protected Bitmap doInBackground(Void... meh) {
        Bitmap bitmap;
        try {
          // Picasso's get() blocks, so it must run here off the main thread; any failure ends the
          // task with null and leaves the placeholder empty.
          bitmap = pablo.load(source).config(Bitmap.Config.ARGB_8888).get();
        } catch (Exception e) {
          Crashlytics.logException(e);
          return null;
        }

        try {
          if (width > 0) {
            bitmap = scaleDown(bitmap, width, false);
          }
          BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
          drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
          result.setDrawable(drawable);
          // The placeholder's own bounds are what the TextView lays out around; the inner
          // drawable's bounds decide where it paints.
          result.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        } catch (Exception e) {
          Crashlytics.logException(e);
          Log.d(TAG, "onPostExecute: excepton: ", e);
        }
        return bitmap;
      }

      @Override
      protected void onPostExecute(Bitmap bitmap) {
        // Reassigning the same text makes the TextView lay out and draw again, picking up the new
        // bounds; this also runs when the bitmap is null.
        textView.setText(textView.getText());
      }
    }.execute((Void) null);

    return result;
  }

  public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
    // Fits both sides within maxImageSize and keeps the aspect ratio; a 2000x1000 image with 500
    // gives ratio 0.25 and 500x250, while a 200x100 image gives ratio 2.5 and is enlarged to
    // 500x250.
    float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());
    int width = Math.round(ratio * realImage.getWidth());
    int height = Math.round(ratio * realImage.getHeight());

    return Bitmap.createScaledBitmap(realImage, width, height, filter);
  }


  /**
   * Draws nothing until setDrawable supplies an inner drawable and then delegates all drawing to
   * it, so it can be handed out before the image exists.
   */
  static class BitmapDrawablePlaceHolder extends BitmapDrawable {
    protected Drawable drawable;

    @Override
    public void draw(final Canvas canvas) {
      if (drawable != null) {
        drawable.draw(canvas);
      }
    }

    public void setDrawable(Drawable drawable) {
      this.drawable = drawable;
    }
  }
}
