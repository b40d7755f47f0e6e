/*
 * Holds the list of additional phone numbers in a BehaviorSubject that is fed from two sources.
 * One is the local table, through a subscription started at construction. The other is network
 * reloads, which push to the subject and upsert into the table. Switching or removing a number
 * rewrites the current flag in the table, sets or clears the additional token in Prefs, and wipes
 * cached history and dashboard data in the background.
 */
package com.norretra.next.data.additionalnumbers

import com.norretra.next.data.history.HistoryDetailRepo
import com.norretra.next.data.history.HistoryRepo
import com.norretra.next.data.roaming.RoamingRepo
import com.norretra.next.data.tariff.TariffServiceRepo
import com.norretra.next.environment.Prefs
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import com.norretra.next.framework.arch.SubjectOwner
import com.norretra.next.framework.ioToMain
import com.norretra.next.presentation.dashboard.numberpicker.AdditionalNumbers

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import unnamed.ERROR
import unnamed.log

@Singleton
class AdditionalNumbersRepo @Inject constructor(
    val db: AppDatabase,
    val restApi: NextApi,
    private val appDatabase: AppDatabase,
    private val historyRepo: HistoryRepo,
    private val historyDetailRepo: HistoryDetailRepo,
    private val roamingRepo: RoamingRepo,
    private val tariffServiceRepo: TariffServiceRepo) : SubjectOwner<List<AdditionalNumbersEntity>>
{
  override var subject = BehaviorSubject.create<List<AdditionalNumbersEntity>>()

  val dao = db.additionalNumbersDao()

  /**
   * This subscription lasts as long as the repo. distinctUntilChanged drops any table emission
   * equal to the previous list, and errors are only logged.
   */
  val dsp = dao.subscribe()
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.computation())
      .distinctUntilChanged()
      .subscribe(
          { subject.onNext(it) },
          { log(it, ERROR) }
      )

  override fun reload() =
      restApi.getAdditionalNumbers()
          .map { it.map() }
          .doOnSuccess { entities ->
            subject.onNext(entities)
            // The subject receives the fresh list before the upsert, so observers get it without
            // waiting for the table.
            dao.upsert(entities)
          }

  fun List<AdditionalNumbersRes>.map() : List<AdditionalNumbersEntity> {
    // The current number is read once per mapping. If it is null, every entity gets current =
    // false.
    val additionalPhone = dao.getAdditionalCurrentNumber()
    return this.map {
      AdditionalNumbersEntity(it.additionalName, it.phone, it.token, it.phone == additionalPhone?.phone)
    }
  }

  fun updatePhoneName(phone : String, name:String): Completable = restApi.updateAdditionalNumber(phone, AdditionalNumberReq(name)).ioToMain()

  fun removePhoneName(phone : String): Completable {
    val completable: Completable = restApi.removeAdditionalNumber(phone).doOnComplete {
      // Passing false clears the removed phone's current flag and empties the additional token.
      updateCurrentPhone(phone, "", false)
    }

    return completable.ioToMain()
  }

  fun updateCurrentPhone(currentPhone : String, currentPhoneToken: String, isCurrent : Boolean = true, previousCurrent : AdditionalNumbers? = null){
    if(isCurrent) {
      if (previousCurrent != null) {
        dao.updateCurrentPhone(previousCurrent.phone, false.toDatabaseBoolean())
      } else {
        dao.resetCurrentPhone()
      }
    }

    // Example: switching to a number whose token equals the main user token stores an empty
    // string. Any call with isCurrent false also stores an empty string.
    Prefs.User.additionToken = if(isCurrent && currentPhoneToken != Prefs.User.token) currentPhoneToken else ""

    clearCacheInDataBase()

    dao.updateCurrentPhone(currentPhone, isCurrent.toDatabaseBoolean())
  }

  /**
   * This is launched on GlobalScope, so it runs asynchronously and the flag update that follows
   * does not wait for it.
   */
  private fun clearCacheInDataBase() = GlobalScope.launch {
    appDatabase.historyDao().nukeTable()
    appDatabase.dashboardDao().nukeTable()

    historyRepo.reinitSubject()
    roamingRepo.reinitSubject()
    tariffServiceRepo.reinitSubject()
    historyDetailRepo.resetTempHistory()
  }
}
