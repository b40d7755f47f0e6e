// Stand-in for the chat SDK com.webimapp.android.sdk (its server can't be had): reads the session's in-memory conversation.
package com.webimapp.android.sdk;

import java.util.List;

/** Answers with the conversation as it stands, oldest first, on the session's looper. */
public final class MessageTracker {
    private final WebimSession session;

    MessageTracker(WebimSession session) { this.session = session; }

    public void getLastMessages(int limit, GetMessagesCallback callback) {
        if (limit <= 0) throw new IllegalArgumentException("limit must be positive");
        List<Message> all = session.snapshot();
        List<Message> last = all.subList(Math.max(0, all.size() - limit), all.size());
        session.handler.post(() -> callback.receive(last));
    }

    public void getAllMessages(GetMessagesCallback callback) {
        List<Message> all = session.snapshot();
        session.handler.post(() -> callback.receive(all));
    }

    public interface GetMessagesCallback {
        void receive(List<Message> messages);
    }
}
