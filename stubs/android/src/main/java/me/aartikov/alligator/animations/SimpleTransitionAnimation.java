// Stand-in for me.aartikov.alligator (not served): enter/exit animation resources set on the fragment transaction.
package me.aartikov.alligator.animations;

import androidx.annotation.AnimRes;
import androidx.fragment.app.FragmentTransaction;

/**
 * Sets the stored enter and exit animation resources on the fragment transaction.
 */
public class SimpleTransitionAnimation implements TransitionAnimation {
    private final int enterAnimation;
    private final int exitAnimation;

    public SimpleTransitionAnimation(@AnimRes int enterAnimation, @AnimRes int exitAnimation) {
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
    }

    public int getEnterAnimation() { return enterAnimation; }

    public int getExitAnimation() { return exitAnimation; }

    @Override
    public void applyBeforeFragmentTransactionExecuted(FragmentTransaction transaction) {
        transaction.setCustomAnimations(enterAnimation, exitAnimation);
    }
}
