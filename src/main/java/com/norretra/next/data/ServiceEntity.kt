/*
 * Holds one service's name, code, ordering position, description, activity flag, status and id.
 */
package com.norretra.next.data

data class ServiceEntity(
  val name: String,
  val code: String,
  val order: Int,
  val description: String,
  val active: Boolean,
  val status: ServiceStatus,
  val id: String,
)
