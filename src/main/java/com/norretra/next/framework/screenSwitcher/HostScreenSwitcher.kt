/*
 * Lets a fragment shown in the container take over screen switching: the host asks the current
 * fragment for its own switcher and falls back to its base container logic only when there is
 * none.
 */
package com.norretra.next.framework.screenSwitcher

import androidx.fragment.app.FragmentManager
import me.aartikov.alligator.Screen
import me.aartikov.alligator.animations.AnimationData
import me.aartikov.alligator.navigationfactories.NavigationFactory
import me.aartikov.alligator.screenswitchers.FragmentScreenSwitcher

class HostScreenSwitcher(
    containerId: Int,
    fragmentManager: FragmentManager,
    navigationFactory: NavigationFactory
) : FragmentScreenSwitcher(navigationFactory, fragmentManager, containerId) {

    override fun switchTo(screen: Screen, animationData: AnimationData?) {
        // Delegate to the nested switcher of the current fragment when it provides one
        val currentFragment = currentFragment
        // A missing fragment, a fragment that is not a provider, or a null switcher all yield null
        // here.
        val screenSwitcher = (currentFragment as? ScreenSwitcherProvider)?.screenSwitcher
        if (screenSwitcher != null) {
            screenSwitcher.switchTo(screen, animationData)
        } else {
            super.switchTo(screen, animationData)
        }
    }
}
