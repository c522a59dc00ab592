package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.PinLockListener;

/**
 * Stand-in for the PIN lock library's keypad: rows 1-3, 4-6, 7-9 and then 0 beside a "Delete"
 * key. Digits add to the PIN up to four; on each change the listener gets onPinChange, on the
 * fourth digit onComplete. Delete removes the last digit, or reports onEmpty when there is none.
 * The indicator in indicatorDots, when set, shows how many digits are entered.
 */
public class PinLockView extends LinearLayout {
    /**
     * Fixed at four; the library's keypad defaults to four but takes another length from
     * setPinLength.
     */
    public static final int PIN_LENGTH = 4;
    public IndicatorDots indicatorDots;
    public PinLockListener listener;
    public String pin = "";
    public final Button[] digitButtons = new Button[10];
    public final Button deleteButton;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < 12; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            View key;
            if (i == 9) {
                key = new View(context);
            } else {
                Button button = new Button(context);
                final int digit = i == 10 ? 0 : i + 1;
                if (i == 11) {
                    button.setText("Delete");
                    button.setOnClickListener(v -> delete());
                } else {
                    button.setText(String.valueOf(digit));
                    button.setOnClickListener(v -> press(digit));
                    digitButtons[digit] = button;
                }
                button.setTextColor(Color.WHITE);
                key = button;
            }
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        deleteButton = (Button) row.getChildAt(2);
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    /** Clears the entered PIN without notifying the listener. */
    public void resetPinLockView() {
        pin = "";
        showCount();
    }

    public void setTextColor(int color) {
        for (Button button : digitButtons) button.setTextColor(color);
        deleteButton.setTextColor(color);
    }

    public void setButtonBackgroundDrawable(Drawable drawable) {
        for (Button button : digitButtons) button.setBackground(drawable.getConstantState().newDrawable());
    }

    /**
     * Set as the background behind the "Delete" text here; the library's keypad shows this
     * drawable as the delete key's icon.
     */
    public void setDeleteButtonDrawable(Drawable drawable) {
        deleteButton.setBackground(drawable);
    }

    public void press(int digit) {
        if (pin.length() == PIN_LENGTH) return;
        pin += digit;
        showCount();
        if (listener == null) return;
        listener.onPinChange(pin.length(), pin);
        if (pin.length() == PIN_LENGTH) listener.onComplete(pin);
    }

    public void delete() {
        if (pin.isEmpty()) {
            if (listener != null) listener.onEmpty();
            return;
        }
        pin = pin.substring(0, pin.length() - 1);
        showCount();
        if (listener != null) listener.onPinChange(pin.length(), pin);
    }

    public void showCount() {
        if (indicatorDots != null) indicatorDots.fill(pin.length());
    }
}
