/*
 * Vertical index bar that draws a column of letters and reports the letter under the finger while
 * it is pressed or dragged. onDraw splits the view's height into equal rows, one per entry of bs.
 * dispatchTouchEvent maps a touch's y coordinate to the same row index, so drawing and hit-testing
 * stay aligned as long as both read the same array. choose carries the highlighted row from touch
 * handling to drawing, and setLetter replaces the array and redraws.
 */
package com.garvoza.dispensers.ui.goodslist.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.easemob.util.DensityUtil;

/**
 * 自定义触摸列表
 */
public class MyLetterListView extends View {
    OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Default entries: index 0 is "#" and the rest are A to Z, 27 rows in all.
     */
    String[] bs = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"
    };

    /**
     * Index of the highlighted row, or -1 when nothing is pressed.
     */
    int choose = -1;
    Paint paint = new Paint();

    boolean showBkg = false;

    public MyLetterListView(Context context) {
        super(context);
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLetterListView(Context context, AttributeSet attrs,
                            int defStyle) {
        super (context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBkg) {
        }
        int height = getHeight();
        int width = getWidth();
        // Integer division, so any leftover pixels stay unused at the bottom; for example, a
        // height of 540 with 27 entries gives rows of 20.
        int singleHeight = height / bs.length;
        for (int i = 0; i < bs.length; i++) {
            paint.setColor(Color.GRAY);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(DensityUtil.sp2px(getContext(),11));
            if (i == choose) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }

            // Centres the text horizontally; yPos is the baseline at the bottom of row i, so with
            // rows of 20, row 0 draws at y 20.
            float xPos = width / 2 - paint.measureText(bs[i]) / 2;
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(bs[i], xPos, yPos, paint);
            // Clears the highlight colour and fake bold so the next row starts again from the grey
            // defaults set at the top of the loop.
            paint.reset();

        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // Row under the finger: with a height of 540 and 27 entries, y 250 gives 250/540*27 =
        // 12.5, truncated to 12, which is the entry "L". Indices past either end are ignored by
        // the range checks below.
        final int c = (int) (y / getHeight() * bs.length);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                showBkg = true;
                // The listener fires only when the row changes, so holding still on one letter
                // does not repeat the callback; without a listener the highlight is not updated
                // either.
                if (oldChoose != c && listener != null && c >= 0 && c < bs.length) {
                    listener.onTouchingLetterChanged(bs[c]);
                    choose = c;
                    invalidate();
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
				if (oldChoose != c && listener != null && c >= 0 && c < bs.length) {
                    listener.onTouchingLetterChanged(bs[c]);
                    choose = c;
                    invalidate();
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger clears the highlight and redraws the bar.
                showBkg = false;
                choose = -1;
                invalidate();
                break;
        }
        // Returning true consumes every event, so the bar receives the rest of each gesture.
        return true;
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * The new array's length sets the row count for both drawing and touch mapping.
     */
    public void setLetter(String[] bs){
        this.bs = bs;
        invalidate();
    }

    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s);
    }

}
