/*
 * Wraps the authentication endpoints. After a successful main login, it stores the returned token
 * and phone in Prefs and restarts the chat session. The main number and an additional number use
 * separate endpoints, and only the main login and loginWithoutAuth change the stored session.
 * Teardown is split in two: logout clears the analytics id and the database and sends the server
 * call, while resetAuth wipes stored credentials and auth flow flags and restarts the chat session
 * again.
 */
package com.norretra.next.data.auth

import com.norretra.next.NextApplication
import com.norretra.next.data.AttemtsRest
import com.norretra.next.data.AuthRest
import com.norretra.next.data.LoginWithoutAuthRest
import com.norretra.next.data.TokenRest
import com.norretra.next.data.chat.MessagesPagedRepo
import com.norretra.next.data.dashboard.DashboardRepo
import com.norretra.next.environment.Prefs
import com.norretra.next.environment.analytics.setUserId
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import com.norretra.next.environment.firebase.TokenRefresher
import com.norretra.next.framework.subBy
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class AuthRepo @Inject constructor(
  private val restApi: NextApi,
  private val appDatabase: AppDatabase,
  private val messagesPagedRepo: MessagesPagedRepo,
  private val dashRepo: DashboardRepo
) {

  fun sendCodeAuth(phone: String, additionalNumber: Boolean): Single<AttemtsRest> {
    return if (!additionalNumber) {
      // additionalNumber only chooses the endpoint; both send the same AuthRest carrying just the
      // phone.
      restApi.sendCodeAuth(AuthRest(phone))
    } else restApi.sendCodeAuthAdditionalNumber(AuthRest(phone))
  }

  fun login(phone: String, code: String): Single<TokenRest> {
    // Prefs.User.userId is read when login is called, not when the request completes.
    return restApi.login(AuthRest(phone, code, Prefs.User.userId)).doOnSuccess {
      setUserId(phone)
      Prefs.User.token = it.token
      Prefs.User.phone = phone
      // A main login drops any token left over from an additional number.
      Prefs.User.additionToken = ""
      TokenRefresher().refresh()
      reinitWebim()
    }
  }

  fun loginAdditionalNumber(phone: String, code: String): Completable {
    // Nothing is stored locally; the caller learns only success or failure.
    return restApi.loginAdditionalNumber(AuthRest(phone, code))
  }

  fun loginWithoutAuth(): Single<LoginWithoutAuthRest> {
    return restApi.loginWithoutAuth().doOnSuccess {
      setUserId(it.phone)
      Prefs.User.token = it.token
      Prefs.User.phone = it.phone
      TokenRefresher().refresh()
      reinitWebim()
    }
  }

  private fun reinitWebim(): Job = GlobalScope.launch(Dispatchers.Main) {
    NextApplication.webImSession?.setPushToken("none")
    // The old session's push token is set to none, and the 600 ms pause passes before that session
    // is destroyed along with its visitor data. The tracker is rebuilt last so that it belongs to
    // the new session.
    delay(600)
    NextApplication.webImSession?.destroyWithClearVisitorData()
    NextApplication.initWebim()
    messagesPagedRepo.tracker = messagesPagedRepo.tracker()
  }

  /**
   * Runs on the default dispatcher, so the Room calls stay off the main thread. The dashboard
   * subject is reinitialised after the tables are emptied.
   */
  private fun clearCacheInDataBase(): Job = GlobalScope.launch {
    appDatabase.dashboardDao().nukeTable()
    appDatabase.additionalNumbersDao().nukeTable()
    appDatabase.clearAllTables()
    dashRepo.reinitSubject()
  }

  /**
   * Local state is cleared first and does not wait for the server call, whose result and errors
   * are ignored. The call names the session now: resetAuth, which callers run right after, clears
   * the stored token before the request would read it on its way out.
   */
  fun logout() {
    setUserId(null)
    clearCacheInDataBase()
    Prefs.User.additionToken = ""
    restApi.logout("Token ${Prefs.User.token}")
        .subscribeOn(Schedulers.io())
        .subBy {}
  }

  fun resetAuth() {
    Prefs.User.token = ""
    Prefs.User.additionToken = ""
    Prefs.User.phone = ""
    Prefs.AuthFlow.applicationId = ""
    Prefs.AuthFlow.applicationSent = false
    Prefs.AuthFlow.tempPromocode = ""
    Prefs.UserEntry.pinCode = ""
    Prefs.UserEntry.pinCodeEnabled = false
    Prefs.UserEntry.enterAuthEnabled = false
    reinitWebim()
  }

}
