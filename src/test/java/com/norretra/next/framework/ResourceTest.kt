package com.norretra.next.framework

import com.norretra.next.framework.data.Resource
import com.norretra.next.framework.data.onEmpty
import com.norretra.next.framework.data.onError
import com.norretra.next.framework.data.onLoading
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.data.orElse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** A Resource chain runs exactly the branch of the state it holds. */
class ResourceTest {

    /** Runs the whole chain on the resource and lists the branches taken, with what each got. */
    private fun <T> branches(resource: Resource<T>): List<String> {
        val taken = mutableListOf<String>()
        val out = resource
            .onSuccess { taken += "success:$it" }
            .onError { taken += "error:$it" }
            .onLoading { taken += "loading" }
            .onEmpty { taken += "empty" }
        // Each on* step returns its receiver, so the calls can be chained.
        assertSame("the chain hands on the resource itself", resource, out)
        return taken
    }

    @Test
    fun successTakesOnlyTheSuccessBranchWithItsData() {
        assertEquals(listOf("success:42"), branches(Resource.Success(42)))
        // For a success, orElse returns the data and ignores the default.
        assertEquals(42, Resource.Success(42).orElse(0))
    }

    @Test
    fun errorTakesOnlyTheErrorBranchWithTheMessage() {
        assertEquals(listOf("error:No connection"), branches<Int>(Resource.Error(RuntimeException("No connection"))))
        // An error without a message still hands on something readable: the throwable's name.
        assertEquals(listOf("error:java.lang.IllegalStateException"), branches<Int>(Resource.Error(IllegalStateException())))
        // The cast gives the resource an Int type, so orElse can take an Int default.
        assertEquals(7, (Resource.Error(RuntimeException("x")) as Resource<Int>).orElse(7))
    }

    @Test
    fun loadingAndEmptyTakeOnlyTheirOwnBranch() {
        assertEquals(listOf("loading"), branches<Int>(Resource.Loading))
        assertEquals(listOf("empty"), branches<Int>(Resource.Empty))
        // Loading and Empty are single objects shared by every type, so they are cast to get an
        // Int default.
        assertEquals(-1, (Resource.Loading as Resource<Int>).orElse(-1))
        assertEquals(-1, (Resource.Empty as Resource<Int>).orElse(-1))
    }

    @Test
    fun mapChangesTheDataOfASuccessAndKeepsEveryOtherState() {
        // A success maps to a new Success, compared by equals.
        assertEquals(Resource.Success("42!"), Resource.Success(42).map { "$it!" })
        val error = Resource.Error(RuntimeException("boom"))
        var mapped = false
        // assertSame: every state other than a success comes back as the same instance, not a
        // copy.
        assertSame(error, (error as Resource<Int>).map { mapped = true; it + 1 })
        assertSame(Resource.Loading, (Resource.Loading as Resource<Int>).map { mapped = true; it + 1 })
        assertSame(Resource.Empty, (Resource.Empty as Resource<Int>).map { mapped = true; it + 1 })
        // One flag is shared by all three calls, so a map run on any of them fails this.
        assertEquals("map runs only on a success", false, mapped)
        // A mapped error still takes the error branch with its message.
        assertEquals(listOf("error:boom"), branches((error as Resource<Int>).map { it + 1 }))
    }
}
