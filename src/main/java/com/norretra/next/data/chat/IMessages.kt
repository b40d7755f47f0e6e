package com.norretra.next.data.chat

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import com.norretra.next.data.MessageEntity
import com.norretra.next.framework.arch.database.BaseDao
import io.reactivex.Single

/**
 * Room-style DAO for the chat messages that MessagesPagedRepo stores and pages.
 */
@Dao
interface IMessages : BaseDao<MessageEntity> {

    /**
     * sent is stored as 1 or 0. An unknown id updates no row.
     */
    @Query("UPDATE MessageEntity SET sent = :sent WHERE id = :id")
    fun setSent(sent: Boolean, id: String)

    /**
     * Rewrites the attachment's name and url; thumbUrl keeps its stored value.
     */
    @Query("UPDATE MessageEntity SET name = :fileName, url = :url WHERE id = :id")
    fun setAttachment(fileName: String, url: String, id: String)

    /**
     * Oldest first, the order the chat list shows from top to bottom (its layout stacks from the
     * end, and the pager's end boundary is where the newest messages are fetched).
     */
    @Query("SELECT * FROM MessageEntity ORDER BY date, sequentialId")
    fun getMessagesFactory(): DataSource.Factory<Int, MessageEntity>

    /**
     * An id that is not stored deletes nothing and raises no error.
     */
    @Query("DELETE FROM MessageEntity WHERE id = :id")
    fun delete(id: String)

    /**
     * The messages postMessage stored (cached) that have not been confirmed as sent, which retry()
     * sends again.
     */
    @Query("SELECT * FROM MessageEntity WHERE cached AND NOT sent ORDER BY date, sequentialId")
    fun getMessages(): Single<List<MessageEntity>>

    /**
     * The sequentialId of the newest message, or 0 when there are none.
     */
    @Query("SELECT sequentialId FROM MessageEntity ORDER BY date DESC, sequentialId DESC LIMIT 1")
    fun getLastMessageSeq(): Int
}
