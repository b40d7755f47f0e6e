// Stand-in for the chat SDK com.webimapp.android.sdk (its server can't be had): what a tracker's owner hears.
package com.webimapp.android.sdk;

import androidx.annotation.Nullable;

public interface MessageListener {
    void messageAdded(@Nullable Message before, Message message);

    void messageChanged(Message from, Message to);

    void messageRemoved(Message message);

    void allMessagesRemoved();
}
