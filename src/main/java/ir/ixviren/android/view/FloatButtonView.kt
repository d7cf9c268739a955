/*
 * Builds a floating action control: a main Lottie button that toggles a menu of two secondary
 * Lottie buttons with captions over a dimming background. initView inflates the layout, wires the
 * clicks and leaves the menu hidden. open shows the views and plays all animations forward. close
 * plays them backward and hides the views only after the captions' scale-down ends. state records
 * whether the next main-button tap opens or closes, and a ClickListener set by the host receives
 * the two secondary-button taps.
 */
package ir.ixviren.android.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ir.ixviren.android.R

public class FloatButtonView : ConstraintLayout {

    /**
     * Runs from each constructor. Secondary constructor bodies run after property initializers, so
     * the null defaults below are already in place and get replaced here, and DURATION_ANIMATION
     * is set before it is used.
     */
    private fun initView(context: Context) {
        this.elevation = 15F;
        val view = inflate(context, R.layout.add_float_button, this);
        textRight = view.findViewById(R.id.textRight);
        textLeft = view.findViewById(R.id.textLeft);
        mainLottie = view.findViewById(R.id.main);
        leftLottie = view.findViewById(R.id.left);
        rightLottie = view.findViewById(R.id.right);
        mainLottie!!.visibility = View.VISIBLE;
        parent = view.findViewById(R.id.parent);
        background = view.findViewById(R.id.background);
        // Starts collapsed, with mainLottie and parent left visible.
        hideAction();

        // Consumes clicks so they don't reach the views underneath
        background!!.setOnClickListener {

        }

        mainLottie!!.setOnClickListener {
            if (state == OPEN) {
                close();
            } else {
                open();
            }
        }

        leftLottie!!.setOnClickListener {
            // The left button maps to addAdvertise and the right one to addAdvertisement. Taps do
            // nothing until setClickListener is called.
            listener?.addAdvertise();
        }
        rightLottie!!.setOnClickListener {
            listener?.addAdvertisement();
        }

        val colorFrom = ContextCompat.getColor(context, R.color.transparent);
        val colorTo = ContextCompat.getColor(context, R.color.grayHalf);
        // Animates the background color from transparent to grayHalf over DURATION_ANIMATION. open
        // starts it and close reverses it, which returns the background to transparent.
        showBackgrond = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo);
        showBackgrond!!.duration = DURATION_ANIMATION;
        showBackgrond!!.addUpdateListener { animator -> background!!.setBackgroundColor(animator.animatedValue as Int) };

    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    var background: View? = null;
    var leftLottie: LottieCustom? = null;
    var rightLottie: LottieCustom? = null;
    var mainLottie: LottieCustom? = null;
    var parent: View? = null;
    var textRight: TextView? = null;
    var textLeft: TextView? = null;
    var showBackgrond: ValueAnimator? = null;

    private val DURATION_ANIMATION: Long = 400;
    /**
     * Starts as CLOSE, so the first main-button tap calls open.
     */
    var state: Int = CLOSE;

    private var listener: ClickListener? = null;

    fun setClickListener(listener: ClickListener) {
        this.listener = listener;
    }

    /**
     * showAction runs first so the animations play on views that are already visible.
     */
    private fun open() {
        showAction();
        state = OPEN;
        mainLottie!!.play();
        leftLottie!!.play();
        rightLottie!!.play();
        showBackgrond!!.start();
        val set = AnimationUtils.loadAnimation(context, R.anim.fab_scale_up);
        set.duration = DURATION_ANIMATION;
        textLeft!!.startAnimation(set);
        textRight!!.startAnimation(set);
    }

    fun close() {
        state = CLOSE;

        // Hiding waits for onAnimationEnd so the captions finish scaling down before the menu
        // views are set to GONE. One Animation object drives both captions.
        val set = AnimationUtils.loadAnimation(context, R.anim.fab_scale_down);
        set.duration = DURATION_ANIMATION;
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                hideAction();
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        textLeft!!.startAnimation(set);
        textRight!!.startAnimation(set);

        mainLottie!!.reverse();
        leftLottie!!.reverse();
        rightLottie!!.reverse();
        showBackgrond!!.reverse();
    }

    private fun hideAction() {
        leftLottie!!.visibility = View.GONE;
        rightLottie!!.visibility = View.GONE;
        textRight!!.visibility = View.GONE;
        textLeft!!.visibility = View.GONE;
        background!!.visibility = View.GONE;
    }

    private fun showAction() {
        background!!.visibility = View.VISIBLE;
        leftLottie!!.visibility = View.VISIBLE;
        rightLottie!!.visibility = View.VISIBLE;
        textRight!!.visibility = View.VISIBLE;
        textLeft!!.visibility = View.VISIBLE;
        parent!!.visibility = View.VISIBLE;
    }

    companion object {
        const val OPEN: Int = 0x1;
        const val CLOSE: Int = 0x2;
    }

    interface ClickListener {
        fun addAdvertisement();
        fun addAdvertise();
    }
}
