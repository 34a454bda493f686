/*
 * Computes a position as two ints packed into one long, from the layout bounds, a content size and
 * a stored offset. The bounds size and the content size are each converted by the shared converter
 * for the layout direction. The result is the bounds origin plus the converted bounds, minus the
 * converted content, plus the offset, with the offset's x component negated in right-to-left
 * layouts.
 */
package unnamed;

public final class ScrollOffsetModifier implements ScrollOffsetComputer {
    public final long offset;

    public ScrollOffsetModifier(long offset) {
        this.offset = offset;
    }

    @Override
    public final long computeScrollOffset(LayoutBounds layoutBounds, long size, LayoutDirection layoutDirection, long contentSize) {
        // Packs width into the high 32 bits and height into the low 32. Width 10 and height 20
        // give 0x0000000A00000014.
        long transformedBounds = Defaults.converter.transform(0L, ((layoutBounds.getWidth() & 4294967295L) << 32) | (layoutBounds.getHeight() & 4294967295L), layoutDirection);
        long transformedContent = Defaults.converter.transform(0L, contentSize, layoutDirection);
        // Negates each half on its own, so a packed (30, 40) becomes (-30, -40). The low half is
        // masked so its sign bits cannot spill into the high half.
        long negatedContent = (((long) -(((int) (transformedContent >> 32)) * 1)) << 32) | ((-(((int) (transformedContent & 4294967295L)) * 1)) & 4294967295L);
        long offsetValue = this.offset;
        return PackedMath.add(PackedMath.add(PackedMath.add(layoutBounds.getOrigin(), transformedBounds), negatedContent), (((long) (((int) (offsetValue >> 32)) * (layoutDirection == LayoutDirection.Ltr ? 1 : -1))) << 32) | (((int) (offsetValue & 4294967295L)) & 4294967295L));
    }
}
