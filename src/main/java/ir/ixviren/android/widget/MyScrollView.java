/*
 * A scroll view whose scrolling can be switched off: while scrolling is false it neither
 * intercepts nor handles touches, so they stay with child views or go back to the parent.
 */
package ir.ixviren.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

public class MyScrollView extends ScrollView {

    /**
     * Starts true, so the view scrolls like a plain ScrollView until setScrolling(false) is
     * called.
     */
    private boolean scrolling = true;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrolling && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With scrolling off, super never sees the event, so no drag or fling starts.
        return scrolling && super.onTouchEvent(ev);
    }
}
