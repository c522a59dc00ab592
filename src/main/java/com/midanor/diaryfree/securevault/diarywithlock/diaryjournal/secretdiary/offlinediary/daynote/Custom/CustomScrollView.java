/*
 * A ScrollView that intercepts a touch from its children only when its gesture detector sees a
 * mostly vertical scroll, so horizontal drags stay with the child views. It also turns off the
 * fading edge.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.Custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    // Detect if touch event come from scrolling
    public GestureDetector gestureDetector = new GestureDetector(new ScrollGestureListener());

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = super.onInterceptTouchEvent(ev);
        // The parent's intercept result is used only when the detector reports a vertical scroll;
        // otherwise interception is refused and the child keeps the events.
        return gestureDetector.onTouchEvent(ev) ? result : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    // Return true if we're scrolling in the y direction
    public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            try {
            // For example distanceX of 30 and distanceY of 5 give false, so a sideways drag is not
            // taken over by the scroll view.
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                return true;
            }
            }catch (Exception e){}
            return false;
        }
    }

}
