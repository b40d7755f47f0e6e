/*
 * Loads the start date and the email for the detail-information screen and sends detail requests.
 * The init block fills the view state once by zipping the repo's start date with reloaded
 * settings. sendRequest runs the repo request, hides the progress layout when it ends, and on
 * success moves forward to a success screen. Errors from either path go to handleError, and every
 * subscription is added to disposable.
 */
package com.norretra.next.presentation.history.detailInformation

import android.view.View
import com.norretra.next.R
import com.norretra.next.data.DetailRest
import com.norretra.next.data.SettingEntity
import com.norretra.next.data.history.DetailInformationRepo
import com.norretra.next.data.settings.SettingsRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.framework.format
import com.norretra.next.framework.visible
import com.norretra.next.presentation.SuccessErrorScreen
import com.norretra.next.presentation.common.successerror.ActionBtn
import com.norretra.next.presentation.common.successerror.ScreenStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject
import me.aartikov.alligator.AndroidNavigator

/**
 * settingsRepo is a plain constructor parameter, not a field, because it is only used once in
 * init.
 */
class DetailInformationViewModel @Inject constructor(override val uiActions: UiActionsLive,
                                                     override val navigator: AndroidNavigator,
                                                     private val detailRepo: DetailInformationRepo,
                                                     settingsRepo: SettingsRepo) :
    BaseViewModel<DetailInformationViewState>(DetailInformationViewState()) {

    init {
        // zipWith emits only when both sides succeed; an error from getStartDate skips the state
        // update and goes to handleError.
        detailRepo.getStartDate()
            .zipWith(
                settingsRepo.reload()
                    // fall back to empty settings when reloading fails
                    .onErrorReturnItem(SettingEntity(null, false, null, false, 0, null))
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                handleError(it)
            }, onSuccess = {
                updateState {
                    // DetailData pairs the start date with the settings email, which can be null
                    // when the fallback SettingEntity was used.
                    state.copy(
                        detailData = Resource.Success(
                            DetailData(it.first.start_date, it.second.email)
                        )
                    )
                }
            }).addTo(disposable)
    }

    /**
     * detailMessage must hold four format placeholders, filled in order with from, to, format.name
     * and email, such as "%s to %s as %s sent to %s".
     */
    fun sendRequest(
        data: DetailRest, message: String, detailMessage: String, from: Date,
        to: Date, email: String, format: DetailFormat, buttonText: String,
    ) {
        detailRepo.sendRequest(data)
            .doAfterTerminate {
                uiActions.execute {
                    it.view!!.findViewById<View>(R.id.progressLayout).visible(false)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The success screen gets a single action button labelled with buttonText.
                navigate {
                    goForward(
                        SuccessErrorScreen(
                            ScreenStatus.SUCCESS,
                            message,
                            String.format(
                                detailMessage,
                                from.format(),
                                to.format(),
                                format.name,
                                email
                            ),
                            listOf(ActionBtn(buttonText))
                        )
                    )
                }
            }, {
                // On failure, no navigation happens and the user stays on this screen.
                handleError(it)
            }).addTo(disposable)

    }
}
