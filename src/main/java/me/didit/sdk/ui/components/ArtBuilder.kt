/*
 * Collects an ordered list of drawing operations in `ops` for small illustrations on a fixed
 * coordinate grid. `fill` and `stroke` are the only places that append an `ArtOp`. Every other
 * helper is built from these two calls and takes its colours from the palette `p`. The composite
 * helpers (`page`, `idCard`, `phone`, `bankCard`, `passport`, `bank`, `badge`) place an object at
 * a caller-given origin. Their calls are appended in sequence, so a drop shadow lands in the list
 * before the body drawn over it.
 */
package me.didit.sdk.ui.components

import unnamed.IconBrushDefaults

private class ArtBuilder(val p: ArtPalette) {
    /**
     * Append-only: each `fill` or `stroke` call adds exactly one entry, and nothing in this class
     * removes or clears entries.
     */
    val ops = mutableListOf<ArtOp>()

    fun fill(shape: ArtShape, color: Long, motion: ArtMotion? = null) {
        ops += ArtOp(shape, color, motion = motion)
    }

    /**
     * Width, joins and dash pattern are wrapped in an `ArtStroke`. The presence of that stroke is
     * the only thing that tells a stroke op apart from a fill op.
     */
    fun stroke(path: ArtShape, color: Long, width: Float, round: Boolean = true, dash: List<Float>? = null, motion: ArtMotion? = null) {
        ops += ArtOp(path, color, stroke = ArtStroke(width, round, dash), motion = motion)
    }

    /**
     * Always a circle centred at (84, 66) with radius 58, whatever the object's origin. Its alpha
     * comes from `ArtPalette.halo`, which treats the primary colour differently.
     */
    fun halo(color: Long) {
        fill(ArtShape.Circle(84f, 66f, 58f), p.halo(color))
    }

    /**
     * Same size as the object, shifted 4 right and 6 down. Callers invoke it before drawing the
     * body.
     */
    fun drop(x: Float, y: Float, w: Float, h: Float, r: Float) = fill(ArtShape.Rect(x + 4f, y + 6f, w, h, r), p.shadow)

    fun card(x: Float, y: Float, w: Float, h: Float, r: Float) {
        fill(ArtShape.Rect(x, y, w, h, r), p.paper)
        // `round = false` is passed so the outline stroke does not use the rounded default.
        stroke(ArtShape.Rect(x, y, w, h, r), p.line, 1.5f, round = false)
    }

    fun page(x: Float, y: Float, w: Float, h: Float) {
        drop(x, y, w, h, 8f)
        // Page outline with a cut top-right corner. For x=0, w=60 the top edge runs from 8 to 42,
        // then `l18 18` reaches (60, 18), and 8-radius arcs round the other three corners.
        fill(ArtShape.Svg("M${x + 8f} ${y}h${w - 26f}l18 18v${h - 26f}a8 8 0 0 1 -8 8H${x + 8f}a8 8 0 0 1 -8 -8V${y + 8f}a8 8 0 0 1 8 -8z"), p.paper)
        stroke(ArtShape.Svg("M${x + 8f} ${y}h${w - 26f}l18 18v${h - 26f}a8 8 0 0 1 -8 8H${x + 8f}a8 8 0 0 1 -8 -8V${y + 8f}a8 8 0 0 1 8 -8z"), p.line, 1.5f)
        // Fold flap: it starts at x+w-18 on the top edge and ends at (x+w, y+18), the two ends of
        // the diagonal cut.
        fill(ArtShape.Svg("M${x + w - 18f} ${y}v12a6 6 0 0 0 6 6h12"), p.surface)
        stroke(ArtShape.Svg("M${x + w - 18f} ${y}v12a6 6 0 0 0 6 6h12"), p.line, 1.5f)
    }

