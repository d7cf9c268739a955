/*
 * Stand-in for com.fendano.rangeseekbar.RangeSeekBar, a library that no package registry serves.
 * Written from the app's calls (tickCount, left/right index, the change listener) and the library's
 * R class kept in src/main/java; it is not the library's code.
 */
package com.fendano.rangeseekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar of tickCount ticks (indexes 0 to tickCount - 1) with a left and a right thumb. Dragging
 * moves the thumb nearer to the touch and reports both indexes to the listener; setting an index
 * in code reports nothing.
 */
public class RangeSeekBar extends View {

    public interface OnRangeSeekBarChangerListener {
        void onIndexChange(RangeSeekBar rangeSeekBar, int leftIndex, int rightIndex);
    }

    private static final int NONE = 0;
    private static final int LEFT = 1;
    private static final int RIGHT = 2;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tickCount;
    private int leftIndex;
    private int rightIndex;
    private float thumbNormalRadius;
    private float thumbPressedRadius;
    private int pressedThumb = NONE;
    private OnRangeSeekBarChangerListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar, defStyleAttr, 0);
        try {
            tickCount = Math.max(2, array.getInt(R.styleable.RangeSeekBar_tick_count, 5));
            leftIndex = array.getInt(R.styleable.RangeSeekBar_left_index, 0);
            rightIndex = array.getInt(R.styleable.RangeSeekBar_right_index, tickCount - 1);
            int thumbColor = array.getColor(R.styleable.RangeSeekBar_thumb_color,
                    context.getResources().getColor(R.color.thumb_default, context.getTheme()));
            thumbNormalRadius = array.getDimension(R.styleable.RangeSeekBar_thumb_normal_radius, 8 * density);
            thumbPressedRadius = array.getDimension(R.styleable.RangeSeekBar_thumb_pressed_radius, 12 * density);
            thumbPaint.setColor(thumbColor);
            rangePaint.setColor(thumbColor);
        } finally {
            array.recycle();
        }
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2 * density);
        rangePaint.setStrokeWidth(3 * density);
    }

    public void setOnRangeBarChangeListener(OnRangeSeekBarChangerListener listener) {
        this.listener = listener;
    }

    public int getTickCount() {
        return tickCount;
    }

    public void setTickCount(int tickCount) {
        this.tickCount = Math.max(2, tickCount);
        invalidate();
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public void setLeftIndex(int leftIndex) {
        this.leftIndex = leftIndex;
        invalidate();
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public void setRightIndex(int rightIndex) {
        this.rightIndex = rightIndex;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (thumbPressedRadius * 2) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float start() {
        return getPaddingLeft() + thumbPressedRadius;
    }

    private float length() {
        return Math.max(0f, getWidth() - getPaddingRight() - thumbPressedRadius - start());
    }

    private float indexToX(int index) {
        float fraction = Math.max(0f, Math.min(1f, index / (float) (tickCount - 1)));
        return start() + length() * fraction;
    }

    private int xToIndex(float x) {
        float length = length();
        if (length <= 0) {
            return 0;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - start()) / length));
        return Math.round(fraction * (tickCount - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float start = start();
        float end = start + length();
        canvas.drawLine(start, centerY, end, centerY, linePaint);
        float spacing = length() / (tickCount - 1);
        if (spacing >= linePaint.getStrokeWidth() * 4) {
            float tickHalf = linePaint.getStrokeWidth() * 2;
            for (int i = 0; i < tickCount; i++) {
                float x = start + spacing * i;
                canvas.drawLine(x, centerY - tickHalf, x, centerY + tickHalf, linePaint);
            }
        }
        float leftX = indexToX(leftIndex);
        float rightX = indexToX(rightIndex);
        canvas.drawLine(leftX, centerY, rightX, centerY, rangePaint);
        canvas.drawCircle(leftX, centerY, pressedThumb == LEFT ? thumbPressedRadius : thumbNormalRadius, thumbPaint);
        canvas.drawCircle(rightX, centerY, pressedThumb == RIGHT ? thumbPressedRadius : thumbNormalRadius, thumbPaint);
    }

    private void disallowParentIntercept(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(x - indexToX(leftIndex));
                float toRight = Math.abs(x - indexToX(rightIndex));
                if (toLeft < toRight || (toLeft == toRight && x < indexToX(leftIndex))) {
                    pressedThumb = LEFT;
                } else {
                    pressedThumb = RIGHT;
                }
                disallowParentIntercept(true);
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = NONE;
                disallowParentIntercept(false);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        int index = xToIndex(x);
        int oldLeft = leftIndex;
        int oldRight = rightIndex;
        if (pressedThumb == LEFT) {
            leftIndex = Math.min(index, rightIndex);
        } else if (pressedThumb == RIGHT) {
            rightIndex = Math.max(index, leftIndex);
        }
        invalidate();
        if ((leftIndex != oldLeft || rightIndex != oldRight) && listener != null) {
            listener.onIndexChange(this, leftIndex, rightIndex);
        }
    }
}
