// Stand-in for me.aartikov.alligator (not served): fragment navigation on the real FragmentManager. Commands run on
// the main thread against the bound NavigationContext; while none is bound (or its state is saved) they wait in a
// queue that bind() runs.
package me.aartikov.alligator;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.List;

import me.aartikov.alligator.animations.TransitionAnimation;
import me.aartikov.alligator.animations.providers.TransitionAnimationProvider;
import me.aartikov.alligator.listeners.ScreenResultListener;
import me.aartikov.alligator.listeners.ScreenSwitchingListener;
import me.aartikov.alligator.listeners.TransitionListener;
import me.aartikov.alligator.navigationfactories.NavigationFactory;
import me.aartikov.alligator.screenswitchers.FragmentScreenSwitcher;

/**
 * Every screen here becomes a fragment in the bound context's container, and a command that cannot
 * run (no container id, no fragment registered, or no such screen in the stack for goBackTo) is
 * only logged and dropped; alligator can also start activities and show dialog fragments for
 * screens registered that way, and passes navigation failures to a navigation error listener
 * instead.
 */
public class AndroidNavigator {
    private static final String LOG_TAG = "AndroidNavigator";

    private interface Command {
        void execute(NavigationContext context);
    }

    private final NavigationFactory navigationFactory;
    private final ScreenResolver screenResolver = new ScreenResolver();
    private final ArrayDeque<Command> pending = new ArrayDeque<>();
    private NavigationContext context;
    private boolean executing;
    private Handler mainHandler;

    public AndroidNavigator(@NonNull NavigationFactory navigationFactory) {
        this.navigationFactory = navigationFactory;
    }

    public NavigationFactory getNavigationFactory() { return navigationFactory; }

    public ScreenResolver getScreenResolver() { return screenResolver; }

    /** Binds the context and runs the commands that waited for one. */
    public void bind(@NonNull NavigationContext navigationContext) {
        if (!onMainThread(() -> bind(navigationContext))) return;
        context = navigationContext;
        executePending();
    }

    public void unbind() {
        if (!onMainThread(this::unbind)) return;
        context = null;
    }

    /** Puts screen's fragment on top of the container's stack. */
    public void goForward(@NonNull Screen screen) {
        enqueue(c -> {
            FragmentStack stack = stack(c);
            Fragment fragment = createFragment(screen);
            if (stack == null || fragment == null) return;
            Class<? extends Screen> from = ScreenResolver.screenClassOf(stack.getCurrentFragment());
            TransitionAnimation animation = animation(c, TransitionType.FORWARD, from, screen.getClass());
            stack.push(fragment, animation);
            notifyTransition(c, TransitionType.FORWARD, from, screen.getClass(), animation);
        });
    }

    /** Replaces the top of the stack with screen. */
    public void replace(@NonNull Screen screen) {
        enqueue(c -> {
            FragmentStack stack = stack(c);
            Fragment fragment = createFragment(screen);
            if (stack == null || fragment == null) return;
            Class<? extends Screen> from = ScreenResolver.screenClassOf(stack.getCurrentFragment());
            TransitionAnimation animation = animation(c, TransitionType.REPLACE, from, screen.getClass());
            stack.replace(fragment, animation);
            notifyTransition(c, TransitionType.REPLACE, from, screen.getClass(), animation);
        });
    }

    /** Clears the container and shows screen alone. */
    public void reset(@NonNull Screen screen) {
        enqueue(c -> {
            FragmentStack stack = stack(c);
            Fragment fragment = createFragment(screen);
            if (stack == null || fragment == null) return;
            Class<? extends Screen> from = ScreenResolver.screenClassOf(stack.getCurrentFragment());
            TransitionAnimation animation = animation(c, TransitionType.RESET, from, screen.getClass());
            stack.reset(fragment, animation);
            notifyTransition(c, TransitionType.RESET, from, screen.getClass(), animation);
        });
    }

    /** Pops the top screen; with only one screen in the container the activity finishes. */
    public void goBack() {
        enqueue(c -> back(c, null, false));
    }

    /** Pops the top screen and hands result to the screen result listener (or to the fragment now on top). */
    public void goBackWithResult(@NonNull ScreenResult result) {
        enqueue(c -> back(c, result, true));
    }

