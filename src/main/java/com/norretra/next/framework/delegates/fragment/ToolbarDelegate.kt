package com.norretra.next.framework.delegates.fragment

import androidx.appcompat.widget.Toolbar

interface ToolbarDelegate {
    val toolbar: Toolbar
    var menu: Int?
    var title: Int?
    var titleS: String?
    var toolbarEnabled: Boolean
    var icon: Int
    var color: Int
    var elevation: Float
    /**
     * Called when the navigation icon is tapped.
     */
    var onNavigationClick : (() ->  Unit)
    /**
     * Receives the menu item id; returning true marks the click as handled.
     */
    var onMenuClick: ((Int) -> Boolean)
}
