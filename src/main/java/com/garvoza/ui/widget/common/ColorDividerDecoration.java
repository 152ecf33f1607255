/*
 * Reserves size pixels after each item through getItemOffsets and, unless the paint colour is 0,
 * fills that gap with a solid rectangle in onDraw. Orientation 0 puts the gap to the right of each
 * child, and any other value puts it below. The drawn rectangle follows the child's margin and
 * translation, so it moves with animated items.
 */
package com.garvoza.ui.widget.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纯色分割线: orientation 为 1(竖直列表)时画在每个条目下方, 为 0(水平列表)时画在右侧;
 * color 为 0 时只留间距不画线. 子类可重写 getItemOffsets(Rect, int, RecyclerView) 调整间距
 */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final Paint paint;

    /**
     * size is taken in pixels as given; no conversion is done here.
     */
    public ColorDividerDecoration(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        if (orientation == 0) {
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // getColor returns the full ARGB int, so only 0x00000000 skips drawing; any other colour,
        // even a transparent one, still draws.
        if (paint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == 0) {
                // Starts just past the child's right margin, shifted by its rounded translation;
                // e.g. right 300, margin 8 and translationX 2.4 give left 310, and the rectangle
                // runs from 310 to 310+size.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, child.getTop(), left + size, child.getBottom(), paint);
            } else {
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // Horizontal lines span the parent's width minus its left and right padding, not
                // just the child's width.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            }
        }
    }
}
