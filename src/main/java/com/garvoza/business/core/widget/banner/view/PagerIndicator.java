/*
 * Draws a row of small filled dots, one per page, with the dot at currentPage in the active color
 * and the rest in the inactive color. setPageState stores the page count and index. It requests a
 * redraw on every call, and a new layout only when the count changes. onMeasure sizes the view
 * from the same radius and spacing that onDraw uses, and both convert dp through dpToPx.
 */
package com.garvoza.business.core.widget.banner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PagerIndicator extends View {

	private static final int ACTIVE_COLOR = Color.parseColor("#0061bc");

	private static final int INACTIVE_COLOR = Color.parseColor("#eeeeee");

	private int pageCount;

	private int currentPage;

	private Paint paint;

	public PagerIndicator(Context context) {
		super(context);
	}

	public PagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * A new pageCount also asks for a new layout, as a wrap-content width depends on it.
	 */
	public void setPageState(int pageCount, int currentPage) {
		if (this.pageCount != pageCount) {
			requestLayout();
		}
		this.pageCount = pageCount;
		this.currentPage = currentPage;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The Paint is created on the first draw and reused by later draws, so onDraw allocates no
		// new Paint after that.
		if (paint == null) {
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
		}
		int width = getWidth();
		int height = getHeight();

		float radius = dpToPx(3);
		float margin = dpToPx(10) + 2 * radius;
		// The dots sit on the bottom edge, with their lowest point touching the bottom padding.
		// Top, left and right padding do not move them.
		float centerY = height - getPaddingBottom() - radius;
		// This centers the row. At density 2 the radius is 6.5 and the margin is 33.5, so a width
		// of 200 with three pages gives startX 66.5 and centers at 66.5, 100 and 133.5. A
		// currentPage outside 0..pageCount-1 leaves every dot inactive, and a pageCount of 0 or
		// less draws nothing.
		float startX = (width - margin * (pageCount - 1)) / 2;
		for (int i = 0; i < pageCount; i++) {
			if (currentPage == i) {
				paint.setColor(ACTIVE_COLOR);
			} else {
				paint.setColor(INACTIVE_COLOR);
			}
			canvas.drawCircle(startX + i * margin, centerY, radius, paint);
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
	}

	private int measureWidth(int measureSpec) {
		int result;
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		if (mode == MeasureSpec.EXACTLY) {
			result = size;
		} else {
			float margin = dpToPx(10) + 2 * dpToPx(3);
			float paddedWidth = getPaddingLeft() + getPaddingRight() + pageCount * 2 * dpToPx(3);
			// At density 2 with no padding and three pages, this gives 33.5*2 + 3*13 + 1 = 107 px
			// before the AT_MOST cap.
			result = (int) (margin * (pageCount - 1) + paddedWidth + 1);
			if (mode == MeasureSpec.AT_MOST)
				result = Math.min(result, size);
		}
		return result;
	}

	private int measureHeight(int measureSpec) {
		int result;
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		if (mode == MeasureSpec.EXACTLY) {
			result = size;
		} else {
			// At density 2 with no padding, this is 6.5*2 + 1 = 14 px.
			float measuredHeight = 2 * dpToPx(3) + getPaddingTop() + getPaddingBottom() + 1;
			result = (int) measuredHeight;
			if (mode == MeasureSpec.AT_MOST)
				result = Math.min(result, size);
		}
		return result;
	}

	private float dpToPx(float dp) {
		// The half pixel is added to a float and not rounded away here, so every length is dp
		// times density plus 0.5. For example, 3 dp at density 2 gives 6.5.
		return (dp * getResources().getDisplayMetrics().density) + 0.5f;
	}

}
