package com.norretra.next.framework

import com.norretra.next.AppTest
import com.norretra.next.framework.arch.lifecycleLazy
import org.junit.Assert.assertEquals
import org.junit.Test

/** A lifecycleLazy value made for an owner already past the chosen state is there at once. */
class LifecycleLazyTest : AppTest() {

    @Test
    fun aValueMadeForAnOwnerAlreadyCreatedIsThere() {
        start()
        val value by activity.lifecycleLazy { "ready" }
        assertEquals("ready", value)
    }
}
