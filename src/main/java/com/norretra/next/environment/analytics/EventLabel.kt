/*
 * Wraps a label string, which asGtmPair sends under the eventLabel key.
 */
package com.norretra.next.environment.analytics

class EventLabel(val label: String)
