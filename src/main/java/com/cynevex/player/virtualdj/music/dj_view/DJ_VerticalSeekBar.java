/*
 * A SeekBar shown and driven vertically. Measuring and sizing swap width and height, drawing
 * rotates the canvas, and touch maps the finger's Y position straight to progress.
 */
package com.cynevex.player.virtualdj.music.dj_view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class DJ_VerticalSeekBar extends AppCompatSeekBar {

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs are passed in swapped order so the horizontal bar measures its length along
        // the view's height. The next line swaps the results back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    public DJ_VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rotating by -90 degrees moves the drawing out of view, and translating by -height brings
        // it back, so progress grows from bottom to top.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);

        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Top gives max and bottom gives 0. For example, with max 100, height 400 and y
                // 100: 100 - 25 = 75.
                int progress = getMax() - (int) (getMax() * event.getY() / getHeight());
                setProgress(progress);
                // This reruns the swapped size handling so the superclass recomputes its layout
                // for the new progress.
                onSizeChanged(getWidth(), getHeight(), 0, 0);

                break;

            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return true;
    }

}
