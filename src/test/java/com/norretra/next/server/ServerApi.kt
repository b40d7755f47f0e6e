package com.norretra.next.server

import com.norretra.next.NextApplication
import com.norretra.next.data.ApiErrors
import com.norretra.next.environment.datasources.NextApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import retrofit2.HttpException
import toothpick.Toothpick

/** The app's own NextApi, from the app scope. */
val appApi: NextApi get() = Toothpick.openScope(NextApplication.appScope).getInstance(NextApi::class.java)

/** The refusal of a call: its HTTP status and the ApiErrors the body holds, read as the app reads them. */
class Refusal(val http: Int, val errors: List<ApiErrors>) {
    val error get() = errors.single()
    val code get() = error.extra?.get("code")
}

fun refusal(call: () -> Any?): Refusal {
    val e = try {
        call()
        null
    } catch (e: HttpException) {
        e
    } ?: throw AssertionError("the call was not refused")
    val adapter = Moshi.Builder().build()
        .adapter<List<ApiErrors>>(Types.newParameterizedType(List::class.java, ApiErrors::class.java))
    return Refusal(e.code(), adapter.fromJson(e.response()!!.errorBody()!!.string())!!)
}
