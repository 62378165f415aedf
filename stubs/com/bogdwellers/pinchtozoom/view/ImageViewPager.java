// Stand-in for pinchtozoom (com.bogdwellers.pinchtozoom.view.ImageViewPager): a ViewPager for pages
// of zoomable images. A multi-touch gesture can reach ViewPager's intercept with a pointer it does not
// track, which makes it throw; such an event is left to the image instead.
package com.bogdwellers.pinchtozoom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ImageViewPager extends ViewPager {

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
