package com.norretra.next.framework.data

/**
 * A value on its way: loading, loaded, empty or failed.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    object Loading : Resource<Nothing>()
    object Empty : Resource<Nothing>()
    data class Error(val throwable: Throwable) : Resource<Nothing>()

    /**
     * Maps the payload of a success; the other states pass through as they are.
     */
    fun <R> map(f: (T) -> R): Resource<R> = when (this) {
        is Success -> Success(f(data))
        is Loading -> Loading
        is Empty -> Empty
        is Error -> this
    }
}

infix fun <T> Resource<T>.onSuccess(f: (T) -> Unit): Resource<T> {
    if (this is Resource.Success) f(data)
    return this
}

@JvmName("onSuccessOf")
fun <T> onSuccess(resource: Resource<T>, f: (T) -> Unit): Resource<T> = resource.onSuccess(f)

/**
 * Hands on the error's message.
 */
infix fun <T> Resource<T>.onError(f: (String) -> Unit): Resource<T> {
    if (this is Resource.Error) f(throwable.localizedMessage ?: throwable.toString())
    return this
}

infix fun <T> Resource<T>.onLoading(f: () -> Unit): Resource<T> {
    if (this is Resource.Loading) f()
    return this
}

infix fun <T> Resource<T>.onEmpty(f: () -> Unit): Resource<T> {
    if (this is Resource.Empty) f()
    return this
}

/**
 * The value of a success, else the default.
 */
fun <T> Resource<T>.orElse(default: T): T = if (this is Resource.Success) data else default
