/*
 * Keeps the chat message history in the local database and exposes it as an Rx stream of paged
 * lists. The class is the paging factory: each create() call opens a new database data source and
 * keeps it for later invalidation. Boundary callbacks on the paged list ask the message tracker
 * for more history, and every batch returned is upserted through insertMessages on the IO
 * dispatcher. Outgoing text and files are stored right after sending, with sent set to false.
 * Activity lifecycle callbacks keep the foreground flag current and rebuild the tracker. pause and
 * resume switch push notifications on and off.
 */
package com.norretra.next.data.chat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import com.norretra.next.NextApplication
import com.norretra.next.data.Attachment
import com.norretra.next.data.MessageEntity
import com.norretra.next.environment.Prefs
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.framework.arch.database.upsert
import com.norretra.next.framework.showNotification
import com.webimapp.android.sdk.Message
import com.webimapp.android.sdk.MessageListener
import com.webimapp.android.sdk.MessageStream
import com.webimapp.android.sdk.MessageTracker
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ERROR
import unnamed.log

/**
 * A singleton, so the lifecycle callbacks and the first retry pass are set up once per injection
 * scope.
 */
@Singleton
class MessagesPagedRepo @Inject constructor(
    val db: AppDatabase,
    val application: Application
) : DataSource.Factory<Int, MessageEntity>() {

    /**
     * Set only by create(); onZeroItemsLoaded invalidates it, so the paging builder must have
     * called create() before that callback runs.
     */
    lateinit var dataSource: DataSource<Int, MessageEntity>
    /**
     * Holds the last end-of-list fetch, so that only one such fetch runs at a time.
     */
    var tempJob: Job? = null
    /**
     * True means pushes raise a notification; resume() clears it and pause() sets it again.
     */
    private val showNotification = AtomicBoolean(true)

    /**
     * Shared by the end, front and push fetches: each batch returned is written through
     * insertMessages on the main dispatcher.
     */
    val messageCallback = object : MessageTracker.GetMessagesCallback {
        override fun receive(messages: List<Message>) {
            GlobalScope.launch(Dispatchers.Main) {
                insertMessages(messages)
            }
        }
    }

    val pagedList: Observable<PagedList<MessageEntity>>

    // A field without accessors, so the setter form below can be declared beside it.
    @JvmField
    var tracker: MessageTracker? = null

    /**
     * Lets other code replace or clear the tracker that the boundary callbacks and onMessagePushed
     * use.
     */
    fun setTracker(tracker: MessageTracker?) {
        this.tracker = tracker
    }

    /**
     * The tracker is assigned before the paged list is built, because the boundary callbacks read
     * it.
     */
    init {
        retry()
        initActivityLifecycle()
        tracker = tracker()

        pagedList = RxPagedListBuilder(
            this,
            PagedList.Config.Builder()
                .setPageSize(25)
                .setEnablePlaceholders(false)
                .build()
        ).setBoundaryCallback(object : PagedList.BoundaryCallback<MessageEntity>() {
            override fun onItemAtEndLoaded(itemAtEnd: MessageEntity) {
                log(this, "onItemAtEndLoaded")
                // Null or completed lets a new fetch start; a job that is still active makes this
                // call return without doing anything.
                val tempNullOrDone = tempJob == null || tempJob?.isCompleted ?: false
                if (!tempNullOrDone) return

                log(this, "onItemAtEndLoaded and started tempJob")
                tempJob = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        // Exceptions end the coroutine quietly, and tempJob then counts as
                        // completed, so the next end load may try again.
                        tracker?.getLastMessages(5, messageCallback)
                    } catch (e: Exception) {
                        return@launch
                    }
                }
            }

            override fun onItemAtFrontLoaded(itemAtFront: MessageEntity) {
                log(this, "onItemAtFrontLoaded")
                tracker?.getAllMessages(messageCallback)
            }

            override fun onZeroItemsLoaded() {
                try {
                    log(this, "onZeroItemsLoaded")
                    // Uses its own callback so that, after the insert, the current data source is
                    // invalidated and the list reloads from the filled table.
                    tracker?.getAllMessages(object : MessageTracker.GetMessagesCallback {
                        override fun receive(messages: List<Message>) {
                            GlobalScope.launch(Dispatchers.Main) {
                                insertMessages(messages)
                                dataSource.invalidate()
                            }
                        }
                    })
                } catch (e: Throwable) {
                    log(this, e, ERROR)
                }
            }
        })
            .buildObservable()
    }

    private fun initActivityLifecycle() {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            // Started and stopped events of any activity drive the shared foreground flag.
            override fun onActivityStarted(activity: Activity) {
                NextApplication.isForeground().set(true)
            }

            // The callbacks stay registered for the app's lifetime, so foreground tracking and
            // tracker re-creation continue for every later activity.
            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStopped(activity: Activity) {
                NextApplication.isForeground().set(false)
            }

            // Every new activity initialises Webim again and replaces the tracker, so the
            // callbacks use the newest session.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                NextApplication.initWebim()
                tracker = tracker()
            }
        })
    }

    /**
     * Initialises Webim only when there is no session, and returns null when the session or its
     * stream is still missing.
     */
    fun tracker(): MessageTracker? {
        if (NextApplication.webImSession == null) {
            NextApplication.initWebim()
        }
        return NextApplication.webImSession?.stream
            ?.newMessageTracker(object : MessageListener {
                override fun messageAdded(before: Message?, ent: Message) {
                    // Only INFO messages are saved from this listener, each with sequentialId 0;
                    // messages of other types are saved only through the fetch callbacks.
                    if (ent.type == Message.Type.INFO){
                        GlobalScope.launch {
                            upsert(db.messagesDao(), MessageEntity(
                                ent.id.toString(),
                                sequentialId = 0,
                                attachment = ent.attachment?.let { Attachment(it.fileName, it.url, it.imageInfo?.thumbUrl) },
                                date = ent.time,
                                text = ent.text,
                                type = ent.type.toString(),
                                opName = ent.senderName,
                                sent = ent.sendStatus == Message.SendStatus.SENT
                            ))
                        }
                    }

                }

                // Rewrites the sent flag on every change, and the attachment only when it differs
                // and the new one is not null.
                override fun messageChanged(from: Message, to: Message) {
                    GlobalScope.launch {
                        val id = to.id.toString()
                        db.messagesDao().setSent(to.sendStatus == Message.SendStatus.SENT, id)
                        if (from.attachment != to.attachment) to.attachment?.let {
                            db.messagesDao().setAttachment(it.fileName, it.url, id)
                        }
                    }
                }

                override fun messageRemoved(message: Message) {
                }

                override fun allMessagesRemoved() {
                }
            })
    }

    /**
     * Each call replaces the stored data source, so invalidate() always acts on the most recent
     * one.
     */
    override fun create(): DataSource<Int, MessageEntity> {
        dataSource = db.messagesDao().getMessagesFactory().create()
        return dataSource
    }

    /**
     * The launch runs as soon as the argument is built, so sending starts when this is called, not
     * when the Single is subscribed.
     */
    fun postMessage(message: String, id: String? = null): Single<Job> = Single
        .just(GlobalScope.launch(Dispatchers.Main) {
            // With no session or stream nothing is sent or stored.
            val newMessageId = NextApplication.webImSession?.stream?.sendMessage(message)?.toString()
                ?: return@launch
            val messageEntity = MessageEntity(
                id = newMessageId,
                sequentialId = 0,
                attachment = null,
                date = System.currentTimeMillis(),
                text = message,
                type = Message.Type.VISITOR.toString(),
                sent = false,
                cached = true
            )

            withContext(Dispatchers.IO) {
                db.messagesDao().insert(messageEntity)
                // Passing the id of a stored row swaps it for the new entry under its new id.
                id?.let { db.messagesDao().delete(it) }
            }
        })

    /**
     * Sends again each row returned by getMessages(); postMessage starts its work when called, so
     * mapping alone posts each one and deletes the old row.
     */
    fun retry(): Job = GlobalScope.launch {
        db.messagesDao().getMessages()
            .toObservable()
            .flatMapIterable { it }
            .map { postMessage(it.text, it.id) }
            .subscribe()
    }

    /**
     * Stores a placeholder file message right away, with an empty url, sent false, and the last
     * sequence value from the database.
     */
    fun attachFile(file: File, name: String, mimeType: String, callback: MessageStream.SendFileCallback) {
        GlobalScope.launch(Dispatchers.Main) {
            val newMessageId: Message.Id = NextApplication.webImSession?.stream?.sendFile(file, name, mimeType, callback)
                ?: return@launch

            withContext(Dispatchers.IO) {
                upsert(
                    db.messagesDao(),
                    MessageEntity(
                        newMessageId.toString(),
                        db.messagesDao().getLastMessageSeq(),
                        Attachment("Файл загружается...", "", null),
                        System.currentTimeMillis(),
                        "",
                        Message.Type.FILE_FROM_VISITOR.toString(),
                        false,
                        true,
                        "Вы"
                    )
                )
            }
        }
    }

    /**
     * Runs on the IO dispatcher and returns the job, so callers can wait for the row to be gone.
     */
    fun delete(id: String): Job = GlobalScope.launch(Dispatchers.IO) { db.messagesDao().delete(id) }

    fun resume() {
        showNotification.set(false)
    }

    /**
     * Both steps run on the main dispatcher; the session is paused only if one exists.
     */
    fun pause() {
        GlobalScope.launch(Dispatchers.Main) {
            showNotification.set(true)
            NextApplication.webImSession?.pause()
        }
    }

    /**
     * A push always starts a fetch of the last 5 messages; a notification and an extra unread
     * count happen only while showNotification is true.
     */
    fun onMessagePushed(title: String, description: String, screen: String) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                tracker?.getLastMessages(5, messageCallback)
            } catch (e: IllegalStateException) {
                log(this, e.stackTrace, ERROR)
            }
        }
        if (showNotification.get()) {
            NextApplication.instance.showNotification(title, description, screen)
            Prefs.User.unreadMessageCount++
        }
    }

    /**
     * sequentialId is the position within this batch, so a batch of three gets 0, 1 and 2; all
     * rows are upserted in a single call.
     */
    suspend fun insertMessages(messages: List<Message>) {
        withContext(Dispatchers.IO) {
                messages.mapIndexed { index, message ->
                    MessageEntity(
                        id = message.id.toString(),
                        sequentialId = index,
                        attachment = message.attachment?.let { Attachment(it.fileName, it.url, it.imageInfo?.thumbUrl) },
                        date = message.time,
                        text = message.text,
                        type = message.type.toString(),
                        opName = message.senderName,
                        sent = message.sendStatus == Message.SendStatus.SENT
                    )
                }
                    .toTypedArray()
                    .let { upsert(db.messagesDao(), *it) }
        }
    }
}
