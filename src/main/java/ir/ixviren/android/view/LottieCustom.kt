/*
 * A Lottie view that plays forward from frame 0 or backward from frame 100, flipping the sign of
 * its speed while keeping its magnitude.
 */
package ir.ixviren.android.view

import android.content.Context
import android.util.AttributeSet

import com.airbnb.lottie.LottieAnimationView

import kotlin.math.abs

public class LottieCustom : LottieAnimationView {
    constructor(context: Context) : super(context);
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs);

    fun play() {
        frame = 0;
        speed = abs(speed);
        playAnimation();
    }

    fun reverse() {
        frame = 100;
        speed = abs(speed) * -1;
        playAnimation();
    }
}
