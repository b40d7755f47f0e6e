/*
 * Wraps an id that defaults to Prefs.User.userId, read at construction.
 */
package com.norretra.next.data

import com.norretra.next.environment.Prefs

class IdHolder(val id: String = Prefs.User.userId)
