/*
 * Module-internal sentinel that marks a lazy value not yet computed.
 */
package com.norretra.next.framework.arch

internal object UNINITIALIZED_VALUE