    fun idCard(x: Float, y: Float, scale: Float = 1f) {
        // Every dimension scales, but `drop` still offsets the shadow by an unscaled (4, 6).
        val w = 92f * scale
        val h = 62f * scale
        val r = 9f * scale
        drop(x, y, w, h, r)
        card(x, y, w, h, r)
        fill(
            ArtShape.Svg("M$x ${y + r}a$r $r 0 0 1 $r -${r}h${w - 2 * r}a$r $r 0 0 1 ${r} ${r}v${3f * scale}H$x" + "z"),
            p.primary
        )
        fill(ArtShape.Rect(x + 10f * scale, y + 19f * scale, 24f * scale, 32f * scale, 5f * scale), p.surface)
        fill(ArtShape.Circle(x + 22f * scale, y + 30.5f * scale, 5.6f * scale), p.surface2)
        fill(
            ArtShape.Svg(
                "M${x + 13f * scale} ${y + 48.5f * scale}c${1.6f * scale} ${-5.6f * scale} ${5.2f * scale} ${-8.2f * scale} ${r} ${-8.2f * scale}s${7.4f * scale} ${2.6f * scale} ${r} ${8.2f * scale}z"
            ),
            p.surface2
        )
        // Three text bars; the first uses `ink`, the others `surface2`.
        fill(ArtShape.Rect(x + 42f * scale, y + 21f * scale, 38f * scale, 5f * scale, 2.5f * scale), p.ink)
        fill(ArtShape.Rect(x + 42f * scale, y + 31.5f * scale, 30f * scale, 4.5f * scale, 2.25f * scale), p.surface2)
        fill(ArtShape.Rect(x + 42f * scale, y + 41f * scale, 34f * scale, 4.5f * scale, 2.25f * scale), p.surface2)
    }

    fun phone(x: Float, y: Float) {
        drop(x, y, 52f, 92f, 12f)
        card(x, y, 52f, 92f, 12f)
        fill(ArtShape.Rect(x + 18f, y + 7f, 16f, 3.5f, 1.75f), p.surface2)
        fill(ArtShape.Rect(x + 6f, y + 15f, 40f, 66f, 6f), p.surface)
        fill(ArtShape.Circle(x + 18f, y + 48f, 2.5f), p.primary)
        // Chords of 8, 16 and 24 with radii 5.66, 11.31 and 16.97 (each chord divided by √2), so
        // every arc spans 90°.
        stroke(ArtShape.Svg("M${x + 22f} ${y + 44f}a5.66 5.66 0 0 1 0 8"), p.primary, 2.4f)
        stroke(ArtShape.Svg("M${x + 26f} ${y + 40f}a11.31 11.31 0 0 1 0 16"), p.primary, 2.4f)
        stroke(ArtShape.Svg("M${x + 30f} ${y + 36f}a16.97 16.97 0 0 1 0 24"), p.primary, 2.4f)
    }

    fun bankCard(x: Float, y: Float, emv: Boolean = false) {
        drop(x, y, 84f, 54f, 9f)
        card(x, y, 84f, 54f, 9f)
        fill(ArtShape.Rect(x + 10f, y + 10f, 16f, 12f, 3f), p.primary)
        stroke(ArtShape.Svg("M${x + 13f} ${y + 16f}h10"), IconBrushDefaults.withAlpha(0.7f, p.paper), 1.4f)
        // Four dots spaced 6 apart; the left group runs from x+12 to x+30.
        for (i in 0..3) fill(ArtShape.Circle(x + 12f + i * 6f, y + 32f, 1.9f), p.surface2)
        for (i in 0..3) fill(ArtShape.Circle(x + 42f + i * 6f, y + 32f, 1.9f), p.ink)
        // With `emv`, a 44-long dashed line (3 on, 4 off) replaces the solid bottom bar.
        if (emv) stroke(
            ArtShape.Svg("M${x + 10f} ${y + 43.5f}h44"),
            p.ink,
            2f,
            dash = listOf(3f, 4f)
        )
        else fill(ArtShape.Rect(x + 10f, y + 41f, 40f, 5f, 2.5f), p.surface2)
    }

