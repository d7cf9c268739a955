/*
 * Stand-in for com.github.angads25.toggle.widget.LabeledSwitch, a library that no package
 * registry serves here. Written from the app's calls (labels, typeface, on state, border and on
 * colours, toggle listener); it is not the library's code.
 */
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.angads25.toggle.model.ToggleableView;

/**
 * A rounded switch with a knob and a label: on, it is filled with colorOn, the knob sits at the
 * right and labelOn shows; off, it is white with a colorBorder outline and labelOff shows.
 */
public class LabeledSwitch extends ToggleableView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private String labelOn = "ON";
    private String labelOff = "OFF";
    private int colorOn = Color.parseColor("#0F9D58");
    private int colorBorder = colorOn;
    private float density;

    public LabeledSwitch(Context context) {
        super(context);
        initialize(context);
    }

    /**
     * This stub ignores layout attributes here and in the constructor below, so a switch declared
     * in XML starts off with the default labels and colours; the library's LabeledSwitch applies
     * its on state, labels and colours from the layout.
     */
    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public LabeledSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLabelOn(String labelOn) {
        this.labelOn = labelOn;
        invalidate();
    }

    public void setLabelOff(String labelOff) {
        this.labelOff = labelOff;
        invalidate();
    }

    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setColorOn(int colorOn) {
        this.colorOn = colorOn;
        invalidate();
    }

    public void setColorBorder(int colorBorder) {
        this.colorBorder = colorBorder;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (100 * density), widthMeasureSpec),
                resolveSize((int) (32 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean on = isOn();
        float stroke = 2 * density;
        bounds.set(getPaddingLeft() + stroke / 2, getPaddingTop() + stroke / 2,
                getWidth() - getPaddingRight() - stroke / 2, getHeight() - getPaddingBottom() - stroke / 2);
        float radius = bounds.height() / 2;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(on ? colorOn : Color.WHITE);
        canvas.drawRoundRect(bounds, radius, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(colorBorder);
        canvas.drawRoundRect(bounds, radius, radius, paint);

        float knobRadius = radius - 2 * stroke;
        float knobX = on ? bounds.right - radius : bounds.left + radius;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(on ? Color.WHITE : colorBorder);
        canvas.drawCircle(knobX, bounds.centerY(), knobRadius, paint);

        String label = on ? labelOn : labelOff;
        if (label != null) {
            float textX = on ? (bounds.left + bounds.right - 2 * radius) / 2
                    : (bounds.left + 2 * radius + bounds.right) / 2;
            textPaint.setColor(on ? Color.WHITE : colorBorder);
            float baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(label, textX, baseline, textPaint);
        }
    }
}
