/*
 * Keeps tariffs, services and per-country roaming prices in step between the remote API and local
 * Room tables, and republishes table contents through Rx subjects. The init block ties each DAO
 * stream to a subject, so every write made here after a successful network call flows back out to
 * observers.
 */
package com.norretra.next.data.tariff

import com.norretra.next.data.CountryWithPriceEntity
import com.norretra.next.data.RoamingRes
import com.norretra.next.data.ServiceEntity
import com.norretra.next.data.ServiceReq
import com.norretra.next.data.ServiceRest
import com.norretra.next.data.ServiceStatus
import com.norretra.next.data.TariffEntity
import com.norretra.next.data.TariffRest
import com.norretra.next.data.TariffServicesRest
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import com.norretra.next.framework.ioToMain
import com.norretra.next.framework.arch.database.upsert

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TariffServiceRepo @Inject constructor(db: AppDatabase, private val restApi: NextApi) {

    private val tariffDao: ITariff = db.tariffDao()
    private val serviceDao: IService = db.serviceDao()
    private val countryWithPriceDao: ICountryPrice = db.countryPriceDao()

    /**
     * A var so reinitSubject can swap in a fresh subject with no cached list; code holding the
     * earlier instance keeps that one.
     */
    var tariffSubject: BehaviorSubject<List<TariffEntity>> = BehaviorSubject.create()

    val serviceSubject: BehaviorSubject<List<ServiceEntity>> = BehaviorSubject.create()

    val countryPricesSubject: PublishSubject<RoamingRes.CountryWithPrice> = PublishSubject.create()
    val countryPricesSubjectList: BehaviorSubject<List<RoamingRes.CountryWithPrice>> = BehaviorSubject.create()

    init {
        tariffDao.subscribe()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .doOnNext { tariffSubject.onNext(it) }
            .subscribe()

        serviceDao.subscribe()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .doOnNext { serviceSubject.onNext(it) }
            .subscribe()


        // Single-row query, and Room's Flowable emits nothing while the table is empty, so the
        // list subject has no value until a row exists.
        countryWithPriceDao.subscribe()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .doOnNext { countryPricesSubjectList.onNext(it.countriesWithPrice) }
            .subscribe()
    }

    fun reinitSubject() {
        // The init pipeline reads tariffSubject on each emission, so the empty list Room emits
        // after the delete below lands in the new subject.
        tariffSubject = BehaviorSubject.create()
        tariffDao.nukeTable()
    }

    fun reload(): Single<TariffService> {
        // Subjects get the fresh lists at once, and the table rewrite then makes the DAO streams
        // emit them again. An API error skips all four steps.
        return restApi.getTariffs()
            .map(::map)
            .doOnSuccess {
                tariffSubject.onNext(it.tariffEntity)
                serviceSubject.onNext(it.serviceEntity)
                tariffDao.nukeAndInsert(it.tariffEntity)
                serviceDao.nukeAndInsert(it.serviceEntity)
            }
    }

    fun changeTariff(code: String): Completable {
        return restApi.changeTariffs(ServiceReq(code))
    }

    fun getPricesInCountries(tarifCode: String): Single<List<RoamingRes.CountryWithPrice>> {
        return restApi.getCountriesPrices(tarifCode)
            .doOnSuccess {
                // Fixed id 1 keeps a single row, matching the LIMIT 1 query that feeds
                // countryPricesSubjectList.
                upsert(countryWithPriceDao, CountryWithPriceEntity(
                    countriesWithPrice = it,
                    id = 1))
            }
            .ioToMain()
    }

    fun enableService(service: ServiceEntity): Completable {
        // The local copy is marked ACTIVATING only after the server call completes, and the table
        // change then reaches serviceSubject; a failed call leaves the row unchanged.
        return restApi.enableService(ServiceReq(service.code))
            .doOnComplete {
                upsert(serviceDao, service.copy(status = ServiceStatus.ACTIVATING))
            }
    }

    fun disableService(service: ServiceEntity): Completable {
        return restApi.disableService(service.code)
            .doOnComplete {
                upsert(serviceDao, service.copy(status = ServiceStatus.DEACTIVATING))
            }
    }

    private fun map(rest: TariffServicesRest): TariffService {
        return TariffService(
            tariffEntity = rest.tariffs.map(::map),
            serviceEntity = rest.services.map(::map)
        )
    }

    /**
     * The id is the code, so rows from successive reloads and upserts key on the same value.
     */
    private fun map(it: TariffRest) = TariffEntity(
        name = it.name,
        code = it.code,
        active = it.active,
        order = it.order,
        parameters = it.parameters,
        id = it.code
    )

    private fun map(it: ServiceRest) = ServiceEntity(
        name = it.name,
        code = it.code,
        order = it.order,
        description = it.description,
        active = it.active,
        status = it.status,
        id = it.code
    )
}
