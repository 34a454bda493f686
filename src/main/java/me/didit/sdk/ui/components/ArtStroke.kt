/*
 * Holds stroke settings: round defaults to true and dash to null.
 */
package me.didit.sdk.ui.components

data class ArtStroke(
  val width: Float,
  val round: Boolean = true,
  val dash: List<Float>? = null
)
