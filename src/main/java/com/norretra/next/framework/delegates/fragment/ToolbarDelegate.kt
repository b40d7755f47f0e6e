/*
 * Holds the toolbar settings a fragment gives before the toolbar is built, and the handlers for
 * its navigation and menu clicks. title is a string resource id and titleS is a plain string. The
 * setters below assign each value through a method call.
 */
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
    var onNavigationClick : (() ->  Unit)
    /**
     * Receives the clicked menu item's id and returns whether the click was handled.
     */
    var onMenuClick: ((Int) -> Boolean)
}

// The toolbar settings in the setter form the fragments use.
fun ToolbarDelegate.setToolbarEnabled(enabled: Boolean) { toolbarEnabled = enabled }
fun ToolbarDelegate.setTitle(title: Int?) { this.title = title }
fun ToolbarDelegate.setIcon(icon: Int) { this.icon = icon }
fun ToolbarDelegate.setMenu(menu: Int?) { this.menu = menu }
fun ToolbarDelegate.setElevation(elevation: Float) { this.elevation = elevation }
fun ToolbarDelegate.setOnNavigationClick(click: () -> Unit) { onNavigationClick = click }
fun ToolbarDelegate.setOnMenuClick(click: (Int) -> Boolean) { onMenuClick = click }
