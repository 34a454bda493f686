/*
 * Stacks the placeables of four slot groups (top bar, loop, tips, scan) from top to bottom at x 0,
 * with spacing after the top bar and tips and an optional gap after the loop. The loop group is
 * measured last, because its size depends on the summed `b` of the other three groups and on
 * viewportHeight. Every intrinsic override wraps each child in u31, reruns measure_3p2s80s and
 * keeps one dimension of the result.
 */
package me.didit.sdk.features.face.ui

import androidx.compose.runtime.Composable
import me.didit.sdk.ui.theme.DiditDimensions
import unnamed.bx2
import unnamed.gj3
import unnamed.hg2
import unnamed.jq0
import unnamed.jx2
import unnamed.kq0
import unnamed.kx2
import unnamed.lg1
import unnamed.tf2
import unnamed.u31
import unnamed.uf2
import unnamed.w23
import unnamed.xf2

/**
 * Measures the four slots of the fitted loop column (top bar, loop, tips, scan) and stacks them
 * vertically. When the viewport height is bounded, the loop diameter comes from
 * [fittedLoopHeight], based on the viewport height and the space taken by the other slots;
 * otherwise the loop uses [board].
 */
internal class FittedLoopColumnMeasurePolicy(
    private val underLoop: (@Composable () -> Unit)?,
    private val padding: Float,
    private val viewportHeight: Int,
    private val board: Float,
) : w23 {
    /**
     * Expects at least four groups in this fixed order; fewer throws IndexOutOfBoundsException,
     * and extra groups are ignored.
     */
    override fun measure_3p2s80s(scope: kx2, measurables: List<List<bx2>>, constraints: Long): jx2 {
        val topBar = measurables[0]
        val loop = measurables[1]
        val tips = measurables[2]
        val scan = measurables[3]

        val spacing = scope.p0(DiditDimensions.spacingXL)
        // Without underLoop content, the tips group follows the loop group directly.
        val loopGap = if (underLoop != null) scope.p0(UNDER_LOOP_SPACING) else 0
        val childConstraints = kq0.b(jq0.h(constraints), 0, 13)
        val topBarPlaceables = topBar.map { it.q(childConstraints) }
        val tipsPlaceables = tips.map { it.q(childConstraints) }
        val scanPlaceables = scan.map { it.q(childConstraints) }

        // Vertical space around the loop that is not taken by measured content.
        val fixedSpace = spacing * 2 + scope.p0(padding) * 2 + loopGap
        val contentHeight = (topBarPlaceables + tipsPlaceables + scanPlaceables).sumOf { it.b }
        // An unbounded viewport (Int.MAX_VALUE) keeps the full board size.
        val loopDiameter = scope.p0(
            if (viewportHeight != Int.MAX_VALUE) {
                // With fixedSpace 88 and contentHeight 300, the second argument is scope.R(388).
                fittedLoopHeight(board, scope.R(viewportHeight), scope.R(fixedSpace + contentHeight))
            } else {
                board
            },
        )
        // loopDiameter is passed in two positions, so each loop child gets the same value for
        // both.
        val loopPlaceables = loop.map { it.q(jq0.a(childConstraints, 0, 0, loopDiameter, loopDiameter, 3)) }

        val columns = listOf(topBarPlaceables, loopPlaceables, tipsPlaceables, scanPlaceables)
        // gaps[index] is added after the group at that index. The scan group's 0 means nothing
        // follows it.
        val gaps = listOf(spacing, loopGap, spacing, 0)
        // Width is the largest `a` among all placeables, or 0 when every group is empty.
        val width = columns.flatten().maxOfOrNull { it.a } ?: 0
        // dropLast drops only the scan group's 0 gap. With spacing 24, loopGap 8 and children
        // whose `b` sums to 500, height is 24 + 8 + 24 + 500 = 556.
        val height = gaps.dropLast(1).sum() + columns.sumOf { column -> column.sumOf { it.b } }
        return scope.I(width, height, lg1.a) { placementScope: gj3 ->
            var y = 0
            columns.forEachIndexed { index, column ->
                for (placeable in column) {
                    gj3.i(placementScope, placeable, 0, y)
                    y += placeable.b
                }
                // The gap is added even after an empty group, so an empty loop group still leaves
                // loopGap.
                y += gaps[index]
            }
        }
    }

    /**
     * Wraps children with uf2.Max and xf2.Height and builds constraints from width with kq0.b. The
     * result still depends on viewportHeight through the loop diameter.
     */
    override fun maxIntrinsicHeight(scope: tf2, measurables: List<List<bx2>>, width: Int): Int {
        val intrinsicMeasurables = measurables.map { column ->
            column.map { u31(it, uf2.Max, xf2.Height) }
        }
        val intrinsicConstraints = kq0.b(width, 0, 13)
        return measure_3p2s80s(hg2(scope, scope.layoutDirection), intrinsicMeasurables, intrinsicConstraints).height
    }

    /**
     * The width variants pass height to kq0.b with flag 7 and return the width.
     */
    override fun maxIntrinsicWidth(scope: tf2, measurables: List<List<bx2>>, height: Int): Int {
        val intrinsicMeasurables = measurables.map { column ->
            column.map { u31(it, uf2.Max, xf2.Width) }
        }
        val intrinsicConstraints = kq0.b(0, height, 7)
        return measure_3p2s80s(hg2(scope, scope.layoutDirection), intrinsicMeasurables, intrinsicConstraints).width
    }

    /**
     * Same as maxIntrinsicHeight but with uf2.Min.
     */
    override fun minIntrinsicHeight(scope: tf2, measurables: List<List<bx2>>, width: Int): Int {
        val intrinsicMeasurables = measurables.map { column ->
            column.map { u31(it, uf2.Min, xf2.Height) }
        }
        val intrinsicConstraints = kq0.b(width, 0, 13)
        return measure_3p2s80s(hg2(scope, scope.layoutDirection), intrinsicMeasurables, intrinsicConstraints).height
    }

    override fun minIntrinsicWidth(scope: tf2, measurables: List<List<bx2>>, height: Int): Int {
        val intrinsicMeasurables = measurables.map { column ->
            column.map { u31(it, uf2.Min, xf2.Width) }
        }
        val intrinsicConstraints = kq0.b(0, height, 7)
        return measure_3p2s80s(hg2(scope, scope.layoutDirection), intrinsicMeasurables, intrinsicConstraints).width
    }
}
