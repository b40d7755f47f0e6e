/*
 * Shows a delivery screen. It puts the stored user phone into a masked text field, then observes
 * the view model's state. Each time deliveryInfo succeeds, it rebuilds the recycler's item list
 * with the courier photo, an optional message section, the time window and the address. The
 * message section shows messageBody if it is present; if not, it shows a courier line and a
 * passport line when courierName is present; otherwise it adds nothing.
 */
package com.norretra.next.presentation.flowAfterPromo.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.enableMask
import com.norretra.next.presentation.common.topmenuscreens.BaseTopMenuFragment
import com.norretra.next.presentation.customViews.NextEpoxyRecycler
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.flowAfterPromo.delivery.recyclermodels.deliveryMessageItem
import com.norretra.next.presentation.flowAfterPromo.delivery.recyclermodels.deliveryParamItem
import com.norretra.next.presentation.flowAfterPromo.delivery.recyclermodels.roundImageItem

class DeliveryInfoFragment :
    BaseTopMenuFragment<DeliveryInfoViewState, DeliveryInfoViewModel>(DeliveryInfoViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.delivery_info, container, false)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mask is attached before the text is set, so the stored phone number is assigned to a
        // field that is already masked.
        this.view!!.findViewById<TextView>(R.id.phoneTv).enableMask()
        this.view!!.findViewById<TextView>(R.id.phoneTv).text = Prefs.User.phone
        // The block runs with the view state as its receiver on each emission, and the whole list
        // is rebuilt every time.
        observe(this) {
            deliveryInfo.onSuccess { delivery ->
                this@DeliveryInfoFragment.view!!.findViewById<NextEpoxyRecycler>(R.id.recycler).withModels {
                    roundImageItem {
                        // Fixed ids keep each item's identity stable across rebuilds.
                        id(101L)
                        roundImage(delivery.courierPhoto)
                    }
                    // messageBody wins when it is non-empty. For example, with messageBody "" and
                    // courierName "Ann", the courier line (id 102) and the passport line (id 103)
                    // appear. When both are empty, only the photo, time and address items remain.
                    // Id 102 is shared safely because only one branch runs.
                    if (!delivery.messageBody.isNullOrEmpty()) {
                        deliveryMessageItem {
                            id(102L)
                            title(delivery.messageBody)
                        }
                    } else if (!delivery.courierName.isNullOrEmpty()) {
                        deliveryMessageItem {
                            id(102L)
                            title(getString(R.string.delivery_info_courier, delivery.courierName))
                        }
                        deliveryMessageItem {
                            id(103L)
                            title(R.string.delivery_info_passport)
                        }
                    }
                    deliveryParamItem {
                        id(104L)
                        title(R.string.fields_time)
                        // Joins the two times with an en dash, for example "10:00 – 14:00".
                        description("${delivery.firstTime} – ${delivery.lastTime}")
                    }
                    deliveryParamItem {
                        id(105L)
                        title(R.string.delivery_info_address)
                        // A null address is shown as empty text.
                        description(delivery.address ?: "")
                    }
                }
            }
        }
    }
}
