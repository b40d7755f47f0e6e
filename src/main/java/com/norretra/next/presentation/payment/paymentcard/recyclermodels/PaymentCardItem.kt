/*
 * Epoxy row view for a saved card. It shows the card number after an asterisk, with a star
 * drawable after the number when the card is the default. Behind it is a gradient built from the
 * bank's two colors. Each setter looks up its target view by id, so Epoxy may call the setters in
 * any order during bind.
 */
package com.norretra.next.presentation.payment.paymentcard.recyclermodels

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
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
class PaymentCardItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr) {

    @CallbackProp
    fun clickListener(onClickListener: (() -> Unit)?) {
        // A listener is installed only when the callback is non-null. The clicked view passed to
        // the lambda is ignored.
        onClickListener?.let {
            setOnClickListener { _ ->
                it.invoke()
            }
        }
    }

    @TextProp
    fun setCardNumber(text: CharSequence) {
        val cardNumber = findViewById<TextView>(R.id.cardNumber)
        // For text "4321" the label reads "*4321".
        cardNumber.text = "*$text"

    }

    /**
     * JvmOverloads also gives Java callers a setCardDefault with no arguments, which means the
     * card is not the default.
     */
    @JvmOverloads
    @ModelProp
    fun setCardDefault(isDefault: Boolean = false) {
        // The star goes in the right-hand drawable slot of cardNumber. The else branch clears all
        // four slots, so a recycled row does not keep a star from its previous card.
        if (isDefault) {
            findViewById<TextView>(R.id.cardNumber).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                resources.getDrawable(R.drawable.ic_star_icon),
                null
            )

        } else {
            findViewById<TextView>(R.id.cardNumber).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }

    }

    @ModelProp
    fun setBackgroundColors(bank: Bank?) {
        // A null bank falls back to a fixed pair of colors. A bank's color strings get a leading #
        // before parsing, and Color.parseColor throws on a string it cannot read.
        val colors = (if (bank == null) listOf("AFAFC0", "DADAE7") else listOf(bank.color1, bank.color2)).map {
            Color.parseColor("#$it")
        }.toIntArray()

        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.BL_TR,
            colors
        )

        // The corner radius comes from passing 8 and the display metrics to dpToPx.
        gradientDrawable.cornerRadius = 8f.dpToPx(context.resources.displayMetrics).toFloat()

        // The gradient is set on the child with id cardItem.
        findViewById<PaymentCardItem>(R.id.cardItem).background = gradientDrawable

    }


}
