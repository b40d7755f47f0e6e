// Stand-in for me.aartikov.alligator (not served): an animation applied to the fragment transaction of a transition.
package me.aartikov.alligator.animations;

import androidx.fragment.app.FragmentTransaction;

public interface TransitionAnimation {
    /** No animation. */
    TransitionAnimation DEFAULT = transaction -> { };

    /** Called on the transaction before any fragment is added, removed, attached or detached. */
    void applyBeforeFragmentTransactionExecuted(FragmentTransaction transaction);
}
