/*
 * Gives Epoxy controllers a builder-style entry point for adding AuthMenuItem models.
 */
package com.norretra.next.presentation.auth.recyclermodels

import com.airbnb.epoxy.EpoxyController

/**
 * Builds a fresh model, runs the caller's setters on it, then adds it to this controller.
 */
internal fun EpoxyController.authMenuItem(modelInitializer: AuthMenuItemModelBuilder.() -> Unit) =
        AuthMenuItemModel_().apply { modelInitializer() }.addTo(this)