    /** Pops every screen above the topmost one of screenClass; does nothing when there is none in the stack. */
    public void goBackTo(@NonNull Class<? extends Screen> screenClass) {
        enqueue(c -> {
            FragmentStack stack = stack(c);
            if (stack == null) return;
            List<Fragment> fragments = stack.getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                if (screenClass == ScreenResolver.screenClassOf(fragments.get(i))) {
                    if (i == fragments.size() - 1) return;
                    Class<? extends Screen> from = ScreenResolver.screenClassOf(fragments.get(fragments.size() - 1));
                    TransitionAnimation animation = animation(c, TransitionType.BACK, from, screenClass);
                    stack.popTo(i, animation);
                    notifyTransition(c, TransitionType.BACK, from, screenClass, animation);
                    return;
                }
            }
            Log.w(LOG_TAG, "goBackTo: no " + screenClass.getName() + " in the stack");
        });
    }

    /** Shows screen through the bound context's screen switcher and tells the screen switching listener. */
    public void switchTo(@NonNull Screen screen) {
        enqueue(c -> {
            FragmentScreenSwitcher switcher = c.getScreenSwitcher();
            if (switcher == null) {
                Log.e(LOG_TAG, "switchTo: the navigation context has no screen switcher");
                return;
            }
            Screen from = screenResolver.getScreenOrNull(switcher.getCurrentFragment());
            switcher.switchTo(screen, null);
            ScreenSwitchingListener listener = c.getScreenSwitchingListener();
            if (listener != null) listener.onScreenSwitched(from, screen);
        });
    }

    private void back(NavigationContext c, @Nullable ScreenResult result, boolean withResult) {
        FragmentStack stack = stack(c);
        if (stack == null) return;
        List<Fragment> fragments = stack.getFragments();
        Class<? extends Screen> from = fragments.isEmpty() ? null
                : ScreenResolver.screenClassOf(fragments.get(fragments.size() - 1));
        if (fragments.size() < 2) {
            notifyTransition(c, TransitionType.BACK, from, null, TransitionAnimation.DEFAULT);
            c.getActivity().finish();
            return;
        }
        Class<? extends Screen> to = ScreenResolver.screenClassOf(fragments.get(fragments.size() - 2));
        TransitionAnimation animation = animation(c, TransitionType.BACK, from, to);
        stack.popTo(fragments.size() - 2, animation);
        notifyTransition(c, TransitionType.BACK, from, to, animation);
        if (withResult) {
            // A transition listener may have rebound the navigator; the context bound now gets the result.
            NavigationContext current = context != null ? context : c;
            ScreenResultListener listener = current.getScreenResultListener();
            if (listener == null) {
                Fragment top = stack.getCurrentFragment();
                listener = top instanceof ScreenResultListener ? (ScreenResultListener) top : null;
            }
            if (listener != null) listener.onScreenResult(from, result);
        }
    }

    @Nullable
    private FragmentStack stack(NavigationContext c) {
        if (c.getContainerId() == 0) {
            Log.e(LOG_TAG, "The navigation context has no container id; command dropped");
            return null;
        }
        return new FragmentStack(c.getFragmentManager(), c.getContainerId());
    }

    @Nullable
    private Fragment createFragment(Screen screen) {
        Fragment fragment = navigationFactory.createFragment(screen);
        if (fragment == null) {
            Log.e(LOG_TAG, "No fragment is registered for " + screen.getClass().getName() + "; command dropped");
        }
        return fragment;
    }

    private static TransitionAnimation animation(NavigationContext c, TransitionType type,
                                                 @Nullable Class<? extends Screen> from,
                                                 @Nullable Class<? extends Screen> to) {
        TransitionAnimationProvider provider = c.getTransitionAnimationProvider();
        TransitionAnimation animation = provider == null ? null : provider.getAnimation(type, from, to, false, null);
        return animation == null ? TransitionAnimation.DEFAULT : animation;
    }

    private static void notifyTransition(NavigationContext c, TransitionType type,
                                         @Nullable Class<? extends Screen> from,
                                         @Nullable Class<? extends Screen> to, TransitionAnimation animation) {
        TransitionListener listener = c.getTransitionListener();
        if (listener != null) listener.onScreenTransition(type, from, to, animation != TransitionAnimation.DEFAULT);
    }

    private void enqueue(Command command) {
        if (!onMainThread(() -> enqueue(command))) return;
        pending.add(command);
        executePending();
    }

    private void executePending() {
        if (executing) return; // a listener called back into the navigator: the running loop picks it up
        executing = true;
        try {
            while (!pending.isEmpty() && canExecute()) {
                pending.poll().execute(context);
            }
        } finally {
            executing = false;
        }
    }

    private boolean canExecute() {
        NavigationContext c = context;
        return c != null && !c.getActivity().isFinishing() && !c.getFragmentManager().isDestroyed()
                && !c.getFragmentManager().isStateSaved();
    }

    /** True when already on the main thread; otherwise posts action there and returns false. */
    private boolean onMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) return true;
        synchronized (this) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(action);
        return false;
    }
}
