/*
 * Shows a dialog that lists integer actions and reports the one picked back to a target fragment.
 * newInstance puts a card, title, description and the actions into the arguments Bundle.
 * onViewCreated reads them back through the cardData and actions getters, sets the texts and
 * builds one Epoxy row per action. A row click sends that action and the card through the target's
 * onActivityResult with RESULT_OK, then dismisses. A tap on the outer container dismisses without
 * sending a result.
 */
package com.norretra.next.presentation.payment.paymentcard.editordialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norretra.next.R
import com.norretra.next.R.id as ViewId
import com.norretra.next.presentation.customViews.NextEpoxyRecycler
import com.norretra.next.presentation.customViews.WrapHieghtTextView
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.payment.paymentcard.CardData
import com.norretra.next.presentation.payment.paymentcard.recyclermodels.dialogSelectorItem

class ChangeCardDialogFragment() : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which doing it in onCreate ensures.
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.payment_edit_card_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        requireView().findViewById<TextView>(ViewId.title).text = arguments?.getString(TITLE, "") as String
        // A null description from newInstance reaches the text view as an empty string through the
        // default value.
        requireView().findViewById<WrapHieghtTextView>(ViewId.descriptionTv).text = arguments?.getString(DESCRIPTION, "") as String
        requireView().findViewById<NextEpoxyRecycler>(ViewId.recyclerItems).withModels {
            // Each action value is used as its row's id, so duplicate actions would give rows the
            // same id.
            actions.forEach { action ->
                dialogSelectorItem {
                    id(action)
                    text(action)
                    clickListener {
                        // The card is read from the arguments again at click time.
                        onClick(action,cardData)
                    }
                }
            }
        }
        requireView().findViewById<NextEpoxyRecycler>(ViewId.recyclerItems).layoutManager =
            LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)

        // Dismisses without calling onActivityResult, so the target gets no result for this tap.
        requireView().findViewById<ConstraintLayout>(ViewId.dialogContainer).setOnClickListener {
            dismiss()
        }

    }

    /**
     * Read from the arguments on each access; a null card from newInstance makes the cast throw
     * here.
     */
    private val cardData: CardData
        get() {
            return arguments?.getParcelable<CardData>(CARD) as CardData
        }

    private val actions: List<Int>
        get() {
            return arguments?.getIntegerArrayList(ACTIONS) as List<Int>
        }


    /**
     * Here position is the action value itself, not the row index.
     */
    private fun onClick(position: Int, cardData: CardData) {
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().apply {
            putExtra("position", position)
            putExtra("card",cardData)
        })
        dismiss()
    }

    companion object {

        const val CARD = "card"
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val ACTIONS = "actions"

        /**
         * Request code values that this class never reads itself.
         */
        const val REQUEST_CODE_CHANGE_CARD = 134
        const val REQUEST_CODE_AUTOPAYMENT = 135

        fun newInstance(
            card: CardData? = null,
            title: String,
            description: String? = null,
            actions: ArrayList<Int>
        ) = ChangeCardDialogFragment().apply {
            // Keys must match the ones the getters and onViewCreated read.
            arguments = Bundle().apply {
                putParcelable(CARD,card)
                putString(TITLE,title)
                putString(DESCRIPTION,description)
                putIntegerArrayList(ACTIONS,actions)
            }
        }

    }

}
