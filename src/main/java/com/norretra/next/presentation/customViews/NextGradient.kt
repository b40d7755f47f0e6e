/*
 * Supplies Android LinearGradient shaders for paints, built from app color resources or fixed
 * colors. Each lazy property builds one gradient on first read and then hands that same instance
 * to every caller. The functions build a new gradient on every call so it can fit a given size.
 * Coordinates are in pixels in the space of whatever draws with the shader, and CLAMP carries the
 * end colors on past either end of the gradient line. Every color lookup goes through the context
 * held by the companion.
 */
package com.norretra.next.presentation.customViews

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.core.content.ContextCompat
import com.norretra.next.NextApplication
import com.norretra.next.R
import com.norretra.next.framework.color
import com.norretra.next.presentation.dashboard.MessageType

class NextGradient {
    companion object {
        /**
         * Read once, when the companion is first used; every resource color lookup below resolves
         * through this one context.
         */
        val context = NextApplication.getInstance()

        /**
         * Runs diagonally from (343, 377) toward (0, 225); red at the start fades to black by the
         * midpoint, and the second half stays black.
         */
        val redShader by lazy {
            LinearGradient(
                343.0f, 377.0f, 0.0f, 225.0f,
                intArrayOf(
                    ContextCompat.getColor(context, R.color.red),
                    Color.BLACK,
                    Color.BLACK
                ),
                floatArrayOf(
                    0.0f,
                    0.5f,
                    1.0f
                ),
                Shader.TileMode.CLAMP
            )
        }

        val blueShader by lazy {
            LinearGradient(
                0f, 10f, 650f, 10f,
                intArrayOf(
                    Color.BLACK,
                    context.color(R.color.tariff_gradient_blue)
                ),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        }

        /**
         * Uses the same colors as promoCodeShader over twice the span: the blend finishes at x =
         * 200 here and at x = 100 there, and the second color is held flat after that.
         */
        val promoShader by lazy {
            LinearGradient(
                0f, 0f, 400f, 0f,
                intArrayOf(
                    Color.parseColor("#003cff"),
                    Color.parseColor("#35befe"),
                    Color.parseColor("#35befe")
                ),
                floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP
            )
        }

        val promoCodeShader by lazy {
            LinearGradient(
                0f, 0f, 200f, 0f,
                intArrayOf(
                    Color.parseColor("#003cff"),
                    Color.parseColor("#35befe"),
                    Color.parseColor("#35befe")
                ),
                floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP
            )
        }

        val purpleShader by lazy {
            LinearGradient(
                0f, 0f, 200f, 0f,
                intArrayOf(
                    Color.BLACK,
                    ContextCompat.getColor(context, R.color.fast_center),
                    ContextCompat.getColor(context, R.color.fast_right)
                ),
                floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP
            )
        }

        val blueChatShader by lazy {
            LinearGradient(
                0f, 0f, 50f, 0f,
                intArrayOf(
                    ContextCompat.getColor(context, R.color.color_first_chat),
                    ContextCompat.getColor(context, R.color.color_end_chat)
                ), floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        }

        /**
         * Unlike blueChatShader's fixed 50 pixel span, this blend runs along the diagonal from the
         * origin to (width, height), so it covers the whole box passed in.
         */
        fun getBlueChatGradient(width: Float, height: Float): LinearGradient {
            return LinearGradient(
                0f, 0f, width, height,
                intArrayOf(
                    ContextCompat.getColor(context, R.color.color_first_chat),
                    ContextCompat.getColor(context, R.color.color_end_chat)
                ), floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        }

        /**
         * Runs diagonally from (0, 74) to (126, 290); the first two thirds of the line blend black
         * into blue, and the blue, light and white stops follow over the last third.
         */
        val tariffShader by lazy {
            LinearGradient(
                0f, 74f, 126f, 290f,
                intArrayOf(
                    Color.BLACK,
                    ContextCompat.getColor(context, R.color.tariff_gradient_blue),
                    ContextCompat.getColor(context, R.color.tariff_gradient_white),
                    ContextCompat.getColor(context, R.color.white)
                ), floatArrayOf(0f, 0.66f, 0.75f, 1f),
                Shader.TileMode.CLAMP
            )
        }

        fun getMessageShader(type: MessageType): Shader {
            return LinearGradient(
                0f, 10f, 650f, 10f,
                intArrayOf(
                    Color.BLACK,
                    context.color(R.color.black)
                ),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        }

        /**
         * The end point lies left of the start, so the gradient runs right to left: x ≥ 300 is
         * black and x ≤ 200 is the text color. LazyThreadSafetyMode.NONE skips the lazy lock, so
         * first access is expected from a single thread.
         */
        val termsShader by lazy(LazyThreadSafetyMode.NONE) {
            LinearGradient(
                300f, 0f, 200f, 0f,
                intArrayOf(
                    Color.BLACK,
                    ContextCompat.getColor(context, R.color.terms_of_use_gradient_text)
                ),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        }

        /**
         * Same as termsShader shifted 300 pixels right, with black at x ≥ 600 and the text color
         * at x ≤ 500.
         */
        val largeTermsShader by lazy(LazyThreadSafetyMode.NONE) {
            LinearGradient(
                600f, 0f, 500f, 0f,
                intArrayOf(
                    Color.BLACK,
                    ContextCompat.getColor(context, R.color.terms_of_use_gradient_text)
                ),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        }

        /**
         * A null width falls back to 650 and a null height to 10. The line is horizontal at y =
         * height, from x = 0 to x = width, so getPinkShared() with no arguments spans x = 0 to 650
         * at y = 10.
         */
        fun getPinkShared(width: Float? = null, height: Float? = null): LinearGradient {
            return LinearGradient(
                0f, height ?: 10f, width ?: 650f, height ?: 10f,
                intArrayOf(
                    ContextCompat.getColor(context, R.color.orange),
                    ContextCompat.getColor(context, R.color.orange)
                ),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        }
    }
}
