/*
 * Describes one selectable operator: its title, an optional drawable resource icon and a url.
 */
package com.norretra.next.presentation.flowAfterPromo.resultstatus

import androidx.annotation.DrawableRes

data class Operator(val title : String, @DrawableRes val icon : Int?, val url : String)
