/*
 * Base for screen view models: it holds a screen state of type T delegated to a ConflatedState,
 * gathers Rx subscriptions in one CompositeDisposable and runs navigation as coroutines on the
 * main thread. Subscription callbacks change the state through updateState, and their failures go
 * to handleError by default. handleError reads HTTP error bodies as a list of ApiErrors and picks
 * a logout, blocked, error-screen, message or re-login path. onCleared disposes the subscriptions
 * and cancels the coroutines.
 */
package com.norretra.next.framework.arch

import com.norretra.next.R
import com.norretra.next.data.ApiErrors
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.plusAssign
import com.norretra.next.framework.showSystemMessage
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.AuthScreen
import com.norretra.next.presentation.ChatScreen
import com.norretra.next.presentation.SuccessErrorScreen
import com.norretra.next.presentation.UndefinedErrorScreen
import com.norretra.next.presentation.common.errorscreen.ErrorState
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.common.successerror.ScreenStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import me.aartikov.alligator.AndroidNavigator
import me.aartikov.alligator.Screen
import retrofit2.HttpException
import unnamed.ERROR
import unnamed.Mark
import unnamed.WARN
import unnamed.log

/**
 Базовый view model.
 */
abstract class BaseViewModel<T : Any>(viewState: T? = null) : VM, CoroutineScope {
   /**
    * SupervisorJob keeps one failed navigate coroutine from cancelling the others, and Main makes
    * launches run on the UI thread by default.
    */
   override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

   val disposable = CompositeDisposable()
   val channel = ConflatedState<T>()
   var state: T by channel

   init {
      // Only a non-null initial state is written; otherwise the first write to state comes from a
      // later update.
      if (viewState != null) {
         state = viewState
      }
   }

   abstract val uiActions: UiActionsLive

   protected abstract val navigator: AndroidNavigator

   /** Подписка на сабжекты. */
   fun <T : Any> SubjectOwner<T>.sub(
      onNext: (T) -> Unit,
      onError: (Throwable) -> Unit = this@BaseViewModel::handleError
   ) {
      // distinctUntilChanged runs onNext only when the value differs from the last one, and it
      // runs on a computation thread. The reload() subscription reports only failures, and both go
      // into disposable so onCleared ends them.
      disposable += arrayListOf(
         subject.distinctUntilChanged().observeOn(Schedulers.computation())
            .doOnNext { onNext(it) }.subscribeBy(onError = onError),
         reload().subscribeBy(onError = onError)
      )
   }

   /** Подписка на однократный вызов асинхронной операции. */
   fun Single<*>.sub(onError: (Throwable) -> Unit) {
      // The emitted value is ignored; only an error reaches the caller.
      disposable.addAll(observeOn(Schedulers.computation()).subscribeBy(onError = onError))
   }

   /** Подписка на операцию без результата. */
   fun Completable.sub(onError: (Throwable) -> Unit) {
      disposable.addAll(observeOn(Schedulers.computation()).subscribeBy(onError = onError))
   }

   // The same subscriptions with the source passed first, as most view models write them.
   @JvmName("subTo")
   fun <T : Any> sub(owner: SubjectOwner<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit = ::handleError) =
      owner.sub(onNext, onError)

   /**
    * Without a distinct JVM name this overload and the Single extension above both compile to
    * sub(Single, Function1) and clash.
    */
   @JvmName("subToSingle")
   fun sub(single: Single<*>, onError: (Throwable) -> Unit) = single.sub(onError)

   @JvmName("subToCompletable")
   fun sub(completable: Completable, onError: (Throwable) -> Unit) = completable.sub(onError)

   /** Помещает в канал новое состояние. */
   // Subscriptions update from several threads; one at a time, so none loses another's change.
   @Synchronized
   fun updateState(update: T.() -> T) {
      // The update runs on the current state, so the log line shows the state before the change.
      val o = state.update()
      log(this, state.toString())
      this.state = o
   }

