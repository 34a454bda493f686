/*
 * Restart lambda that captures every argument of one ModalPanel call and replays that call when
 * invoked with a composer, so the panel can be composed again with the same inputs.
 */
package unnamed;

public final class ModalPanelLambda extends ArityLambda implements BinaryFunction {
    public final String title;
    public final ActionsHolder content;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final PanelShape shape;
    public final BinaryFunction onClick;
    public final BinaryFunction onLongClick;
    public final PanelColors colors;
    public final PanelTextStyle textStyle;
    public final PanelIconStyle iconStyle;
    public final boolean selected;
    public final int maxLines;
    public final byte variant;
    public final PanelPadding contentPadding;
    public final PanelAlignment alignment;
    /**
     * flags, changed and changedNext are the composer bit masks from the original call; the first
     * two pass through ComposeFlags.updateChangedFlags on replay, and the last is passed
     * unchanged.
     */
    public final int flags;
    public final int changed;
    public final int changedNext;

    public ModalPanelLambda(String title, ActionsHolder content, Modifier2 modifier,
            boolean enabled, PanelShape shape, BinaryFunction onClick, BinaryFunction onLongClick,
            PanelColors colors, PanelTextStyle textStyle, PanelIconStyle iconStyle,
            boolean selected, int maxLines, int variant,
            PanelPadding contentPadding, PanelAlignment alignment,
            int flags, int changed, int changedNext) {
        // Arity 2 matches invoke, which receives the composer and an int.
        super(2);
        this.title = title;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.colors = colors;
        this.textStyle = textStyle;
        this.iconStyle = iconStyle;
        this.selected = selected;
        this.maxLines = maxLines;
        // variant keeps only its low 8 bits, so 300 is stored as 44, and 200 reads back as -56.
        this.variant = (byte) variant;
        this.contentPadding = contentPadding;
        this.alignment = alignment;
        this.flags = flags;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Number) obj2).intValue();
        // The lowest bit of flags is set before updating, and the int argument is read but its
        // value is not used.
        int updatedFlags = ComposeFlags.updateChangedFlags(flags | 1);
        int updatedChanged = ComposeFlags.updateChangedFlags(changed);
        int i = changedNext;
        ModalPanelKt.ModalPanel(title, content, modifier, enabled, shape, onClick, onLongClick, colors, textStyle, iconStyle, selected, maxLines, variant, contentPadding, alignment, composer, updatedFlags, updatedChanged, i);
        return UnitValue.INSTANCE;
    }
}
