package ua.fendelia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Hands a snapshot of one screen to the next one, which shows it blurred behind its content.
 */
public class BlurUtil {

    /**
     * Set by the screen that is left, read by the screen that opens over it.
     */
    public static Bitmap background;

    /**
     * At 1/8 scale a 1080 × 1920 snapshot is blurred as 135 × 240 pixels, so the box blur touches
     * 64 times fewer pixels.
     */
    private static final int DOWNSCALE = 8;
    /**
     * The window is 2 × 2 + 1 = 5 pixels; at 1/8 scale that spans about 40 pixels of the snapshot.
     */
    private static final int RADIUS = 2;
    private static final long FADE_DURATION = 300;

    /**
     * Draws the view, as it is laid out now, into a new bitmap of the view's size.
     */
    public static Bitmap processLayoutAsBitmap(View view) {
        // The view must already be laid out: a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Shrinks the bitmap eightfold, box-blurs it and shows it in the image view; the view's scale
     * type stretches it back, which softens it further.
     */
    public static void blur(Context context, Bitmap bitmap, ImageView imageView) {
        // Math.max keeps at least one pixel for snapshots under 8 pixels across, since
        // createScaledBitmap rejects a zero size.
        int width = Math.max(1, bitmap.getWidth() / DOWNSCALE);
        int height = Math.max(1, bitmap.getHeight() / DOWNSCALE);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // A horizontal pass then a vertical pass give a two-dimensional box blur.
        pixels = boxBlur(pixels, width, height, 1, width);
        // Same routine over columns: a column is height pixels long, neighbours are a row apart
        // (width), and column starts are 1 apart.
        pixels = boxBlur(pixels, height, width, width, 1);
        Bitmap blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        imageView.setImageDrawable(new BitmapDrawable(context.getResources(), blurred));
    }

    /**
     * Fades the image view in from transparent.
     */
    public static void animate(ImageView imageView) {
        imageView.setAlpha(0f);
        imageView.animate().alpha(1f).setDuration(FADE_DURATION).start();
    }

    /**
     * Averages each pixel with its RADIUS neighbours on both sides along one direction, channel by
     * channel; past the edges the border pixel repeats. step is the index distance between
     * neighbours, lineStep the distance between the starts of two lines.
     */
    private static int[] boxBlur(int[] in, int length, int lines, int step, int lineStep) {
        // Output goes to a fresh array so every average reads only unblurred neighbours; writing
        // in place would mix already blurred values into later pixels.
        int[] out = new int[in.length];
        int count = 2 * RADIUS + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = -RADIUS; k <= RADIUS; k++) {
                    // Clamping repeats the border: for i = 0 the offsets -2 and -1 both read index
                    // 0, so the first pixel counts three times.
                    int pixel = in[start + Math.min(length - 1, Math.max(0, i + k)) * step];
                    // The unsigned shift keeps alpha in 0..255; a signed shift would make opaque
                    // pixels negative.
                    a += pixel >>> 24;
                    r += (pixel >> 16) & 0xFF;
                    g += (pixel >> 8) & 0xFF;
                    b += pixel & 0xFF;
                }
                // A channel sum is at most 5 × 255 = 1275 and its average at most 255, so the four
                // shifted channels never overlap. Integer division rounds down.
                out[start + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | b / count;
            }
        }
        return out;
    }
}
