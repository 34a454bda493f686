/*
 * Measure result that holds a fixed size, its alignment lines and two callbacks: getPlacementBlock
 * returns one block unchanged, and placeChildren runs onPlaced with a placement scope taken from
 * the layout node. During lookahead the node's lookahead config supplies the scope when it exists;
 * otherwise the node's regular placement scope is used.
 */
package unnamed;

import java.util.Map;

public final class LayoutResult implements MeasureResult {
    public final Map alignmentLines;
    public final int height;
    public final ActionsHolder placementBlock;
    public final MeasureScopeState measureScope;
    public final LayoutState state;
    public final int width;
    public final ActionsHolder onPlaced;

    public LayoutResult(final int width, final int height,
                        final Map alignmentLines,
                        final ActionsHolder placementBlock,
                        final MeasureScopeState measureScope,
                        final LayoutState state,
                        final ActionsHolder onPlaced
    ) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placementBlock = placementBlock;
        this.measureScope = measureScope;
        this.state = state;
        this.onPlaced = onPlaced;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public final void placeChildren() {
        final LayoutNodeState layoutNodeState = this.state.layoutState;
        // The lookahead flag comes from the measure scope that made this result, not from the
        // node.
        final boolean lookingAhead = this.measureScope.isLookingAhead();
        final ActionsHolder onPlaced = this.onPlaced;
        if (lookingAhead) {
            final ConfigHolder lookaheadConfig = ((LayoutNodeInfo) layoutNodeState.node.value).lookaheadConfig;
            // Without a lookahead config, control falls through so lookahead placement still gets
            // the regular scope rather than being skipped.
            if (lookaheadConfig != null) {
                onPlaced.invoke(lookaheadConfig.placementScope);
                return;
            }
        }
        onPlaced.invoke(((LayoutNodeInfo) layoutNodeState.node.value).placementScope);
    }

    @Override
    public final ActionsHolder getPlacementBlock() {
        return this.placementBlock;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
