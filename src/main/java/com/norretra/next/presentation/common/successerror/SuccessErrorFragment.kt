/*
 * A full-screen result page that renders a success or error state from its view model: title,
 * description, a status icon and a column of action buttons. The state is observed once the view
 * exists. Each button tap hands its ActionBtn back to the view model for navigation. The status
 * bar switches to light styling in onViewCreated and goes back to normal in onStop.
 */
package com.norretra.next.presentation.common.successerror

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norretra.next.R
import com.norretra.next.framework.color
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.setToolbarEnabled
import com.norretra.next.presentation.base.BaseFragment
import kotlinx.android.synthetic.main.blue_button_item.view.*
import kotlinx.android.synthetic.main.success_error_fragment.*
import kotlinx.android.synthetic.main.success_error_item_btn.view.*

class SuccessErrorFragment : BaseFragment<SuccessErrorViewState, SuccessErrorViewModel>(SuccessErrorViewModel::class.java) {
    init {
        setToolbarEnabled(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.success_error_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableFullScreen(true)
        observe(this) {
            data.onSuccess {
                titleTv.text = it.title
                description.text = it.description
                status_icon.setImageResource(
                    when (it.status) {
                        ScreenStatus.SUCCESS ->  R.drawable.ic_ok_sign
                        ScreenStatus.ERROR ->  R.drawable.not_ok_sign
                    }
                )
                if(it.status == ScreenStatus.ERROR) {
                    // The error icon is tinted with the accent color, while the success icon keeps
                    // its own colors.
                    status_icon.drawable.setTint(requireActivity().color(R.color.accent))
                }
                // Buttons are added only while the container has exactly three children. A later
                // emission, after the buttons were added, therefore adds no duplicates, and an
                // empty action list adds nothing.
                if(container.childCount == 3 && it.actionBtns.isNotEmpty()) {
                    val btn = it.actionBtns.first()
                    // The first action uses the blue button layout. The remaining actions use the
                    // plain item layout, in list order.
                    val btnView = layoutInflater.inflate(R.layout.blue_button_item, container, false)
                    btnView.add.text = btn.title
                    btnView.add.setOnClickListener { viewModel.goToScreen(btn) }
                    container.addView(btnView)
                    for(btn in it.actionBtns.drop(1)) {
                        val itemView = layoutInflater.inflate(R.layout.success_error_item_btn, container, false)
                        itemView.actionBtn.text = btn.title
                        itemView.setOnClickListener { viewModel.goToScreen(btn) }
                        container.addView(itemView)
                    }
                }
            }
        }
    }

    // Puts back the app's normal status bar styling when the page stops.
    override fun onStop() {
        super.onStop()
        enableFullScreen(false)
    }
}
