/*
 * A custom-drawn slider: touches go through moveTo into setPosition, which clamps, redraws and
 * notifies, and onDraw turns position back into the thumb's x. The thumb radius is 20dp and the
 * track reaches a quarter of it each side of the centre line, so both scale with density. The
 * track is drawn twice, faint across the full width and opaque from the left edge to the thumb.
 * The listener is a Kotlin Function1, so Kotlin callers can pass a lambda.
 */
package ir.ixviren.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ir.ixviren.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A slider with a round thumb that shows bubbleText. position runs from 0 to 1, and every change,
 * whether set in code or dragged, is reported to the position listener.
 */
public class MySeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for both track passes, so onDraw allocates nothing.
     */
    private final RectF track = new RectF();
    /**
     * Set in initialize to 20dp in pixels, e.g. 60px at density 3.
     */
    private float thumbRadius;
    /**
     * Starts in the middle; setPosition keeps it within 0..1.
     */
    private float position = 0.5f;
    @Nullable
    private String bubbleText;
    @Nullable
    private Function1<? super Float, Unit> positionListener;

    public MySeekBar(Context context) {
        super(context);
        initialize(context);
    }

    public MySeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public MySeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Every constructor calls this, so sizes, colours and the font are set however the view is
     * created.
     */
    private void initialize(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 20 * density;
        int color = ContextCompat.getColor(context, R.color.colorAccent);
        trackPaint.setColor(color);
        thumbPaint.setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile.ttf"));
    }

    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        // Clamped first, so a drag past either end gives exactly 0 or 1; for example, 1.3 becomes
        // 1.
        this.position = Math.max(0f, Math.min(1f, position));
        invalidate();
        // Fires on every call, including when the clamped value equals the old one.
        if (positionListener != null) {
            positionListener.invoke(this.position);
        }
    }

    @Nullable
    public String getBubbleText() {
        return bubbleText;
    }

    public void setBubbleText(@Nullable String bubbleText) {
        this.bubbleText = bubbleText;
        // Only redraws; the position listener is not called.
        invalidate();
    }

    public void setPositionListener(@Nullable Function1<? super Float, Unit> positionListener) {
        this.positionListener = positionListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is the thumb's diameter plus vertical padding, e.g. 120px at density 3
        // with no padding; resolveSize then fits it to the parent's spec.
        int height = resolveSize((int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        // Width takes whatever the parent offers, with the suggested minimum as the fallback when
        // it is unspecified.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The vertical centre of the padded area, shared by the track, the thumb and the text.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The track's half-height is a quarter of the thumb radius, e.g. 15px for a 60px radius,
        // and it doubles as the corner radius.
        float trackHalf = thumbRadius / 4;
        track.set(getPaddingLeft(), centerY - trackHalf, getWidth() - getPaddingRight(),
                centerY + trackHalf);
        // First pass: the whole track at alpha 90 out of 255.
        trackPaint.setAlpha(90);
        canvas.drawRoundRect(track, trackHalf, trackHalf, trackPaint);
        float thumbX = thumbX();
        // The second pass reuses the rect cut off at the thumb and drawn opaque, so the part left
        // of the thumb looks filled.
        track.right = thumbX;
        trackPaint.setAlpha(255);
        canvas.drawRoundRect(track, trackHalf, trackHalf, trackPaint);
        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint);
        if (bubbleText != null) {
            // Shifting by half of ascent plus descent centres the glyph box on centerY; ascent is
            // negative, so the baseline moves down.
            float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(bubbleText, thumbX, baseline, textPaint);
        }
    }

    private float thumbX() {
        // The thumb centre runs from one radius inside the left padding to one radius inside the
        // right, so the circle stays inside at 0 and 1. For example, with width 600, no padding
        // and radius 60, position 0.5 gives 60 + 480*0.5 = 300.
        float start = getPaddingLeft() + thumbRadius;
        float end = getWidth() - getPaddingRight() - thumbRadius;
        return start + (end - start) * position;
    }

    /**
     * The inverse of thumbX: in that example x = 300 gives (300-60)/480 = 0.5, and an x beyond
     * either end is clamped in setPosition.
     */
    private void moveTo(float x) {
        float start = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - start;
        // Before layout, or when the view is narrower than the thumb, the span is not positive and
        // the touch is ignored, so there is no division by zero or by a negative span.
        if (width > 0) {
            setPosition((x - start) / width);
        }
    }

    private void disallowParentIntercept(boolean disallow) {
        // getParent is null while the view is detached.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar takes no touches, so they pass to the views behind it.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag; the thumb jumps straight to
                // the touch point.
                disallowParentIntercept(true);
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Hands touch control back to the parent on release or cancel.
                disallowParentIntercept(false);
                return true;
            default:
                // Other actions, such as extra pointers, get View's default handling.
                return super.onTouchEvent(event);
        }
    }
}
