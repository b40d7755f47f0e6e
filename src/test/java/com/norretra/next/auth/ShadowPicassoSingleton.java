package com.norretra.next.auth;

import com.squareup.picasso.Picasso;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Picasso as the tests of this package run it: the app registers its Picasso as the process-wide
 * singleton, which Picasso allows once a process, and each test starts the app anew in the same JVM;
 * here a later registration replaces the earlier one.
 */
@Implements(Picasso.class)
public class ShadowPicassoSingleton {
    @Implementation
    protected static void setSingletonInstance(Picasso picasso) {
        // Writing the static field directly skips Picasso's own check against an earlier instance,
        // so the last call wins.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", picasso);
    }
}
