/*
 * Lays out the signature viewer as a horizontally pannable box around a vertical lazy list with
 * one sheet per page, and the list widens with the zoom factor. The caller owns the shared state:
 * scroll states, zoom, the rendered-bitmap map, the failure flag and the measured field height.
 * Page sheets write render failures into renderFailed, and the trailing field writes its height
 * into fieldHeightPx. With form fields present, the focused field drives FocusEffect, an overlay
 * draws on each page and a zoom hint may appear. Without them, the single field is appended
 * beneath the last page.
 */
package me.didit.sdk.features.signature.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import me.didit.sdk.features.signature.SignatureFormField
import me.didit.sdk.features.signature.SignaturePages

/** Rounded corners of a page shown on its own; pages with form fields are drawn square. */
private val SHEET_SHAPE = RoundedCornerShape(6.dp)

/**
 * A null fields value selects the layout without form fields: rounded sheets, 8dp spacing and the
 * field under the last page.
 */
internal class SignatureViewerContent(
    private val fields: SignatureViewerFields?,
    private val horizontal: ScrollState,
    private val pagePadding: Float,
    private val pages: SignaturePages,
    private val listState: LazyListState,
    private val zoom: MutableFloatState,
    private val pageCount: Int,
    private val rendered: SnapshotStateMap<Int, ImageBitmap>,
    private val renderFailed: MutableState<Boolean>,
    private val field: (@Composable () -> Unit)?,
    private val fieldHeightPx: MutableIntState,
) {
    @Composable
    fun BoxWithConstraintsScope.Content() {
        // Viewport size in pixels from the enclosing constraints. The width, less padding on both
        // sides, becomes each page's width.
        val viewportHeightPx = constraints.maxHeight
        val viewportWidthPx = constraints.maxWidth
        // Rounds the dp padding to whole pixels so page-width arithmetic matches the list's
        // contentPadding.
        val padPx = with(LocalDensity.current) { pagePadding.dp.roundToPx() }

        val focus: SignatureFormField? = fields?.focus
        // FocusEffect is composed only when form fields exist and one is focused. It receives the
        // current zoom and the viewport geometry in pixels.
        if (focus != null) {
            FocusEffect(
                focus,
                pages,
                listState,
                horizontal,
                zoom.floatValue,
                viewportWidthPx,
                viewportHeightPx,
                padPx
            )
        }

        // Panning is enabled only above 1x. At exactly 1 the list is as wide as the viewport.
        val canPan = zoom.floatValue > 1f
        Box(
            modifier = Modifier
                .fillMaxSize()
                .horizontalScroll(horizontal, enabled = canPan)
        ) {
            val spacing = if (fields != null) WELL_PADDING else 8f
            LazyColumn(
                modifier = Modifier
                    .width(zoom.floatValue * this@Content.maxWidth)
                    .fillMaxHeight()
                    .testTag("signature-viewer"),
                state = listState,
                contentPadding = PaddingValues(pagePadding.dp),
                verticalArrangement = Arrangement.spacedBy(spacing.dp),
            ) {
                addPageItems(this, viewportWidthPx, padPx)
            }
        }
        // Drawn over the list at the top-right corner, only when form fields are present and they
        // request the hint.
        if (fields != null && fields.zoomHint) {
            ZoomHint(Modifier.align(Alignment.TopEnd).padding(10.dp))
        }
    }

    private fun addPageItems(scope: LazyListScope, viewportWidthPx: Int, padPx: Int) {
        // The item count comes from pageCount, not from pages.
        scope.items(pageCount) { index ->
            PageSheet(
                pages,
                index,
                rendered,
                { renderFailed.value = true },
                viewportWidthPx - padPx * 2,
                if (fields != null) RectangleShape else SHEET_SHAPE,
                { fields?.overlay?.invoke(this, index) },
                {
                    // The signing field sits below the last page when no form fields are shown.
                    if (index == pageCount - 1 && fields == null && field != null) {
                        Box(
                            modifier = Modifier
                                .onSizeChanged { fieldHeightPx.intValue = it.height }
                                .padding(start = 18.dp, top = 7.dp, end = 18.dp, bottom = 16.dp)
                        ) {
                            field()
                        }
                    }
                },
            )
        }
    }
}
