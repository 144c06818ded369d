/*
 * A text view drawn over a filled circle. The circle is centred, its diameter is the view's
 * shorter side, and it stays gray until setBackgroundColor changes the paint colour.
 */
package tqm.bianfeng.com.xinan.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 圆形背景的数字标记，setBackgroundColor设置圆的颜色
 */
public class CircleView extends TextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setBackgroundColor(int color) {
        // The colour goes to the circle's paint, not the view background, and invalidate() redraws
        // it.
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        // super is called after drawCircle so the text is drawn on top of the circle.
        super.onDraw(canvas);
    }
}
