/*
 * Renders one tariff card as a LinearLayout whose child views are looked up by id on every call.
 * Each setter updates only its own text, visibility, expansion or background stroke from model
 * data. The detail parameters are rebuilt from scratch by inflating one row per ParamRest into the
 * detail container. The headline internet parameter shows either a large auto-sized value when
 * there is no unit, or an 18sp line with the value enlarged 3.33 times when there is one.
 */
package com.norretra.next.presentation.tariffs.tarifftab.recyclermodels

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import com.norretra.next.R
import com.norretra.next.data.ParamRest
import com.norretra.next.framework.color
import com.norretra.next.framework.dpToPx
import com.norretra.next.framework.visible
import com.norretra.next.framework.visibleIn
import com.norretra.next.presentation.customViews.ExpandableLayout
import com.norretra.next.presentation.tariffs.tarifftab.TariffItemState

class TariffItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun clickListener(onClickListener: (() -> Unit)?) {
        // A null listener returns early, so any listener set earlier on the button stays in place.
        onClickListener ?: return
        findViewById<Button>(R.id.changeTariff).setOnClickListener {
            onClickListener()
        }
    }

    fun setTitle(text: CharSequence) {
        findViewById<TextView>(R.id.tariffName).text = text
    }

    fun setDescription(text: CharSequence) {
        findViewById<TextView>(R.id.tariffParams).text = text
    }

    fun setDetailParams(params: List<ParamRest>) {
        // Clearing first stops rows from piling up when the view is bound again.
        findViewById<LinearLayout>(R.id.detailParamsContainer).removeAllViews()
        for (paramRest in params) {
            val detailView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(
                    R.layout.item_detail_param,
                    findViewById<LinearLayout>(R.id.detailParamsContainer),
                    false
                )
            // The row's parameter text comes from ParamRest.toString(), trimmed.
            val strParam = paramRest.toString().trim()

            // Clearing the tag afterwards means this view no longer matches a later lookup by the
            // "name" tag.
            detailView.findViewWithTag<TextView>("name")?.let {
                it.text = paramRest.name
                it.tag = null
            }
            detailView.findViewById<TextView>(R.id.detailParams).text = strParam
            // The above_package label is only ever made visible here and never hidden, so blank
            // text leaves the visibility set by the inflated layout.
            if (strParam.isNotBlank()) {
                detailView.findViewById<TextView>(R.id.above_package).visibility = VISIBLE
            }
            findViewById<LinearLayout>(R.id.detailParamsContainer).addView(detailView)
        }
    }

    fun setCost(text: CharSequence) {
        // The cost is formatted into the tariff_period string resource.
        findViewById<TextView>(R.id.tariffCost).text =
            context.getString(R.string.tariff_period, text)
    }

    fun internetParam(paramRest: ParamRest?) {
        // A null param clears the text but keeps the previous text size and auto-size mode.
        if (paramRest == null) {
            findViewById<AppCompatTextView>(R.id.firstParam).text = ""
        } else {
            // Example: a value of 10 with the unit GB gives the text "10 GB".
            val spannableString = SpannableString("${paramRest.value} ${paramRest.unit}")
            if (paramRest.unit.isNullOrBlank()) {
                // Without a unit, the value is shown on its own at up to 60sp.
                findViewById<AppCompatTextView>(R.id.firstParam).setTextSize(TypedValue.COMPLEX_UNIT_SP, 60f)

                // Posted so that it runs after the queued layout. The uniform configuration allows
                // 12 to 60sp in 2sp steps, and the defaults call then applies uniform auto-sizing
                // with the platform's default bounds.
                findViewById<AppCompatTextView>(R.id.firstParam).post {
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                        findViewById<AppCompatTextView>(R.id.firstParam),
                        12,
                        60,
                        2,
                        TypedValue.COMPLEX_UNIT_SP
                    )
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(
                        findViewById<AppCompatTextView>(R.id.firstParam),
                        TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                    )
                }


            } else {
                findViewById<AppCompatTextView>(R.id.firstParam).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                // Turns auto-sizing off, posted like the other branch, so uniform sizing left over
                // from an earlier bind is undone.
                findViewById<AppCompatTextView>(R.id.firstParam).post {
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(
                        findViewById<AppCompatTextView>(R.id.firstParam),
                        TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
                    )
                }
                // Enlarges only the value's characters: with "10" and "GB", the "10" is drawn at
                // about 18 × 3.33 ≈ 60sp and "GB" at 18sp.
                spannableString.setSpan(
                    RelativeSizeSpan(3.33f),
                    0,
                    paramRest.value.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            findViewById<AppCompatTextView>(R.id.firstParam).text =
                spannableString
        }
    }

    fun isExpanded(state: TariffItemState) {
        // Applies the expansion flag from TariffItemState directly to the expandable container.
        findViewById<ExpandableLayout>(R.id.detailParamsExpandableContainer).updateViewWithState(if (state.isExpanded) ExpandableLayout.State.EXPANDED else ExpandableLayout.State.COLLAPSED)
    }
    fun setCurrent(isCurrent: Boolean) {
        // The heading appears only for the current tariff, and the change button only for the
        // others.
        findViewById<TextView>(R.id.heading).visible(isCurrent)
        findViewById<Button>(R.id.changeTariff).visibleIn(!isCurrent)
        // Forces the heading to INVISIBLE so it still takes up space. The background must be a
        // GradientDrawable; its 1dp stroke uses progress_background for the current tariff and
        // colorPrimary otherwise.
        if (!isCurrent) findViewById<TextView>(R.id.heading).visibility = INVISIBLE
        (background as GradientDrawable).setStroke(
            context.dpToPx(1),
            context.color(if (isCurrent) R.color.progress_background else R.color.colorPrimary)
        )
    }
}
