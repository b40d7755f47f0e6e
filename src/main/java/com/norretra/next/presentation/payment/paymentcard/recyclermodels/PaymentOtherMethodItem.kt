/*
 * Epoxy row view for another payment method. Its only prop is a callback that runs when the whole
 * row is tapped.
 */
package com.norretra.next.presentation.payment.paymentcard.recyclermodels

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PaymentOtherMethodItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr) {

    @CallbackProp
    fun clickListener(onClickListener: (() -> Unit)?) {
        // A null callback installs nothing and leaves any earlier listener in place. A non-null
        // callback replaces that listener.
        onClickListener?.let {
            setOnClickListener {
                onClickListener.invoke()
            }
        }
    }
}
