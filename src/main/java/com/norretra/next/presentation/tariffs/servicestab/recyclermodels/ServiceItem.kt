/*
 * Renders one service row whose switch, status text and progress indicator follow a locally held
 * enabled flag. Epoxy sets props first: setServiceEnabled derives the flag from the service
 * status, then postBindSetup re-applies it to the switch and status text once all props are set. A
 * switch click flips the flag right away, locks the switch, shows progress and passes the new
 * value to the supplied callback. The next setServiceEnabled call resets the switch from the
 * entity's status.
 */
package com.norretra.next.presentation.tariffs.servicestab.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.norretra.next.data.ServiceEntity
import com.norretra.next.data.ServiceStatus
import com.norretra.next.framework.visible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.ModelView.Size
import com.airbnb.epoxy.TextProp

@ModelView(autoLayout = Size.MATCH_WIDTH_WRAP_HEIGHT)
class ServiceItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Mirrors what the switch shows. It is set from the entity status and flipped on each click,
     * and postBindSetup reads it to pick the status text.
     */
    private var _enabledPackage = false

    @AfterPropsSet
    fun postBindSetup() {
        findViewById<SwitchCompat>(R.id.switchService).isChecked = _enabledPackage
        findViewById<TextView>(R.id.enablingStatusText).setText(
            if (_enabledPackage) R.string.service_enabling_status else R.string.service_disabling_status
        )
    }

    @ModelProp
    fun clickListener(onClickListener: (Boolean) -> Unit) {
        findViewById<SwitchCompat>(R.id.switchService).setOnClickListener {
            // The toggle flips the stored flag rather than reading the switch, then forces the
            // switch to match it.
            _enabledPackage = !_enabledPackage
            findViewById<SwitchCompat>(R.id.switchService).isChecked = _enabledPackage
            // The switch stays locked until setServiceEnabled is called again. That call unlocks
            // it unless the status is still ACTIVATING or DEACTIVATING.
            findViewById<SwitchCompat>(R.id.switchService).isEnabled = false
            findViewById<TextView>(R.id.enablingStatusText).setText(
                if (_enabledPackage) R.string.service_enabling_status else R.string.service_disabling_status
            )
            findViewById<LinearLayout>(R.id.progressContainer).visible(true)
            onClickListener.invoke(_enabledPackage)
        }
    }

    @TextProp
    fun setTitle(text: CharSequence) {
        findViewById<TextView>(R.id.serviceTitle).text = text
    }

    @TextProp
    fun setDescription(text: CharSequence) {
        findViewById<TextView>(R.id.serviceDescription).text = text
    }

    @ModelProp
    fun setServiceEnabled(serviceEntity: ServiceEntity) {
        // ACTIVATING counts as on, so a pending activation already shows checked. For example,
        // DEACTIVATING gives an unchecked, locked switch with progress visible.
        _enabledPackage =
            (serviceEntity.status == ServiceStatus.ACTIVATING || serviceEntity.status == ServiceStatus.ON)
        findViewById<SwitchCompat>(R.id.switchService).isChecked = _enabledPackage
        findViewById<SwitchCompat>(R.id.switchService).isEnabled =
            (serviceEntity.status != ServiceStatus.ACTIVATING
                    && serviceEntity.status != ServiceStatus.DEACTIVATING)
        findViewById<LinearLayout>(R.id.progressContainer)
            .visible((serviceEntity.status == ServiceStatus.ACTIVATING || serviceEntity.status == ServiceStatus.DEACTIVATING))
    }
}
