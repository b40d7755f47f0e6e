/*
 * Epoxy row view for a saved card that shows the card number after an asterisk, drawn over a
 * gradient built from the bank's two colors, with one callback for taps on the whole row and
 * another for taps on its menu icon. Epoxy calls each annotated setter while binding a model. Each
 * setter finds its own child by id and writes only to it, so the setters do not depend on each
 * other or on call order.
 */
package com.norretra.next.presentation.payment.paymentcard.recyclermodels

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.norretra.next.data.Bank
import com.norretra.next.framework.dpToPx
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class AutoPaymentCardItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr) {

    @CallbackProp
    fun clickListener(onClickListener: (() -> Unit)?) {
        // A null callback clears any earlier listener, so a recycled view does not keep the
        // click handler of its previous item.
        setOnClickListener(null)
        // The lambda ignores its argument, the clicked view, and only runs the stored callback.
        onClickListener?.let {
            setOnClickListener { _ ->
                it.invoke()
            }
        }
    }

    @CallbackProp
    fun menuClickListener(onClickListener: (() -> Unit)?) {
        // As with the row click, null clears whatever listener menuIc already had.
        findViewById<ImageView>(R.id.menuIc).setOnClickListener(null)
        onClickListener?.let {
            findViewById<ImageView>(R.id.menuIc).setOnClickListener { _ ->
                it.invoke()
            }
        }
    }

    @TextProp
    fun setCardNumber(text: CharSequence) {
        val cardNumber = findViewById<TextView>(R.id.cardNum)
        // For text "1234" the label reads "*1234".
        cardNumber.text = "*$text"
    }

    @ModelProp
    fun setBackgroundColors(bank: Bank?) {
        // With no bank a fixed fallback pair of colors is used, otherwise the bank's color1 and
        // color2. Each gets a leading # before parsing, so each must be a hex color written
        // without one; Color.parseColor throws IllegalArgumentException on a string it cannot
        // read.
        val colors = (if (bank == null) listOf("AFAFC0", "DADAE7") else listOf(bank.color1, bank.color2)).map {
            Color.parseColor("#$it")
        }.toIntArray()

        // The first color starts at the bottom-left and the second ends at the top-right.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.BL_TR,
            colors
        )

        // The value 8 goes to dpToPx with the current display metrics, and the result becomes the
        // corner radius in pixels.
        gradientDrawable.cornerRadius = 8f.dpToPx(context.resources.displayMetrics).toFloat()

        // The gradient is set on the cardItm child, not on this layout itself.
        findViewById<FrameLayout>(R.id.cardItm).background = gradientDrawable
    }
}
