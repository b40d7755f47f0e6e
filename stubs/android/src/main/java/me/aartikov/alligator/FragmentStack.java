// Stand-in for me.aartikov.alligator (not served): the screen stack of one fragment container, kept in the
// FragmentManager itself (fragments tagged by stack index; all but the top detached), so it survives recreation.
package me.aartikov.alligator;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import me.aartikov.alligator.animations.TransitionAnimation;

final class FragmentStack {
    private static final String TAG_PREFIX = "me.aartikov.alligator.STACK_";

    private final FragmentManager fragmentManager;
    private final int containerId;

    FragmentStack(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    private String tag(int index) {
        return TAG_PREFIX + containerId + "_" + index;
    }

    /** Bottom first. */
    List<Fragment> getFragments() {
        List<Fragment> result = new ArrayList<>();
        for (int i = 0; ; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(tag(i));
            if (fragment == null || fragment.isRemoving()) return result;
            result.add(fragment);
        }
    }

    @Nullable
    Fragment getCurrentFragment() {
        List<Fragment> fragments = getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    void push(Fragment fragment, TransitionAnimation animation) {
        List<Fragment> fragments = getFragments();
        FragmentTransaction transaction = begin(animation);
        if (!fragments.isEmpty()) transaction.detach(fragments.get(fragments.size() - 1));
        transaction.add(containerId, fragment, tag(fragments.size()));
        transaction.commitNow();
    }

    /** Removes fragments above index and shows the one at index. */
    void popTo(int index, TransitionAnimation animation) {
        List<Fragment> fragments = getFragments();
        FragmentTransaction transaction = begin(animation);
        for (int i = fragments.size() - 1; i > index; i--) transaction.remove(fragments.get(i));
        transaction.attach(fragments.get(index));
        transaction.commitNow();
    }

    void replace(Fragment fragment, TransitionAnimation animation) {
        List<Fragment> fragments = getFragments();
        FragmentTransaction transaction = begin(animation);
        int index = Math.max(fragments.size() - 1, 0);
        if (!fragments.isEmpty()) transaction.remove(fragments.get(index));
        transaction.add(containerId, fragment, tag(index));
        transaction.commitNow();
    }

    /** Removes the whole stack and anything else in the container, then shows fragment alone. */
    void reset(Fragment fragment, TransitionAnimation animation) {
        Set<Fragment> old = new LinkedHashSet<>(getFragments());
        for (Fragment f : fragmentManager.getFragments()) {
            if (f != null && f.getId() == containerId && !f.isRemoving()) old.add(f);
        }
        FragmentTransaction transaction = begin(animation);
        for (Fragment f : old) transaction.remove(f);
        transaction.add(containerId, fragment, tag(0));
        transaction.commitNow();
    }

    private FragmentTransaction begin(TransitionAnimation animation) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        animation.applyBeforeFragmentTransactionExecuted(transaction);
        return transaction;
    }
}
