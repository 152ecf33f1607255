/*
 * RelativeLayout that draws a black layer at alpha 0xb2 (about 70% opaque) over itself, with one
 * clear circular hole to spotlight a point. The hole is the circle across the width of the rect
 * given to setTransparentRect. Each draw rebuilds the mask in an offscreen bitmap sized to the
 * display and copies it at the view's origin.
 */
package com.garvoza.dispensers.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MaskView extends RelativeLayout {

  private RectF transparentRect = new RectF();
  private Bitmap maskBitmap;
  private Canvas maskCanvas;
  private Paint paint;

  public MaskView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // ViewGroups skip onDraw by default; this turns drawing on so the mask appears.
    setWillNotDraw(false);

    Point screenSize = new Point();
    screenSize.x = getResources().getDisplayMetrics().widthPixels;
    screenSize.y = getResources().getDisplayMetrics().heightPixels;
    // ARGB_8888 keeps an alpha channel, which the cleared hole needs in order to show through.
    maskBitmap = Bitmap.createBitmap(screenSize.x, screenSize.y, Bitmap.Config.ARGB_8888);
    maskCanvas = new Canvas(maskBitmap);

    paint = new Paint();
    paint.setColor(Color.WHITE);
    // CLEAR mode makes the circle erase mask pixels to transparent instead of painting white.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
  }

  public MaskView(Context context) {
    this(context, null, 0);
  }

  public MaskView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public void setTransparentRect(RectF rect) {
    if (rect == null) {
      // A null rect becomes an empty one, which gives radius zero and therefore no hole.
      transparentRect = new RectF();
    } else {
      transparentRect = rect;
    }

    invalidate();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The whole bitmap is reset and refilled each time, so only the current circle is cut. The
    // radius is half the rect width, so a rect 153px wide gives a circle of radius 76.5px at its
    // centre.
    maskBitmap.eraseColor(0x00000000);
    maskCanvas.drawColor(Color.argb(0xb2, 0, 0, 0));
    maskCanvas.drawCircle(transparentRect.centerX(), transparentRect.centerY(), transparentRect.width() / 2, paint);
    canvas.drawBitmap(maskBitmap, 0, 0, null);
  }
}
