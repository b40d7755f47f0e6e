/*
 * Checks ConflatedState against a lifecycle owner driven by hand. Holder writes through the
 * property delegate, each subscribe call observes with a new Owner set to a given lifecycle state,
 * and idle runs the main looper so queued deliveries reach the observer. Every write in these
 * tests is followed by an idle before its value is checked.
 */
package com.norretra.next.framework

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.norretra.next.framework.arch.ConflatedState
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** ConflatedState, the state channel of every view model: a new subscriber gets the latest state only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConflatedStateTest {

    private class Holder {
        val channel = ConflatedState<Int>()
        /**
         * Reading and writing state goes through the channel as a delegate, so each assignment is
         * a new state.
         */
        var state: Int by channel
    }

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    private val holder = Holder()

    /**
     * Runs the tasks queued on the main looper; every assertion on received follows an idle.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Observes with a fresh owner brought to the given state; returns what the observer received. */
    private fun subscribe(state: Lifecycle.State, disposables: CompositeDisposable = CompositeDisposable()): Pair<Owner, MutableList<Int>> {
        val owner = Owner()
        val received = mutableListOf<Int>()
        // A new LifecycleRegistry starts in INITIALIZED, so that state needs no move.
        if (state != Lifecycle.State.INITIALIZED) owner.registry.currentState = state
        holder.channel.observe(owner, { received += it }, disposables)
        return owner to received
    }

    @Test
    fun aNewSubscriberGetsOnlyTheLatestStateThenEveryNewOne() {
        holder.state = 1
        holder.state = 2
        holder.state = 3
        assertEquals(3, holder.state)

        val (owner, received) = subscribe(Lifecycle.State.INITIALIZED)
        idle()
        // An owner still in INITIALIZED gets nothing; the latest state 3 arrives once it reaches
        // CREATED, and 1 and 2 never do.
        assertEquals("nothing before the owner is created", emptyList<Int>(), received)

        owner.registry.currentState = Lifecycle.State.CREATED
        idle()
        assertEquals(listOf(3), received)

        holder.state = 4
        idle()
        holder.state = 5
        idle()
        assertEquals(listOf(3, 4, 5), received)
    }

    @Test
    fun aSubscriberJoiningLaterGetsTheLatestStateOnlyWhileTheFirstGotThemAll() {
        holder.state = 1
        val (_, first) = subscribe(Lifecycle.State.CREATED)
        idle()
        for (value in 2..5) {
            holder.state = value
            idle()
        }
        val (_, second) = subscribe(Lifecycle.State.CREATED)
        idle()
        assertEquals(listOf(1, 2, 3, 4, 5), first)
        // The first observer saw each write because an idle followed it; the one joining
        // afterwards gets 5 only.
        assertEquals(listOf(5), second)
    }

    @Test
    fun anOwnerAlreadyStartedGetsTheLatestStateOnce() {
        holder.state = 1
        holder.state = 2
        val (owner, received) = subscribe(Lifecycle.State.RESUMED)
        idle()
        assertEquals(listOf(2), received)
        holder.state = 3
        idle()
        assertEquals(listOf(2, 3), received)
        assertEquals(Lifecycle.State.RESUMED, owner.registry.currentState)
    }

    @Test
    fun nothingArrivesAfterTheOwnerIsDestroyedAndItsDisposablesAreCleared() {
        holder.state = 1
        // Seeded with one empty disposable, so that a size of 0 at the end shows the set was
        // cleared, not merely left empty.
        val disposables = CompositeDisposable(io.reactivex.disposables.Disposables.empty())
        val (owner, received) = subscribe(Lifecycle.State.STARTED, disposables)
        idle()
        // Destroyed before the write of 2, so only 1 may reach this observer.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        holder.state = 2
        idle()
        assertEquals(listOf(1), received)
        assertEquals(0, disposables.size())
        // The state itself is still there for the next subscriber.
        val (_, next) = subscribe(Lifecycle.State.CREATED)
        idle()
        // The value written after the destroy is kept and reaches the next subscriber.
        assertEquals(listOf(2), next)
    }
}
