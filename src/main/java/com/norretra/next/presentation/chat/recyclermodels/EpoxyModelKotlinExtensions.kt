/*
 * Kotlin builder shortcuts for an Epoxy controller: each function creates a fresh generated model
 * (the classes ending in an underscore), runs the caller's block on it through its builder
 * interface to set properties, then adds it to the controller. Models appear in the order these
 * calls are made while the controller builds its models.
 */
package com.norretra.next.presentation.chat.recyclermodels

import com.airbnb.epoxy.EpoxyController

/**
 * Inline, so the initializer lambda is not allocated as an object at each call.
 */
inline fun EpoxyController.empty(modelInitializer: EmptyModelBuilder.() -> Unit) {
    EmptyModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.messageItem(modelInitializer: MessageItemModelBuilder.() -> Unit) {
    MessageItemModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.messageUserItem(modelInitializer: MessageUserItemModelBuilder.() -> Unit) {
    MessageUserItemModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.messageImageAttachment(modelInitializer: MessageImageAttachmentModelBuilder.() -> Unit) {
    MessageImageAttachmentModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.attachmentItem(modelInitializer: AttachmentItemModelBuilder.() -> Unit) {
    AttachmentItemModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.messageItemInfo(modelInitializer: MessageItemInfoModelBuilder.() -> Unit) {
    MessageItemInfoModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.messageImageUserAttachment(modelInitializer: MessageImageUserAttachmentModelBuilder.() -> Unit) {
    MessageImageUserAttachmentModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.attachImageItem(modelInitializer: AttachImageItemModelBuilder.() -> Unit) {
    AttachImageItemModel_().apply(modelInitializer).addTo(this)
}
