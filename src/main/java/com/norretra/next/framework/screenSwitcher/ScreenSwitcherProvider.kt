/*
 * Fragments implement this so HostScreenSwitcher forwards switches to them; a null switcher leaves
 * switching to the host.
 */
package com.norretra.next.framework.screenSwitcher

import me.aartikov.alligator.screenswitchers.FragmentScreenSwitcher

interface ScreenSwitcherProvider {
    val screenSwitcher: FragmentScreenSwitcher?
}
