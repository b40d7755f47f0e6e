/*
 * Holds the contacts screen's view model, which keeps an empty initial view state and takes its
 * dependencies by injection.
 */
package com.norretra.next.presentation.contacts

import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.ContactsScreen
import javax.inject.Inject
import me.aartikov.alligator.AndroidNavigator

/**
 * Built through the Toothpick factory below, with uiActions and navigator overriding
 * BaseViewModel's members.
 */
class ContactsViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator
) :
    BaseViewModel<ContactsViewState>(viewState = ContactsViewState()) {

    /**
     * Reads the ContactsScreen argument and does nothing with it.
     */
    init {
        getArg<ContactsScreen> { }
    }
}
