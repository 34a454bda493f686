/*
 * Describes drawable shapes as a closed set of immutable value types. Line and Svg build a
 * platform path on first access and keep it for that instance, and the other shapes hold only
 * numbers. Equality and copying use only the constructor values.
 */
package me.didit.sdk.ui.components

import unnamed.GraphicsPath
import unnamed.Offsets
import unnamed.PathDataParser
import unnamed.PlatformPaths

sealed class ArtShape {
  data class Rect(val x: Float, val y: Float, val w: Float, val h: Float, val r: Float) : ArtShape()
  data class Oval(val cx: Float, val cy: Float, val rx: Float, val ry: Float) : ArtShape()
  data class Line(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : ArtShape() {
    /**
     * The path is built on the first read and reused after that. It holds one segment from (x1,
     * y1) to (x2, y2).
     */
    val path: GraphicsPath by lazy {
      PlatformPaths.create().apply {
        moveTo(x1, y1)
        lineTo(x2, y2)
      }
    }
  }
  data class Circle(val cx: Float, val cy: Float, val r: Float) : ArtShape()
  data class Svg(val d: String, val dx: Float = 0f, val dy: Float = 0f) : ArtShape() {
    // Parses the SVG path data and shifts the result by (dx, dy)
    val path: GraphicsPath by lazy {
      PathDataParser.toPath(PathDataParser(10.toByte()).apply {
        parse(d)
      }).apply {
        translate(Offsets.of(dx, dy))
      }
    }
  }
}
