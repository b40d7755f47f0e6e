// Stand-in for the chat SDK com.webimapp.android.sdk (its server can't be had): the entry point, session builder and push parser the app calls.
package com.webimapp.android.sdk;

import android.content.Context;
import android.os.Looper;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;

public final class Webim {
    private Webim() {}

    public enum PushSystem { FCM }

    public static SessionBuilder newSessionBuilder() {
        return new SessionBuilder();
    }

    /**
     * Parses the FCM data map as the app passes it (the map's toString form, "{type=OPERATOR_MESSAGE,
     * params=["Anna","Hello"]}"). A chat push carries {@code type}, one of {@link WebimPushNotification.NotificationType}'s
     * names, and {@code params}, a JSON array of strings (operator name, then the text; blank for a file).
     * Any other push (no such type, e.g. the app's own numeric types) gives null.
     */
    @Nullable
    public static WebimPushNotification parseFcmPushNotification(String data) {
        if (data == null) return null;
        Map<String, String> map = parseMapString(data.trim());
        String type = map.get("type");
        if (type == null) return null;
        WebimPushNotification.NotificationType notificationType;
        try {
            notificationType = WebimPushNotification.NotificationType.valueOf(type.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
        List<String> params = new ArrayList<>();
        String rawParams = map.get("params");
        if (rawParams != null) {
            try {
                JSONArray array = new JSONArray(rawParams);
                for (int i = 0; i < array.length(); i++) params.add(array.isNull(i) ? "" : array.getString(i));
            } catch (JSONException e) {
                return null;
            }
        }
        return new WebimPushNotification(notificationType, params);
    }

    private static final Pattern ENTRY_START = Pattern.compile("(?:^|, )([A-Za-z_][A-Za-z0-9_.\\-]*)=");

    /** "{a=1, b=[...]}" to a map; a JSON value split at an inner ", key=" is joined back until it parses. */
    private static Map<String, String> parseMapString(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s.startsWith("{") && s.endsWith("}")) s = s.substring(1, s.length() - 1);
        List<int[]> starts = new ArrayList<>(); // {entry start, value start}
        Matcher m = ENTRY_START.matcher(s);
        while (m.find()) starts.add(new int[] {m.start(1), m.end(), m.start()});
        for (int i = 0; i < starts.size(); i++) {
            int[] e = starts.get(i);
            String key = s.substring(e[0], e[1] - 1);
            int j = i + 1;
            String value = s.substring(e[1], j < starts.size() ? starts.get(j)[2] : s.length());
            if (value.startsWith("[")) {
                while (!isJsonArray(value) && j < starts.size()) {
                    j++;
                    value = s.substring(e[1], j < starts.size() ? starts.get(j)[2] : s.length());
                }
                i = j - 1;
            }
            out.put(key, value);
        }
        return out;
    }

    private static boolean isJsonArray(String value) {
        try {
            new JSONArray(value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** Every setter returns the builder; build() gives a session whose conversation lives in memory. */
    public static final class SessionBuilder {
        private Context context;
        private FatalErrorHandler errorHandler;
        private String accountName;
        private String location;
        private PushSystem pushSystem;
        private String pushToken;
        private String visitorFieldsJson;

        SessionBuilder() {}

        public SessionBuilder setContext(Context context) { this.context = context; return this; }
        public SessionBuilder setErrorHandler(FatalErrorHandler errorHandler) { this.errorHandler = errorHandler; return this; }
        public SessionBuilder setAccountName(String accountName) { this.accountName = accountName; return this; }
        public SessionBuilder setLocation(String location) { this.location = location; return this; }
        public SessionBuilder setPushSystem(PushSystem pushSystem) { this.pushSystem = pushSystem; return this; }
        public SessionBuilder setPushToken(String pushToken) { this.pushToken = pushToken; return this; }
        public SessionBuilder setVisitorFieldsJson(String visitorFieldsJson) { this.visitorFieldsJson = visitorFieldsJson; return this; }

        public WebimSession build() {
            if (context == null) throw new IllegalArgumentException("context must be set");
            if (accountName == null || accountName.isEmpty()) throw new IllegalArgumentException("account name must be set");
            if (location == null || location.isEmpty()) throw new IllegalArgumentException("location must be set");
            Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
            return new WebimSession(looper, accountName, location, pushSystem, pushToken, visitorFieldsJson, errorHandler);
        }
    }
}
