/*
 * Declares one back-press callback whose Boolean result goes back to the caller.
 */
package com.norretra.next.framework

interface BackPressHandler{

    fun onBackPressed():Boolean
}
