package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the PIN lock library's indicator: one dot per PIN digit, filled for each digit
 * entered. Type 0 shows all dots; any other type shows only the filled ones.
 */
public class IndicatorDots extends LinearLayout {
    public int indicatorType;
    public int count;

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        // The dot count is fixed at PinLockView.PIN_LENGTH when built; the library's IndicatorDots
        // follows a PIN length set through setPinLength.
        for (int i = 0; i < PinLockView.PIN_LENGTH; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(new View(context), params);
        }
        fill(0);
    }

    public void setIndicatorType(int type) {
        indicatorType = type;
        fill(count);
    }

    void fill(int count) {
        this.count = count;
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setStroke(3, Color.WHITE);
            if (i < count) dot.setColor(Color.WHITE);
            getChildAt(i).setBackground(dot);
            getChildAt(i).setVisibility(i < count || indicatorType == 0 ? VISIBLE : GONE);
        }
    }
}
