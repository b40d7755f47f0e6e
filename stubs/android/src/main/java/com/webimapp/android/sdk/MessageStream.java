// Stand-in for the chat SDK com.webimapp.android.sdk (its server can't be had): the session's stream of the visitor's messages.
package com.webimapp.android.sdk;

import java.io.File;
import java.util.UUID;

public final class MessageStream {
    private final WebimSession session;

    MessageStream(WebimSession session) { this.session = session; }

    public MessageTracker newMessageTracker(MessageListener listener) {
        if (listener == null) throw new IllegalArgumentException("listener must not be null");
        synchronized (session) {
            if (!session.isDestroyed()) session.listeners.add(listener);
        }
        return new MessageTracker(session);
    }

    /** The text joins the conversation as the visitor's (VISITOR, SENDING, then SENT). */
    public Message.Id sendMessage(String text) {
        Message.Id id = new Message.Id(UUID.randomUUID().toString());
        session.addAndSend(new Message(id, Message.Type.VISITOR, System.currentTimeMillis(),
                text == null ? "" : text, "", Message.SendStatus.SENDING, null), null);
        return id;
    }

    /**
     * The file joins the conversation as FILE_FROM_VISITOR; once sent it carries an attachment with the
     * file's name and file:// url, with a query as the SDK's urls have (an image also gets that url as its
     * thumbnail), and the callback hears
     * onProgress then onSuccess. A missing or unreadable file fails with FILE_NOT_FOUND.
     */
    public Message.Id sendFile(final File file, final String name, final String mimeType, final SendFileCallback callback) {
        final Message.Id id = new Message.Id(UUID.randomUUID().toString());
        if (file == null || !file.isFile() || !file.canRead()) {
            session.handler.post(() -> {
                if (callback != null) callback.onFailure(id, new WebimError<>(SendFileCallback.SendFileError.FILE_NOT_FOUND,
                        "file not found: " + file));
            });
            return id;
        }
        String url = file.toURI() + "?size=" + file.length();
        Message.ImageInfo image = mimeType != null && mimeType.startsWith("image/") ? new Message.ImageInfo(url) : null;
        Message.Attachment attachment = new Message.Attachment(name, url, mimeType, file.length(), image);
        final long size = file.length();
        session.addAndSend(new Message(id, Message.Type.FILE_FROM_VISITOR, System.currentTimeMillis(),
                name == null ? "" : name, "", Message.SendStatus.SENDING, null).withSentAttachment(attachment), () -> {
            if (callback != null) {
                callback.onProgress(id, size);
                callback.onSuccess(id);
            }
        });
        return id;
    }

    public interface SendFileCallback {
        void onProgress(Message.Id id, long sentBytes);

        void onSuccess(Message.Id id);

        void onFailure(Message.Id id, WebimError<SendFileError> error);

        enum SendFileError { FILE_TYPE_NOT_ALLOWED, FILE_SIZE_EXCEEDED, FILE_NOT_FOUND, UNKNOWN }
    }
}
