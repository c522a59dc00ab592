package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.PatternLockListener;

/**
 * Stand-in for the pattern lock library's view: a 3x3 grid of dots over the padded area, each at
 * the centre of its cell and hit within a third of a cell. A touch starts a pattern (onStarted),
 * each dot reached joins it (onProgress; a dot jumped over in a straight line joins first) and
 * lifting the finger ends it (onComplete with a copy of the dots). The finished pattern stays drawn
 * in the correct-state colour until the next touch or clearPattern() (onCleared).
 */
public class PatternLockView extends View {
    /** A grid dot; id = row * 3 + column. */
    public static class Dot {
        public final int row, column, id;

        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
            this.id = row * 3 + column;
        }
    }

    public final List<PatternLockListener> listeners = new ArrayList<>();
    public final List<Dot> pattern = new ArrayList<>();
    public int correctStateColor = Color.WHITE;
    public int wrongStateColor = Color.RED;
    public boolean drawing;
    public float touchX, touchY;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setCorrectStateColor(int color) {
        correctStateColor = color;
    }

    /** Kept for a wrong state; callers clear a wrong pattern with clearPattern() instead. */
    public void setWrongStateColor(int color) {
        // Only stored, since nothing here draws with it; the library's view switches to this
        // colour after setViewMode with the wrong mode.
        wrongStateColor = color;
    }

    /** Clears the pattern. */
    public void clearPattern() {
        pattern.clear();
        drawing = false;
        invalidate();
        for (PatternLockListener l : listeners) l.onCleared();
    }

    public float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    public float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    public float centerX(int column) {
        return getPaddingLeft() + cellWidth() * (column + 0.5f);
    }

    public float centerY(int row) {
        return getPaddingTop() + cellHeight() * (row + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                drawing = true;
                for (PatternLockListener l : listeners) l.onStarted();
                hit();
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) hit();
                break;
            case MotionEvent.ACTION_UP:
                if (!drawing) break;
                hit();
                drawing = false;
                if (!pattern.isEmpty())
                    for (PatternLockListener l : listeners) l.onComplete(new ArrayList<>(pattern));
                break;
        }
        invalidate();
        return true;
    }

    /** Adds the dot under the finger if new, after the dot it jumped over if any. */
    public void hit() {
        float radius = Math.min(cellWidth(), cellHeight()) / 3;
        for (int row = 0; row < 3; row++)
            for (int column = 0; column < 3; column++)
                if (Math.hypot(touchX - centerX(column), touchY - centerY(row)) < radius && !has(row, column)) {
                    if (!pattern.isEmpty()) {
                        Dot last = pattern.get(pattern.size() - 1);
                        if ((last.row + row) % 2 == 0 && (last.column + column) % 2 == 0)
                            add((last.row + row) / 2, (last.column + column) / 2);
                    }
                    add(row, column);
                }
    }

    public boolean has(int row, int column) {
        for (Dot dot : pattern) if (dot.row == row && dot.column == column) return true;
        return false;
    }

    public void add(int row, int column) {
        if (has(row, column)) return;
        pattern.add(new Dot(row, column));
        for (PatternLockListener l : listeners) l.onProgress(new ArrayList<>(pattern));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Dots and lines being drawn are always white here; the library's view draws them, and
        // unselected dots, in its normal-state colour from setNormalStateColor.
        int color = drawing ? Color.WHITE : correctStateColor;
        paint.setColor(color);
        for (int i = 1; i < pattern.size(); i++) {
            Dot a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), paint);
        }
        if (drawing && !pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, paint);
        }
        float dotRadius = Math.min(cellWidth(), cellHeight()) / 10;
        for (int row = 0; row < 3; row++)
            for (int column = 0; column < 3; column++) {
                paint.setColor(has(row, column) ? color : Color.WHITE);
                canvas.drawCircle(centerX(column), centerY(row), has(row, column) ? dotRadius * 1.5f : dotRadius, paint);
            }
    }
}
