/*
 * Declares one read-only Int property, containerId, for implementers to supply.
 */
package com.norretra.next.presentation

interface ContainerIdProvider {
    val containerId: Int
}
