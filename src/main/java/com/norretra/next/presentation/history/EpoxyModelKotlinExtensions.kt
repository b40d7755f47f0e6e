package com.norretra.next.presentation.history

import com.airbnb.epoxy.EpoxyController

// This file contains extension methods for using Kotlin with generated Epoxy models

inline fun EpoxyController.historyLoadingItem(modelInitializer: HistoryLoadingItemModelBuilder.() -> Unit) =
        HistoryLoadingItemModel_().apply(modelInitializer).addTo(this)

/**
 * Builds a generated model, applies the caller's settings, then adds it to this controller's
 * current build.
 */
inline fun EpoxyController.historyItem(modelInitializer: HistoryItemModelBuilder.() -> Unit) =
        HistoryItemModel_().apply(modelInitializer).addTo(this)
