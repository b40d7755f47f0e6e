/*
 * A ConstraintLayout row for a code with a status. setType stores the PromoType and at once
 * updates the status text and icons, while setPhone only stores a number that update() later
 * writes into the phone child. When no phone is set, setType must run before update(), because
 * update() then reads the lateinit promoType.
 */
package com.norretra.next.presentation.promo.reyclerModels

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.norretra.next.presentation.promo.PromoType

class CodeItemActivated(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    fun setCode(text: CharSequence) {
        val textView = findViewById<TextView>(R.id.code_activated)
        textView.setText(text)
    }

    private lateinit var promoType: PromoType
    private var phoneNumber: CharSequence? = null

    fun setPhone(text: CharSequence?) {
        phoneNumber = text
    }

    fun setType(type: PromoType){
        promoType = type

        val textView = findViewById<TextView>(R.id.status)

        // ACTIVATED and NOT_ACTIVATED each get their own string, and any other PromoType shows
        // status_new.
        textView.text = when(type){
            PromoType.ACTIVATED -> context.getString(R.string.status_activated)
            PromoType.NOT_ACTIVATED -> context.getString(R.string.status_not_activated)
            else -> context.getString(R.string.status_new)
        }

        // Only ACTIVATED shows status_image. INVISIBLE rather than GONE keeps each hidden icon's
        // space, so the layout does not shift when the state changes.
        if(type == PromoType.ACTIVATED){
            val statusImage = findViewById<AppCompatImageView>(R.id.status_image)
            statusImage.visibility = View.VISIBLE

            val phoneImage = findViewById<AppCompatImageView>(R.id.phone_image)
            phoneImage.visibility = View.INVISIBLE
        } else {
            val statusImage = findViewById<AppCompatImageView>(R.id.status_image)
            statusImage.visibility = View.INVISIBLE

            val phoneImage = findViewById<AppCompatImageView>(R.id.phone_image)
            phoneImage.visibility = View.VISIBLE
        }
    }

    /**
     * Null leaves the current listener untouched, and the expression yields Unit in both branches.
     */
    fun clickListener(onClickListener: (() -> Unit)?) = if (onClickListener != null) {
        this.setOnClickListener {onClickListener()}
    }else Unit

    fun update(){

        // A stored phone number wins. Otherwise ACTIVATED shows continue_registration and any
        // other type shows try_again.
        if(phoneNumber != null) {
            val textView = findViewById<TextView>(R.id.phone)
            textView.text = phoneNumber
        } else {
            val textView = findViewById<TextView>(R.id.phone)
            textView.text = when(promoType){
                PromoType.ACTIVATED -> context.getString(R.string.continue_registration)
                else -> context.getString(R.string.try_again)
            }
        }
    }
}
