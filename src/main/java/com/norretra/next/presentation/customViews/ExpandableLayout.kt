/*
 * A FrameLayout that shows only a fraction of its measured height and animates between the
 * fractions listed in State. Its children shift up by a parallax share of the hidden part.
 * updateViewWithState runs a ValueAnimator whose frames go to setExpansion, which stores the
 * fraction and requests layout, and onMeasure then trims the height. While animating, the state is
 * CHANGING, which blocks new transitions. At the end, ExpansionListener applies the target state
 * and notifies onStateChangeListener.
 */
package com.norretra.next.presentation.customViews

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.norretra.next.R

class ExpandableLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    // Each state holds the fraction of height that stays visible. CHANGING marks a running
    // animation.
    enum class State(val expansion: Float) {
        COLLAPSED(0.0f),
        TOOLBAR(0.2f),
        TOOLBARTAB(0.25f),
        HALF(0.4f),
        FIFTH(0.5f),
        SIXF(0.69f),
        EIGHTF(0.8f),
        EXPANDED(1.0f),
        CHANGING(-1f)
    }

    val KEY_SUPER_STATE = "super_state"
    val KEY_EXPANSION = "expansion"
    private val DEFAULT_DURATION = 300
    var duration = DEFAULT_DURATION
    // Share of the hidden height by which children move up, always kept within 0..1.
    internal var parallax = 0.5f
        set(value) {
            field = value.coerceIn(0.0f, 1.0f)
        }
    var state = State.HALF
    private var interpolator: Interpolator
    private var animator: ValueAnimator? = null
    private var currentExpansion = 0.0f
    var onStateChangeListener: ((state: State) -> Unit)? = null
    // Fraction of the measured height currently shown; setting it is setExpansion.
    var expansion: Float
        get() = currentExpansion
        @JvmName("changeExpansion")
        set(value) = setExpansion(value)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout)
        try {
            if (typedArray.getBoolean(R.styleable.ExpandableLayout_collapsed, false)) {
                state = State.COLLAPSED
            }
        } finally {
            typedArray.recycle()
        }
        interpolator = LinearInterpolator()
        // Starts at the chosen state's fraction: 0.4 by default, or 0 when the collapsed attribute
        // is true.
        currentExpansion = state.expansion
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While HALF, a touch is consumed to start expanding and the children do not receive it.
        // In other states touches pass through.
        if (state == State.HALF) {
            updateViewWithState(State.EXPANDED)
            return true
        } else {
            return false
        }
    }

    private inner class ExpansionListener(private val targetState: State) : Animator.AnimatorListener {
        /**
         * ValueAnimator.cancel also calls onAnimationEnd, so this flag stops a cancelled animation
         * from applying its target state.
         */
        private var canceled = false
        override fun onAnimationStart(animation: Animator) {
            // While CHANGING, updateViewWithState ignores new requests.
            state = State.CHANGING
        }
        override fun onAnimationEnd(animation: Animator) {
            if (canceled) {
                return
            }
            state = targetState
            setExpansion(targetState.expansion)
            onStateChangeListener?.invoke(state)
        }
        override fun onAnimationCancel(animation: Animator) {
            canceled = true
        }
        override fun onAnimationRepeat(animation: Animator) {}
    }

    override fun onSaveInstanceState(): Parcelable? {
        val parcelable = super.onSaveInstanceState()
        val bundle = Bundle()
        // Only the state's preset fraction is saved, not currentExpansion.
        bundle.putFloat(KEY_EXPANSION, state.expansion)
        bundle.putParcelable(KEY_SUPER_STATE, parcelable)
        return bundle
    }

    override fun onRestoreInstanceState(parcelable: Parcelable) {
        val bundle = parcelable as Bundle
        val exp = bundle.getFloat(KEY_EXPANSION)
        // Only 1 and 0 map back to their states. Every other saved fraction, including the 0.2 to
        // 0.8 presets and CHANGING's -1, restores as HALF.
        state = if (exp == 1.0f) {
            State.EXPANDED
        } else if (exp == 0.0f) {
            State.COLLAPSED
        } else {
            State.HALF
        }
        setExpansion(state.expansion)
        // The parent's own state is passed back from where it was saved under KEY_SUPER_STATE.
        super.onRestoreInstanceState(
                bundle.getParcelable(KEY_SUPER_STATE)
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = measuredHeight
        // The layout is GONE only when COLLAPSED and measured at zero height.
        visibility = if (state == State.COLLAPSED && height == 0) View.GONE else View.VISIBLE
        // z is the hidden height. Height 1000 at expansion 0.4 gives z = 600. With parallax 0.5,
        // each child moves up 300 and the reported height is 400.
        val z = height - Math.round(height.toFloat() * currentExpansion)
        if (parallax > 0) {
            val translation = z * parallax
            for (i in 0 until childCount) {
                val v = getChildAt(i)
                v.translationY = -translation
            }
        }
        setMeasuredDimension(width, height - z)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (animator != null) {
            // Ending jumps the animation to its final value, and the end callback applies the
            // target state.
            animator?.end()
        }
        super.onConfigurationChanged(newConfig)
    }

    fun toggleState() {
        when (state) {
            State.EXPANDED -> {
                updateViewWithState(State.HALF)
                return
            }
            State.HALF -> {
                updateViewWithState(State.EXPANDED)
                return
            }
            else -> {}
        }
    }

    fun toggleExpCollapseState() {
        when (state) {
            State.EXPANDED -> {
                updateViewWithState(State.COLLAPSED)
                return
            }
            State.COLLAPSED -> {
                updateViewWithState(State.EXPANDED)
                return
            }
            else -> {}
        }
    }

    // From COLLAPSED this opens to the given state, and from that state it collapses. Any other
    // combination does nothing.
    fun toggleState(currentState: State) {
        if (state == State.COLLAPSED) {
            updateViewWithState(currentState)
        } else if (state == currentState) {
            updateViewWithState(State.COLLAPSED)
        }
    }

    fun setParallax(parallax: Float) {
        this.parallax = parallax
    }

    @JvmName("changeOnStateChangeListener")
    fun setOnStateChangeListener(listener: (state: State) -> Unit) {
        onStateChangeListener = listener
    }

    fun setExpansion(expansion: Float) {
        // An unchanged value returns early, so it triggers no relayout or visibility change.
        if (currentExpansion == expansion) {
            return
        }
        currentExpansion = expansion
        // Visibility follows the state, not the fraction, so the layout stays visible throughout
        // an animation.
        visibility = if (state == State.COLLAPSED) View.GONE else View.VISIBLE
        requestLayout()
    }

    fun updateViewWithState(targetState: State) {
        // Requests for the current state, or made while animating, do nothing.
        if (this.state != targetState && this.state != State.CHANGING) {
            if (animator != null) {
                animator?.cancel()
                animator = null
            }
            // Animation starts from the current state's preset fraction, not from
            // currentExpansion.
            animator = ValueAnimator.ofFloat(this.state.expansion, targetState.expansion)
            animator?.interpolator = interpolator
            animator?.duration = duration.toLong()
            animator?.addUpdateListener { setExpansion(it.animatedValue as Float) }
            animator?.addListener(ExpansionListener(targetState))
            animator?.start()
        }
    }
}
