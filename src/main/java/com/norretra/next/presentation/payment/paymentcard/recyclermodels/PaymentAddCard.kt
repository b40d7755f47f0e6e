/*
 * Epoxy row view for adding a card. Its only prop is a callback that runs when the whole row is
 * tapped.
 */
package com.norretra.next.presentation.payment.paymentcard.recyclermodels

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PaymentAddCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr) {

    @CallbackProp
    fun clickListener(onClickListener: (() -> Unit)?) {
        // A listener is installed only for a non-null callback. A null callback leaves in place
        // whatever listener the view already has.
        onClickListener?.let {
            setOnClickListener {
                onClickListener.invoke()
            }
        }
    }
}
