/*
 * Holds a two-argument callback whose kind byte chooses among three jobs that share one state
 * holder. Kind 0 composes the content stored in the state under a remembered layout-direction
 * local, kind 1 stores where the overlap of two bounds sits within the second bounds as a packed
 * offset, and any other kind composes the state's string as text. The composable branches either
 * run their body or skip to the group end.
 */
package unnamed;

public final class ContentLambda extends ArityLambda implements BinaryFunction {

    public final byte kind;
    public final MutableStateHolder state;

    public ContentLambda(MutableStateHolder state, byte kind) {
        super(2);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableStateHolder state = this.state;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg0;
                int flags = ((Number) arg1).intValue();
                ComposerImpl impl = (ComposerImpl) composer;
                // Low two bits equal to 2 mean the input did not change; that result and bit 0 go
                // to shouldExecute, which decides between running the body and skipping the group.
                boolean changed = (flags & 3) != 2;
                int mask = flags & 1;
                if (impl.shouldExecute(mask, changed)) {
                    Object rememberedValue = impl.rememberedValue();
                    // On first composition the slot holds the empty marker, so the
                    // layout-direction local is stored once and reused on later recompositions.
                    if (rememberedValue == ComposerEmpty.INSTANCE) {
                        rememberedValue = LocalProvider.LayoutDirectionLocal;
                        impl.updateValue(rememberedValue);
                    }
                    ActionsHolder layoutDirection = (ActionsHolder) rememberedValue;
                    BinaryFunction content = (BinaryFunction) state.getValue();
                    ContentRenderer.render(DerivedValueFactory.create(ComposeDefaults.defaultPolicy, false, layoutDirection), content, impl, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                LayoutBounds bounds1 = (LayoutBounds) arg0;
                LayoutBounds bounds2 = (LayoutBounds) arg1;
                float fractionX;
                float fractionY = 1.0f;

                // Horizontal fraction is 1 when the second bounds end at or before the first's
                // left edge, and 0 when they start at or past its right edge or have zero width.
                // Otherwise it is the overlap midpoint relative to the second's left over its
                // width: first 0..100 and second 50..150 give midpoint 75, so (75-50)/100 = 0.25.
                if (bounds2.left < bounds1.right) {
                    if (bounds2.right <= bounds1.left) {
                        fractionX = 1.0f;
                    } else {
                        int width = bounds2.width();
                        if (width != 0) {
                            int overlapLeft = Math.max(bounds1.left, bounds2.left);
                            int overlapRight = Math.min(bounds1.right, bounds2.right);
                            // The midpoint uses integer division, so an odd sum is truncated
                            // before the float division.
                            fractionX = (float) ((overlapLeft + overlapRight) / 2 - bounds2.left) / width;
                        } else {
                            fractionX = 0.0f;
                        }
                    }
                } else {
                    fractionX = 0.0f;
                }

                // The vertical fraction follows the horizontal rules, except that when the second
                // bounds end at or before the first's top it keeps its initial value of 1.
                if (bounds2.top < bounds1.bottom) {
                    if (bounds2.bottom > bounds1.top) {
                        int height = bounds2.height();
                        if (height != 0) {
                            int overlapTop = Math.max(bounds1.top, bounds2.top);
                            int overlapBottom = Math.min(bounds1.bottom, bounds2.bottom);
                            fractionY = (float) ((overlapTop + overlapBottom) / 2 - bounds2.top) / height;
                        } else {
                            fractionY = 0.0f;
                        }
                    }
                } else {
                    fractionY = 0.0f;
                }

                long packed = OffsetMath.pack(fractionX, fractionY);
                PackedOffset offset = new PackedOffset(packed);
                state.setValue(offset);
                return unit;
            }
            default: {
                Composer composerArg = (Composer) arg0;
                int keyFlags = ((Number) arg1).intValue();
                // Skips only when the flags report no change and the composer is skipping;
                // otherwise the text is drawn only if StringUtils.isEmpty says the state's string
                // is not empty.
                if ((keyFlags & 3) == 2 && ((ComposerImpl) composerArg).isSkipping()) {
                    ((ComposerImpl) composerArg).skipToGroupEnd();
                } else {
                    String content = (String) state.getValue();
                    if (!StringUtils.isEmpty((CharSequence) content)) {
                        TextStyleRenderer.render((String) state.getValue(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerArg, 0, 0, 131070);
                    }
                }
                return unit;
            }
        }
    }
}
