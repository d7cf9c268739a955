/*
 * Wraps one typeface, loaded from assets when the span is created, and puts it on the paint both
 * when text is measured and when it is drawn.
 */
package ir.ixviren.android.helper

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Sets the app font from assets/fonts/IRANSansMobile.ttf on the spanned text.
 */
class CustomTypeFace : MetricAffectingSpan() {
    private val typeface: Typeface =
        Typeface.createFromAsset(App.context.assets, "fonts/IRANSansMobile.ttf")

    override fun updateDrawState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }

    /**
     * Measuring with the same font keeps line widths equal to what is drawn.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }

    private fun applyTypeface(paint: Paint) {
        paint.typeface = typeface
    }
}
