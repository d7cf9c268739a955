/*
 * Draws a row of dot indicators over the image: circleCount circles, where the one whose 1-based
 * position equals fillCircleNumber is filled and the rest are outlined. Sizes are converted from
 * dp using the screen's horizontal dpi. onLayout records the width that onDraw uses to centre the
 * row, and the setters post an invalidate so the dots redraw after a change.
 */
package ir.ixviren.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CustomSliderCircle extends AppCompatImageView {

    private Paint strokeCirclePaint, fillCirclePaint;
    /**
     * viewPadding stays 0 when the view is built from code alone, because readAttribute runs only
     * in the constructors that take attributes.
     */
    private int defaultPadding, viewPadding, circleMargin, circleRadius;
    private int width, height;
    /**
     * The filled dot is counted from 1; a value of 0 or one greater than circleCount leaves every
     * dot outlined.
     */
    private int fillCircleNumber = 1;
    private int circleCount = 3;

    public CustomSliderCircle(Context context) {
        super(context);
        initialize(context);
    }

    public CustomSliderCircle(Context context,
                              @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
        readAttribute(attrs);
    }

    public CustomSliderCircle(Context context,
                              @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
        readAttribute(attrs);
    }

    private void initialize(Context context) {

        // The padding value used when the layout gives no android:padding.
        defaultPadding = dpToPx(2.5f, context);
        circleMargin = dpToPx(5, context);
        circleRadius = dpToPx(5, context);

        fillCirclePaint = new Paint();
        fillCirclePaint.setColor(Color.parseColor(
                "#ffffff"));
        fillCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillCirclePaint.setStrokeWidth(dpToPx(0.5f, context));
        fillCirclePaint.setAntiAlias(true);

        strokeCirclePaint = new Paint();
        strokeCirclePaint.setColor(Color.parseColor(
                "#ffffff"));
        strokeCirclePaint.setStyle(Paint.Style.STROKE);
        strokeCirclePaint.setStrokeWidth(dpToPx(0.5f, context));
        strokeCirclePaint.setAntiAlias(true);

    }

    @Override
    protected void onLayout(boolean changed, int left,
                            int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        // The height is fixed at 40 pixels no matter how tall the view is, so the dots are always
        // drawn at y = 20.
        height = 40;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float cx, cy;
        for (int i = 1; i <= circleCount; i++) {
            // The dots are spaced 2·radius+margin apart and the row is centred on width/2 + radius
            // − 2·viewPadding; for example width 200, radius 5, margin 5, padding 0 and 3 circles
            // give x = 90, 105, 120, using integer division where both operands are int.
            cx = (width / 2) +
                    (2 * i * circleRadius) +
                    (i * circleMargin) -
                    ((circleCount + 1) * circleMargin / 2) -
                    (circleCount * circleRadius) -
                    (2 * viewPadding);
            cy = height / 2;
            if (i == fillCircleNumber) {
                canvas.drawCircle(cx, cy, circleRadius, fillCirclePaint);
            } else {
                canvas.drawCircle(cx, cy, circleRadius, strokeCirclePaint);
            }
        }
    }

    private void readAttribute(AttributeSet attrs) {
        // Reads the android:padding attribute as an int and returns defaultPadding when it is
        // absent.
        viewPadding = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android",
                "padding", defaultPadding);
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        // postInvalidate can be called from any thread and schedules a redraw with the new count.
        postInvalidate();
    }

    public int getCircleCount() {
        return circleCount;
    }

    public void setFillCircleNumber(int fillCircleNumber) {
        this.fillCircleNumber = fillCircleNumber;
        postInvalidate();
    }

    public int getFillCircleNumber() {
        return fillCircleNumber;
    }

    public static int dpToPx(float dp, Context context) {
        return Math.round(dp * getPixelScaleFactor(context));
    }

    /**
     * Uses horizontal xdpi divided by 160 rather than the logical density, so a screen with xdpi
     * 320 gives a factor of 2 and 5 dp becomes 10 px.
     */
    private static float getPixelScaleFactor(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
