// Stand-in for the obfuscated divider library (by shape the flexible-divider
// HorizontalDividerItemDecoration, not served): b_2 draws a line of one colour below each row,
// inset by left/right margins; a_2 is its Builder (a = colour / margins, c = size dimen, b = build).
package hg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class b_2 extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final int marginLeft;
    private final int marginRight;

    b_2(int color, int size, int marginLeft, int marginRight) {
        paint.setColor(color);
        this.size = size;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + Math.round(child.getTranslationY());
            c.drawRect(parent.getPaddingLeft() + marginLeft, top,
                    parent.getWidth() - parent.getPaddingRight() - marginRight, top + size, paint);
        }
    }

    public static class a_2 {
        private final Context context;
        private int color;
        private int size = 1;
        private int marginLeft;
        private int marginRight;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(int color) {
            this.color = color;
            return this;
        }

        public a_2 c(int sizeRes) {
            size = context.getResources().getDimensionPixelSize(sizeRes);
            return this;
        }

        public a_2 a(int left, int right) {
            marginLeft = left;
            marginRight = right;
            return this;
        }

        public b_2 b() {
            return new b_2(color, size, marginLeft, marginRight);
        }
    }
}
