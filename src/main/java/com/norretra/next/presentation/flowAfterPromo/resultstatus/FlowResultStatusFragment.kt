/*
 * Shows a flow's result screen from view state observed from its view model: title, description, a
 * status icon, rebuilt action buttons and an optional operator spinner. Each successful update
 * first drops the buttons added after the container's first four children. It then inflates one
 * button per action, which either navigates through the view model or opens the selected
 * operator's link. The spinner position lives in a field so the rebuilt adapter reselects it, and
 * back presses go to the view model.
 */
package com.norretra.next.presentation.flowAfterPromo.resultstatus

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.Toast

import com.norretra.next.R
import com.norretra.next.framework.BackPressHandler
import com.norretra.next.framework.color
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.enableMask
import com.norretra.next.presentation.common.topmenuscreens.BaseTopMenuFragment
import kotlinx.android.synthetic.main.flow_result_fragment.*
import kotlinx.android.synthetic.main.success_error_item_btn.view.*

class FlowResultStatusFragment :
    BaseTopMenuFragment<FlowResultStatusViewState, FlowResultStatusViewModel>(
        FlowResultStatusViewModel::class.java
    ),
    BackPressHandler {

    // Spinner position kept across state updates. It starts at 0, the placeholder entry, and the
    // spinner listener writes it back.
    var currentSelected = 0
    // Rebuilt from string resources on each call. Index 0 is a prompt with no icon and an empty
    // url, which showUrl answers with a toast.
    fun getOperators(): List<Operator> {
        return listOf<Operator>(
            Operator(getString(R.string.select_operator), null, "")
            , Operator(getString(R.string.operator_beeline), R.drawable.beeline, getString(R.string.operator_beeline_url))
            , Operator(getString(R.string.operator_mts), R.drawable.mts, getString(R.string.operator_mts_url))
            , Operator(getString(R.string.operator_tele2), R.drawable.tele2, getString(R.string.operator_tele2_url))
            , Operator(getString(R.string.operator_megafon), R.drawable.megafon, getString(R.string.operator_megafon_url))
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here (false); the fragment machinery adds the returned view to
        // the container.
        return inflater.inflate(R.layout.flow_result_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback runs with the view state as receiver, so data and toolbarData below are its
        // fields.
        observe(this) {
            data.onSuccess {
                titleTv.text = it.title
                description.text = it.description
                // This when is an expression, so it must cover every FlowScreenStatus value; a new
                // status needs a branch here.
                status_icon.setImageResource(
                    when (it.status) {
                        FlowScreenStatus.NEW -> R.drawable.ic_ok_sign
                        FlowScreenStatus.APPROVED -> R.drawable.ic_promo_unavailable_2_copy_4
                        FlowScreenStatus.CANCELLED -> R.drawable.ic_promo_unavailable_2_copy_5
                    }
                )
                if (it.status == FlowScreenStatus.CANCELLED) {
                    status_icon.drawable.setTint(requireActivity().color(R.color.accent))
                }
                // The first four children come from the layout, and anything after them was added
                // by an earlier update. For example, with 4 static children and 2 old buttons,
                // removeViews(4, 2) leaves 4, so buttons are not duplicated.
                btnsContainer.removeViews(4, btnsContainer.childCount - 4)
                // After the removal the count is four, so the buttons are rebuilt on every
                // successful update.
                if (btnsContainer.childCount == 4) {
                    it.actionBtns.forEach { data ->
                        if (it.showOperators) {
                            // Inside forEach, it still means the view state, so showOperators
                            // picks one button type for all actions, while data is the single
                            // action.
                            layoutInflater.inflate(R.layout.round_button, btnsContainer, false)
                                .let {
                                    // The inflated root is cast to Button; any other root type
                                    // would throw ClassCastException.
                                    it as Button
                                    it.text = data.title
                                    it.setOnClickListener {
                                        // The url is read from the spinner's current item at click
                                        // time, so a later selection is used.
                                        operatorsSpin.let { spinner ->
                                            showUrl((spinner.selectedItem as Operator).url)
                                        }
                                    }
                                    btnsContainer.addView(it)
                                }
                        } else {
                            layoutInflater.inflate(
                                R.layout.success_error_item_btn,
                                btnsContainer,
                                false
                            ).apply {
                                // actionBtn is a child of the inflated item, but the click
                                // listener sits on the item root.
                                actionBtn.text = data.title
                                setOnClickListener {
                                    viewModel.goToScreen(data)
                                }
                            }.let { view ->
                                btnsContainer.addView(view)
                            }
                        }
                    }
                }
                if (it.showOperators) {
                    operatorContent.visibility = View.VISIBLE
                    // The adapter is recreated on every update, so the saved position is reapplied
                    // right after.
                    OperatorAdapter(
                        requireContext(),
                        R.layout.operator_item,
                        getOperators()
                    ).let {
                        operatorsSpin.adapter = it
                        operatorsSpin.setSelection(currentSelected)
                        operatorsSpin.onItemSelectedListener =
                            object : AdapterView.OnItemSelectedListener{
                                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                                    // Only the index is stored; the clicked button looks the
                                    // operator up again from the spinner.
                                    currentSelected = position
                                }

                                override fun onNothingSelected(parent: AdapterView<*>) {
                                }
                            }
                    }
                } else {
                    operatorContent.visibility = View.GONE
                }


            }
            toolbarData.onSuccess {
                phoneTv.enableMask()
                phoneTv.text = it
            }
        }

    }

    private fun showUrl(url: String) {

            // An empty url means the placeholder entry is selected.
            if (url.isNotEmpty()) {
            val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            val chooser = Intent.createChooser(myIntent, getString(R.string.open_link))
            // The chooser starts only if some activity resolves the view intent. Otherwise, or if
            // the fragment has no activity, nothing happens.
            activity?.packageManager?.let { packageManager ->
                if (myIntent.resolveActivity(packageManager) != null) {
                    activity?.startActivity(chooser)
                }
            }
        }else{
            Toast.makeText(requireActivity(), R.string.operator_not_selected_error,  Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBackPressed() = viewModel.switchToPreviousScreen()

}