    fun passport(x: Float, y: Float) {
        drop(x, y, 62f, 84f, 8f)
        // Filled with primary and given no `card` outline. All markings share one `scrim` colour.
        fill(ArtShape.Rect(x, y, 62f, 84f, 8f), p.primary)
        val scrim = IconBrushDefaults.withAlpha(0.7f, p.paper)
        stroke(ArtShape.Circle(x + 31f, y + 30f, 12f), scrim, 2f)
        fill(ArtShape.Rect(x + 17f, y + 52f, 28f, 4f, 2f), scrim)
        stroke(ArtShape.Rect(x + 23f, y + 64f, 16f, 10f, 3f), scrim, 1.6f)
        fill(ArtShape.Circle(x + 31f, y + 69f, 2.4f), scrim)
    }

    fun bank(x: Float, y: Float) {
        // Here x is the roof apex, i.e. the horizontal centre, so the shadow starts 40 to the
        // left.
        drop(x - 40f, y + 18f, 80f, 50f, 4f)
        val roof = ArtShape.Svg("M$x ${y}l42 19H${x - 42f}z")
        fill(roof, p.primary)
        stroke(roof, p.primary, 3f)
        fill(ArtShape.Rect(x - 41f, y + 22f, 82f, 7f, 2.5f), p.surface2)
        // Columns at x-34, -15, +4 and +23, each 11 wide, so they span x-34 to x+34 symmetrically.
        for (i in 0..3) card(x - 34f + i * 19f, y + 32f, 11f, 28f, 2.5f)
        fill(ArtShape.Rect(x - 43f, y + 62f, 86f, 9f, 3f), p.surface2)
    }

    fun badge(color: Long, glyph: Glyph, cx: Float, cy: Float) {
        val s = IconBrushDefaults.light
        // The 19.5 disc in the background colour shows as a 3.5-wide ring around the 16-radius
        // badge.
        fill(ArtShape.Circle(cx, cy, 19.5f), p.background)
        fill(ArtShape.Circle(cx, cy, 16f), color)
        // Glyph paths are relative to the badge centre, which is passed as the path offset.
        when (glyph) {
            Glyph.CHECK -> stroke(ArtShape.Svg("M-6.5 0.6l4.3 4.3 8.6-9", cx, cy), s, 3f)
            Glyph.BANG -> {
                stroke(ArtShape.Svg("M0 -6.8v7.4", cx, cy), s, 3f)
                fill(ArtShape.Circle(cx, cy + 5.8f, 1.8f), s)
            }

            Glyph.ASK -> {
                stroke(ArtShape.Svg("M-3.7 -3.6a3.8 3.8 0 1 1 5.7 3.3c-1.4 0.8-2 1.6-2 3", cx, cy), s, 3f)
                fill(ArtShape.Circle(cx, cy + 6.6f, 1.8f), s)
            }

            Glyph.CLOCK -> {
                stroke(ArtShape.Circle(cx, cy, 7.2f), s, 2.4f)
                stroke(ArtShape.Svg("M0 -3.8V0.2l2.8 1.9", cx, cy), s, 2.4f)
            }

            Glyph.PAUSE -> stroke(ArtShape.Svg("M-3.2 -5.2v10.4M3.2 -5.2v10.4", cx, cy), s, 3f)
            Glyph.CROSS -> stroke(ArtShape.Svg("M-5 -5l10 10M5 -5l-10 10", cx, cy), s, 3f)
            Glyph.LOCK -> {
                // Lock body and circle glyph parts use absolute coordinates, while path parts pass
                // the centre as an offset.
                fill(ArtShape.Rect(cx - 6f, cy - 1.5f, 12f, 9f, 2f), s)
                stroke(ArtShape.Svg("M-3.6 -1.5v-2.6a3.6 3.6 0 0 1 7.2 0v2.6", cx, cy), s, 2.4f)
            }
        }
    }
}
