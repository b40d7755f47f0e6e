// Stand-in for me.aartikov.alligator (not served): what the navigator acts on while bound — the activity, the
// fragment container its stack commands use, the screen switcher, the animation provider and the listeners.
package me.aartikov.alligator;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.aartikov.alligator.animations.providers.TransitionAnimationProvider;
import me.aartikov.alligator.listeners.ScreenResultListener;
import me.aartikov.alligator.listeners.ScreenSwitchingListener;
import me.aartikov.alligator.listeners.TransitionListener;
import me.aartikov.alligator.screenswitchers.FragmentScreenSwitcher;

public class NavigationContext {
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final FragmentScreenSwitcher screenSwitcher;
    private final TransitionAnimationProvider transitionAnimationProvider;
    private final TransitionListener transitionListener;
    private final ScreenSwitchingListener screenSwitchingListener;
    private final ScreenResultListener screenResultListener;

    private NavigationContext(Builder builder) {
        activity = builder.activity;
        fragmentManager = builder.fragmentManager != null ? builder.fragmentManager : activity.getSupportFragmentManager();
        containerId = builder.containerId;
        screenSwitcher = builder.screenSwitcher;
        transitionAnimationProvider = builder.transitionAnimationProvider;
        transitionListener = builder.transitionListener;
        screenSwitchingListener = builder.screenSwitchingListener;
        screenResultListener = builder.screenResultListener;
    }

    @NonNull public FragmentActivity getActivity() { return activity; }
    @NonNull public FragmentManager getFragmentManager() { return fragmentManager; }
    public int getContainerId() { return containerId; }
    @Nullable public FragmentScreenSwitcher getScreenSwitcher() { return screenSwitcher; }
    @Nullable public TransitionAnimationProvider getTransitionAnimationProvider() { return transitionAnimationProvider; }
    @Nullable public TransitionListener getTransitionListener() { return transitionListener; }
    @Nullable public ScreenSwitchingListener getScreenSwitchingListener() { return screenSwitchingListener; }
    @Nullable public ScreenResultListener getScreenResultListener() { return screenResultListener; }

    /**
     * Unlike alligator's builder, which takes the navigation factory along with the activity and
     * sets the fragment manager and container together, this one takes the activity alone and sets
     * them separately; build() checks nothing, so a context left without a container id has its
     * stack commands dropped by the navigator.
     */
    public static class Builder {
        private final FragmentActivity activity;
        private FragmentManager fragmentManager;
        private int containerId;
        private FragmentScreenSwitcher screenSwitcher;
        private TransitionAnimationProvider transitionAnimationProvider;
        private TransitionListener transitionListener;
        private ScreenSwitchingListener screenSwitchingListener;
        private ScreenResultListener screenResultListener;

        public Builder(@NonNull FragmentActivity activity) {
            this.activity = activity;
        }

        /** The container stack commands (goForward, replace, reset, goBack…) put fragments into. */
        public Builder containerId(@IdRes int containerId) {
            this.containerId = containerId;
            return this;
        }

        /** The manager of that container; the activity's support fragment manager when not set. */
        public Builder fragmentManager(@NonNull FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            return this;
        }

        public Builder screenSwitcher(@Nullable FragmentScreenSwitcher screenSwitcher) {
            this.screenSwitcher = screenSwitcher;
            return this;
        }

        public Builder transitionAnimationProvider(@Nullable TransitionAnimationProvider provider) {
            this.transitionAnimationProvider = provider;
            return this;
        }

        public Builder transitionListener(@Nullable TransitionListener listener) {
            this.transitionListener = listener;
            return this;
        }

        public Builder screenSwitchingListener(@Nullable ScreenSwitchingListener listener) {
            this.screenSwitchingListener = listener;
            return this;
        }

        public Builder screenResultListener(@Nullable ScreenResultListener listener) {
            this.screenResultListener = listener;
            return this;
        }

        public NavigationContext build() {
            return new NavigationContext(this);
        }
    }
}
