// Stand-in for the chat SDK com.webimapp.android.sdk (its server can't be had): one message of the conversation (immutable).
package com.webimapp.android.sdk;

import androidx.annotation.Nullable;
import java.util.Objects;

public final class Message {
    public enum Type { VISITOR, FILE_FROM_VISITOR, OPERATOR, FILE_FROM_OPERATOR, INFO }

    public enum SendStatus { SENDING, SENT }

    private final Id id;
    private final Type type;
    private final long time;
    private final String text;
    private final String senderName;
    private final SendStatus sendStatus;
    private final Attachment attachment;
    private final Attachment attachmentWhenSent;

    Message(Id id, Type type, long time, String text, String senderName, SendStatus sendStatus, Attachment attachment) {
        this(id, type, time, text, senderName, sendStatus, attachment, null);
    }

    private Message(Id id, Type type, long time, String text, String senderName, SendStatus sendStatus,
                    Attachment attachment, Attachment attachmentWhenSent) {
        this.id = id;
        this.type = type;
        this.time = time;
        this.text = text;
        this.senderName = senderName;
        this.sendStatus = sendStatus;
        this.attachment = attachment;
        this.attachmentWhenSent = attachmentWhenSent;
    }

    Message withSentAttachment(Attachment a) {
        return new Message(id, type, time, text, senderName, sendStatus, attachment, a);
    }

    /** The same message once the server has it: SENT, with its file attached. */
    Message sent() {
        return new Message(id, type, time, text, senderName, SendStatus.SENT,
                attachmentWhenSent != null ? attachmentWhenSent : attachment, null);
    }

    public Id getId() { return id; }
    public Type getType() { return type; }
    /** Milliseconds since the epoch. */
    public long getTime() { return time; }
    public String getText() { return text; }
    public String getSenderName() { return senderName; }
    public SendStatus getSendStatus() { return sendStatus; }
    @Nullable public Attachment getAttachment() { return attachment; }

    @Override
    public String toString() {
        return "Message{" + id + ", " + type + ", " + sendStatus + ", '" + text + "'}";
    }

    public static final class Id {
        private final String value;

        Id(String value) { this.value = value; }

        @Override public boolean equals(Object o) { return o instanceof Id && ((Id) o).value.equals(value); }
        @Override public int hashCode() { return value.hashCode(); }
        @Override public String toString() { return value; }
    }

    public static final class Attachment {
        private final String fileName;
        private final String url;
        private final String contentType;
        private final long size;
        private final ImageInfo imageInfo;

        Attachment(String fileName, String url, String contentType, long size, ImageInfo imageInfo) {
            this.fileName = fileName;
            this.url = url;
            this.contentType = contentType;
            this.size = size;
            this.imageInfo = imageInfo;
        }

        public String getFileName() { return fileName; }
        public String getUrl() { return url; }
        public String getContentType() { return contentType; }
        public long getSize() { return size; }
        @Nullable public ImageInfo getImageInfo() { return imageInfo; }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Attachment)) return false;
            Attachment a = (Attachment) o;
            return size == a.size && Objects.equals(fileName, a.fileName) && Objects.equals(url, a.url)
                    && Objects.equals(contentType, a.contentType) && Objects.equals(imageInfo, a.imageInfo);
        }

        @Override public int hashCode() { return Objects.hash(fileName, url, contentType, size, imageInfo); }
    }

    public static final class ImageInfo {
        private final String thumbUrl;

        ImageInfo(String thumbUrl) { this.thumbUrl = thumbUrl; }

        public String getThumbUrl() { return thumbUrl; }

        @Override public boolean equals(Object o) { return o instanceof ImageInfo && Objects.equals(((ImageInfo) o).thumbUrl, thumbUrl); }
        @Override public int hashCode() { return Objects.hashCode(thumbUrl); }
    }
}
