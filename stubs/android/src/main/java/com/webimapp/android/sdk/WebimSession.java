// Stand-in for the chat SDK com.webimapp.android.sdk (its server can't be had): a session that keeps the visitor's conversation in memory.
package com.webimapp.android.sdk;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/**
 * One visitor's conversation, held for this session only. What the visitor sends is added as SENDING and
 * turns SENT after {@link #SEND_DELAY_MS} (the stand-in for the server's round trip); nothing else ever
 * arrives, since no operator exists. Listeners and callbacks run on the looper of the thread that built
 * the session.
 */
public final class WebimSession {
    public static final long SEND_DELAY_MS = 100;

    final Handler handler;
    final List<Message> messages = new ArrayList<>();
    final List<MessageListener> listeners = new ArrayList<>();
    private final MessageStream stream;
    private final String accountName;
    private final String location;
    private final Webim.PushSystem pushSystem;
    private final String visitorFieldsJson;
    private final FatalErrorHandler errorHandler;
    private String pushToken;
    private boolean paused = true;
    private boolean destroyed;

    WebimSession(Looper looper, String accountName, String location, Webim.PushSystem pushSystem,
                 String pushToken, String visitorFieldsJson, FatalErrorHandler errorHandler) {
        this.handler = new Handler(looper);
        this.accountName = accountName;
        this.location = location;
        this.pushSystem = pushSystem;
        this.pushToken = pushToken;
        this.visitorFieldsJson = visitorFieldsJson;
        this.errorHandler = errorHandler;
        this.stream = new MessageStream(this);
    }

    public MessageStream getStream() { return stream; }

    /**
     * Once destroyed, this stays paused without complaint, and any thread may call it. The Webim
     * SDK instead throws IllegalStateException for a destroyed session or a call from a thread
     * other than the one that built it.
     */
    public synchronized void resume() { if (!destroyed) paused = false; }

    public synchronized void pause() { paused = true; }

    public synchronized boolean isPaused() { return paused; }

    public synchronized void setPushToken(String pushToken) { this.pushToken = pushToken; }

    public synchronized String getPushToken() { return pushToken; }

    public String getVisitorFieldsJson() { return visitorFieldsJson; }

    public synchronized boolean isDestroyed() { return destroyed; }

    /** Ends the session and forgets the visitor's conversation; the listeners hear allMessagesRemoved. */
    public void destroyWithClearVisitorData() {
        final List<MessageListener> toNotify;
        synchronized (this) {
            if (destroyed) return;
            destroyed = true;
            paused = true;
            messages.clear();
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
        }
        handler.removeCallbacksAndMessages(null);
        for (MessageListener l : toNotify) l.allMessagesRemoved();
    }

    synchronized List<Message> snapshot() { return new ArrayList<>(messages); }

    /** Adds a visitor's message and, after the round trip, marks it sent (changed is called with both). */
    void addAndSend(final Message sending, final Runnable afterSent) {
        final Message before;
        final List<MessageListener> toNotify;
        synchronized (this) {
            if (destroyed) return;
            messages.add(sending);
            before = null; // the new message goes last
            toNotify = new ArrayList<>(listeners);
        }
        handler.post(() -> {
            for (MessageListener l : toNotify) l.messageAdded(before, sending);
        });
        handler.postDelayed(() -> {
            Message sent = sending.sent();
            List<MessageListener> now;
            synchronized (WebimSession.this) {
                int i = messages.indexOf(sending);
                if (destroyed || i < 0) return;
                messages.set(i, sent);
                now = new ArrayList<>(listeners);
            }
            for (MessageListener l : now) l.messageChanged(sending, sent);
            if (afterSent != null) afterSent.run();
        }, SEND_DELAY_MS);
    }
}
