package com.norretra.next.framework.arch

import java.io.Serializable

/**
 * A lazy value that is already there; what UnsafeLazyImpl serializes to.
 */
class InitializedLazyImpl<out T>(override val value: T) : Lazy<T>, Serializable {
    override fun isInitialized(): Boolean = true

    /**
     * Prints the value itself. A null value prints "null".
     */
    override fun toString(): String = value.toString()
}
