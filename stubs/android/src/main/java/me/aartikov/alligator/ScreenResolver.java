// Stand-in for me.aartikov.alligator (not served): finds the Screen a fragment was created for (kept in its arguments).
package me.aartikov.alligator;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

public class ScreenResolver {
    static final String KEY_SCREEN = "me.aartikov.alligator.KEY_SCREEN";

    /** Stores screen in a fragment's arguments; the screen must be Parcelable or Serializable. */
    public static void putScreen(@NonNull Bundle arguments, @NonNull Screen screen) {
        if (screen instanceof Parcelable) {
            arguments.putParcelable(KEY_SCREEN, (Parcelable) screen);
        } else if (screen instanceof Serializable) {
            arguments.putSerializable(KEY_SCREEN, (Serializable) screen);
        } else {
            throw new IllegalArgumentException(screen.getClass().getName() + " must be Parcelable or Serializable");
        }
    }

    /** The screen fragment was created for; throws when the fragment was not created by the navigator. */
    @NonNull
    public Screen getScreen(@NonNull Fragment fragment) {
        Screen screen = getScreenOrNull(fragment);
        if (screen == null) {
            throw new IllegalArgumentException(fragment.getClass().getName() + " holds no screen in its arguments");
        }
        return screen;
    }

    @Nullable
    public static Screen getScreenOrNull(@Nullable Fragment fragment) {
        Bundle arguments = fragment == null ? null : fragment.getArguments();
        if (arguments == null) return null;
        arguments.setClassLoader(fragment.getClass().getClassLoader());
        Object value = arguments.get(KEY_SCREEN);
        return value instanceof Screen ? (Screen) value : null;
    }

    @Nullable
    static Class<? extends Screen> screenClassOf(@Nullable Fragment fragment) {
        Screen screen = getScreenOrNull(fragment);
        return screen == null ? null : screen.getClass();
    }
}
