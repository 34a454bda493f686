/*
 * Holds every argument for one TextBlock.render call and replays that call whenever invoked. Two
 * int flags are stored as booleans and turned back into 1 or 0 on each call. changedFlags gets bit
 * 0 set before UpdateFlags.update runs.
 */
package unnamed;

import java.util.Map;

public final class ScreenContentWrapper extends ArityLambda implements BinaryFunction {
    public final gh content;
    public final Modifier2 modifier;
    public final ContentStyle style;
    public final ActionsHolder callback;
    public final boolean primaryEnabled;
    public final boolean wrapEnabled;
    public final int limit;
    public final boolean secondaryEnabled;
    public final Map extras;
    public final int changedFlags;
    public final short defaultsMask;

    public ScreenContentWrapper(gh content, Modifier2 modifier, ContentStyle style, ActionsHolder callback, int primary, boolean wrapEnabled, int limit, int secondary, Map extras, int changedFlags, int defaultsMask) {
        // ArityLambda receives 2, matching the two parameters of invoke.
        super(2);
        this.content = content;
        this.modifier = modifier;
        this.style = style;
        this.callback = callback;
        boolean secondaryValue = false;
        boolean primaryValue;
        // Any nonzero value counts as enabled, so a primary of 7 is stored as true and later
        // passed as 1. The original int is not kept.
        if (primary != 0) {
            primaryValue = true;
        } else {
            primaryValue = false;
        }

        this.primaryEnabled = primaryValue;
        this.wrapEnabled = wrapEnabled;
        this.limit = limit;
        if (secondary != 0) {
            secondaryValue = true;
        }

        this.secondaryEnabled = secondaryValue;
        this.extras = extras;
        this.changedFlags = changedFlags;
        // Narrowing to short keeps only the low 16 bits; for example, 0x10003 becomes 3.
        this.defaultsMask = (short)defaultsMask;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // arg2 is unused and arg1 is forwarded as the jo0 argument. changedFlags of 6 reaches
        // UpdateFlags.update as 7.
        jo0 composer = (jo0)arg1;
        TextBlock.render(this.content, this.modifier, this.style, this.callback, this.primaryEnabled ? 1 : 0, this.wrapEnabled, this.limit, this.secondaryEnabled ? 1 : 0, this.extras, composer, UpdateFlags.update(this.changedFlags | 1), this.defaultsMask);
        return c15.a;
    }
}