   /**
    * The returned Job lets a caller cancel a pending navigation.
    */
   fun navigate(action: AndroidNavigator.() -> Unit): Job {
      return launch(Dispatchers.Main) {
         navigator.action()
      }
   }

   fun<T : Screen> getArg(init: T.(screen: T) -> Unit) {
      uiActions.execute {
         val screen = navigator.screenResolver.getScreen(it) as T
         // init receives the resolved screen both as receiver and as argument.
         init(screen, screen)
      }
   }

   fun handleError(error: Throwable?) {
      when (error) {
         null -> return
         is HttpException -> {
            log(this, error, WARN, Mark.SRVB)
            // Only codes 300 to 450 inclusive go on. For example, 401 is parsed, while 500 or 451
            // returns here and skips the printStackTrace at the end.
            if (error.code() !in 300..450) {
               return
            }

            error.response()?.errorBody()?.string()?.apply {
               try {
                  val adapter: JsonAdapter<List<ApiErrors>> = Moshi.Builder()
                     .add(Date::class.java, Rfc3339DateJsonAdapter())
                     .build()
                     .adapter(Types.newParameterizedType(List::class.java, ApiErrors::class.java))

                  // A body that parses to null throws here and ends up in the catch below.
                  val apiErrors = adapter.fromJson(this)!!

                  with(apiErrors) {
                     // An automatic_logout event wins over every other error, and return leaves
                     // handleError entirely.
                     firstOrNull { it.extra?.get("event") == "automatic_logout" }?.run {
                        showLogoutScreen(this)
                        return
                     }
                     // A level 1 error shows either the blocked screen or an error screen that
                     // lists all errors, one per line.
                     firstOrNull { it.level == 1 }?.run {
                        firstOrNull { it.extra?.get("event") == "blocked" }?.run {
                           navigate { reset(UndefinedErrorScreen(ChatScreen(), ErrorState.BLOCKED)) }
                           return
                        }
                        navigate {
                           goForward(
                              SuccessErrorScreen(
                                 ScreenStatus.ERROR,
                                 getStringApp(R.string.error_occurred),
                                 joinToString("\n"),
                                 emptyList()
                              )
                           )
                        }
                        // This leaves only the with block, skipping the message and re-login
                        // steps, but the stack trace is still printed.
                        return@with
                     }
                     showSystemMessage(this)
                     // not_authenticated clears the stored token and phone before resetting to the
                     // auth screen.
                     firstOrNull { it.extra?.get("event") == "not_authenticated" }?.run {
                        Prefs.User.token = ""
                        Prefs.User.phone = ""
                        navigate { reset(AuthScreen()) }
                     }
                  }
               } catch (e: Throwable) {
                  // A malformed body is only logged; the user sees nothing.
                  log(this@BaseViewModel, e.localizedMessage, ERROR)
               }
            }
         }

         is SocketTimeoutException, is UnknownHostException -> {
            showSystemMessage(getStringApp(R.string.error_network))
         }

         else -> {
            log(this, error, ERROR)
         }
      }
      // Reached by every non-null error except the early returns above.
      error?.printStackTrace()
   }

   private fun showLogoutScreen(errors: ApiErrors) {
      navigate { reset(UndefinedErrorScreen(ChatScreen(), ErrorState.LOGOUT, errors.text)) }
   }

   fun showSystemMessage(error: String) {
      // If the fragment has no activity, nothing is shown.
      uiActions.execute { frag -> frag.activity?.showSystemMessage(error) }
   }

   /**
    * By default each error goes on its own line of a single message.
    */
   open fun showSystemMessage(apiErrors: List<ApiErrors>) {
      showSystemMessage(apiErrors.joinToString("\n"))
   }

   override fun onCleared() {
      // clear disposes every subscription but leaves the composite usable, unlike dispose.
      disposable.clear()
      coroutineContext.cancel()
   }

}
