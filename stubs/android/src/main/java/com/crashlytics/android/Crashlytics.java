// Stand-in for Crashlytics (com.crashlytics.android; plain stand-in, nothing is sent): keeps the log lines and user id in memory.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class Crashlytics extends Kit {
    /** The newest lines kept; older ones are dropped. */
    public static final int MAX_LINES = 1000;

    private static final Deque<String> lines = new ArrayDeque<>();
    private static volatile String userIdentifier;

    public static void log(String msg) {
        synchronized (lines) {
            if (lines.size() == MAX_LINES) lines.removeFirst();
            lines.addLast(String.valueOf(msg));
        }
    }

    public static void setUserIdentifier(String identifier) { userIdentifier = identifier; }

    public static String getUserIdentifier() { return userIdentifier; }

    /** The lines logged so far, oldest first. */
    public static List<String> getLogLines() {
        synchronized (lines) {
            return new ArrayList<>(lines);
        }
    }

    public static void clearLog() {
        synchronized (lines) {
            lines.clear();
        }
    }
}
