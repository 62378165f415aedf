// Stand-in for pinchtozoom (com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler): a touch listener
// for an ImageView that zooms the image with two fingers (about their midpoint) and drags it with
// one, on the view's image matrix. Zooming out below the first (fitted) scale snaps back to it.
// While the image is zoomed in, the parent (the pager) does not take the touch.
package com.bogdwellers.pinchtozoom;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class ImageMatrixTouchHandler implements View.OnTouchListener {

    private final Matrix startMatrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private float startScale;
    private boolean zooming;
    private float downX, downY, startDistance, midX, midY;

    public ImageMatrixTouchHandler(Context context) {}

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView imageView = (ImageView) view;
        if (imageView.getDrawable() == null) {
            return false;
        }
        if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
            // Start from the matrix the view's own scale type gave the image.
            startMatrix.set(imageView.getImageMatrix());
            startScale = scaleOf(startMatrix);
            matrix.set(startMatrix);
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                midX = (event.getX(0) + event.getX(1)) / 2;
                midY = (event.getY(0) + event.getY(1)) / 2;
                savedMatrix.set(matrix);
                zooming = startDistance > 0;
                break;
            case MotionEvent.ACTION_MOVE:
                matrix.set(savedMatrix);
                if (zooming && event.getPointerCount() > 1) {
                    float scale = distance(event) / startDistance;
                    matrix.postScale(scale, scale, midX, midY);
                } else if (!zooming) {
                    matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Go on dragging with the finger that stays down.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                startDrag(event.getX(index), event.getY(index));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                zooming = false;
                if (scaleOf(matrix) <= startScale) {
                    matrix.set(startMatrix);
                }
                break;
        }
        imageView.setImageMatrix(matrix);
        view.getParent().requestDisallowInterceptTouchEvent(zooming || scaleOf(matrix) > startScale);
        return true;
    }

    private void startDrag(float x, float y) {
        savedMatrix.set(matrix);
        downX = x;
        downY = y;
        zooming = false;
    }

    private float scaleOf(Matrix m) {
        m.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
