// Stand-in for Fabric (io.fabric.sdk.android; plain stand-in, nothing is sent): keeps the kits it was given.
package io.fabric.sdk.android;

import android.content.Context;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Fabric {
    private static volatile Fabric singleton;

    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    /** The first call wins; later calls return the same instance. */
    public static Fabric with(Context context, Kit... kits) {
        synchronized (Fabric.class) {
            if (singleton == null) {
                // Kits are only stored here, never initialized as real Fabric does.
                singleton = new Fabric(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                        Collections.unmodifiableList(Arrays.asList(kits)));
            }
            return singleton;
        }
    }

    public static boolean isInitialized() { return singleton != null; }

    public List<Kit> getKits() { return kits; }

    public Context getContext() { return context; }
}
