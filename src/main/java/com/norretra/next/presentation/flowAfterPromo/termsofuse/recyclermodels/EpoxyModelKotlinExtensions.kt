package com.norretra.next.presentation.flowAfterPromo.termsofuse.recyclermodels

import com.airbnb.epoxy.EpoxyController

// This file contains extension methods for using Kotlin with generated Epoxy models

inline fun EpoxyController.termsItem(modelInitializer: TermsItemModelBuilder.() -> Unit) =
        TermsItemModel_().apply(modelInitializer).addTo(this)
