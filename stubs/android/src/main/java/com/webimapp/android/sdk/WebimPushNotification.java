// Stand-in for the chat SDK com.webimapp.android.sdk (its server can't be had): a chat push as parsed by Webim.parseFcmPushNotification.
package com.webimapp.android.sdk;

import java.util.Collections;
import java.util.List;

public final class WebimPushNotification {
    public enum NotificationType { OPERATOR_MESSAGE, OPERATOR_FILE }

    private final NotificationType type;
    private final List<String> params;

    WebimPushNotification(NotificationType type, List<String> params) {
        this.type = type;
        this.params = Collections.unmodifiableList(params);
    }

    public NotificationType getType() { return type; }

    /** [0] the operator's name, [1] the text (blank for a file). */
    public List<String> getParams() { return params; }
}
