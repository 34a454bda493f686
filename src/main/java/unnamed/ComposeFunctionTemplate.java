/*
 * Packs several three-argument bodies into one class, where the kind byte fixed at construction
 * picks the body that invoke runs. The composable bodies follow the composer's protocol: open a
 * keyed group, cache a value keyed on an input through changed, rememberedValue and
 * updateRememberedValue, then close the group before returning. Kind 3 is a layout body that
 * measures one child and reports a reduced height.
 */
package unnamed;

import java.util.WeakHashMap;

public final class ComposeFunctionTemplate extends ArityLambda implements ThreeArgFunction {
    /**
     * Shared instances for kinds 0 to 4, all with arity 3; kinds 5, 6, 7 and any other byte come
     * only from the public constructor.
     */
    public static final ComposeFunctionTemplate KIND_ONE;
    public static final ComposeFunctionTemplate KIND_TWO;
    public static final ComposeFunctionTemplate KIND_THREE;
    public static final ComposeFunctionTemplate KIND_FOUR;
    public static final ComposeFunctionTemplate KIND_ZERO = new ComposeFunctionTemplate(3, (byte) 0);
    static {
        KIND_ONE = new ComposeFunctionTemplate(3, (byte) 1);
        KIND_TWO = new ComposeFunctionTemplate(3, (byte) 2);
        KIND_THREE = new ComposeFunctionTemplate(3, (byte) 3);
        KIND_FOUR = new ComposeFunctionTemplate(3, (byte) 4);
    }

    // Selects which of the merged lambda bodies runs in invoke().
    public final byte kind;

    /**
     * kind is stored unchecked, so any value outside 0 to 7 lands in the default branch of invoke.
     */
    public ComposeFunctionTemplate(int numberOfArgs, byte kind) {
        super(numberOfArgs);
        this.kind = kind;
    }

    /**
     * Casts p1 to p3 to the types the chosen kind expects, so other argument types throw
     * ClassCastException; returns UnitValue.INSTANCE, a Modifier2, an animation spec or the layout
     * result.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        // ORed into the flags when the content instance changed, against 2 when it did not.
        int changedBit = 4;
        // Sentinel that rememberedValue returns when nothing is cached in the current slot yet.
        EmptyMarker empty = ComposerConstants.EMPTY;
        switch (kind) {
            case 0:
                {
                    Modifier2 modifier = (Modifier2) p1;
                    ComposeContext composer = (ComposeContext) p2;
                    ((Number) p3).intValue();
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    // Opens a group with a fixed key; the endGroup below must run on this path or
                    // the group nesting is left unbalanced.
                    composerImpl.startGroup(-2126899193);
                    long color = ((SurfaceStyle) composerImpl.consume(DefaultDrawingStyles.defaultShape)).color;
                    boolean changed = composerImpl.changed(color);
                    Object next = composerImpl.rememberedValue();
                    // Rebuilds the DrawColorLambda only when the color changed or nothing was
                    // cached; otherwise the earlier instance is reused, keeping the modifier
                    // stable across recompositions.
                    if (changed || next == empty) {
                        next = new DrawColorLambda((byte) 0, color);
                        composerImpl.updateRememberedValue(next);
                    }
                    ActionsHolder drawAction = (ActionsHolder) next;
                    // The cached action goes, with ComposeDefaults.EMPTY, into the library helper,
                    // and that result is chained after the incoming modifier.
                    Modifier2 result = modifier.then(androidx.compose.ui.draw.a.b(ComposeDefaults.EMPTY, drawAction));
                    composerImpl.endGroup(false);
                    return result;
                }
            case 1:
                {
                    BinaryFunction content = (BinaryFunction) p1;
                    ComposeContext composer = (ComposeContext) p2;
                    int flags = ((Number) p3).intValue();
                    // When the caller supplied neither the value-2 nor the value-4 bit, the change
                    // state is computed here: 2 if the content is the same instance as last pass,
                    // 4 if not.
                    if ((flags & 6) == 0) {
                        flags |= !((ComposeContextImpl) composer).changedInstance(content) ? 2 : changedBit;
                    }
                    // Mask 0x13 keeps the bits of value 1, 2 and 16, and 18 means 2 and 16 set
                    // with 1 clear. Example: incoming 16 with unchanged content becomes 18, so
                    // skipping is possible; incoming 0 becomes 2 and the content runs.
                    if ((flags & 0x13) == 18) {
                        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                        // Skips only if the composer is also skipping; skipToGroupEnd moves past
                        // the content's recorded group instead of re-running it.
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Mask 0xe forwards only the bits of value 2, 4 and 8 to the content.
                    content.invoke(composer, flags & 0xe);
                    return unit;
                }
            case 2:
                {
                    // Same body as kind 1.
                    BinaryFunction content = (BinaryFunction) p1;
                    ComposeContext composer = (ComposeContext) p2;
                    int flags = ((Number) p3).intValue();
                    if ((flags & 6) == 0) {
                        flags |= !((ComposeContextImpl) composer).changedInstance(content) ? 2 : changedBit;
                    }
                    if ((flags & 0x13) == 18) {
                        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    content.invoke(composer, flags & 0xe);
                    return unit;
                }
            case 3:
                {
                    LayoutMeasureScope scope = (LayoutMeasureScope) p1;
                    MeasurableItem measurable = (MeasurableItem) p2;
                    long constraints = ((ConstraintsValue) p3).value;
                    float smallGap = SpacingTokens.smallGap;
                    // Converts 10.0 to whole pixels through the scope; wider is twice that.
                    // Example: px 10 gives wider 20, and a child measured 100 tall yields a layout
                    // 80 tall with the child's own width.
                    int px = scope.roundToPx(10.0F);
                    int wider = px * 2;
                    // The child's constraints are passed through ConstraintsUtils.offset with 0
                    // and wider.
                    PlacedItem placeable = measurable.measure(ConstraintsUtils.offset(0, wider, constraints));
                    int heightSpace = placeable.height - wider;
                    int width = placeable.width;
                    // The placeable and px go into the placement block handed to layout with an
                    // empty alignment-line map.
                    PlacementAction action = new PlacementAction(placeable, px, (byte) 1);
                    return scope.layout(width, heightSpace, EmptyMaps.EMPTY, action);
                }
            case 4:
                {
                    TransitionStates transition = (TransitionStates) p1;
                    ComposeContext composer = (ComposeContext) p2;
                    ((Number) p3).intValue();
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    composerImpl.startGroup(-1154662212);
                    InputFocusState focused = InputFocusState.Focused;
                    InputFocusState unfocusedEmpty = InputFocusState.UnfocusedEmpty;
                    Object result;
                    // Focused to UnfocusedEmpty gets the repeatable spec; UnfocusedEmpty to
                    // Focused and UnfocusedNotEmpty to UnfocusedEmpty get the timed spec with 83
                    // and 67 and standard easing; every other pair gets the tween built from 0, 0,
                    // null and 7.
                    if (transition.isTransition(focused, unfocusedEmpty)) {
                        result = AnimationSpecs.createRepeatable(67, 0, Easings.standard, 2);
                    } else if (!transition.isTransition(unfocusedEmpty, focused)
                            && !transition.isTransition(InputFocusState.UnfocusedNotEmpty, unfocusedEmpty)) {
                        result = AnimationSpecs.createTween(0.0F, 0.0F, null, 7);
                    } else {
                        EasingCurve easing = Easings.standard;
                        result = new TimedAnimationSpec(83, 67, easing);
                    }
                    composerImpl.endGroup(false);
                    return result;
                }
            case 5:
                {
                    Modifier2 modifier = (Modifier2) p1;
                    ComposeContext composer = (ComposeContext) p2;
                    ((Number) p3).intValue();
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    // Kinds 5, 6, 7 and default share this group key and differ only in which
                    // InsetsSource of the registry they use.
                    composerImpl.startGroup(359872873);
                    WeakHashMap holders = InsetsRegistry.viewHolders;
                    // The cached padding modifier is keyed on the registry, so a different
                    // registry instance yields a new InsetsPaddingModifier.
                    InsetsRegistry registry = InsetsRegistryAccess.current(composerImpl);
                    boolean changed = composerImpl.changed(registry);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == empty) {
                        InsetsSource insets = registry.primaryInsets;
                        next = new InsetsPaddingModifier(insets);
                        composerImpl.updateRememberedValue(next);
                    }
                    // Only the cached padding modifier is returned; p1 is not combined with it.
                    InsetsPaddingModifier padding = (InsetsPaddingModifier) next;
                    composerImpl.endGroup(false);
                    return padding;
                }
            case 6:
                {
                    Modifier2 modifier = (Modifier2) p1;
                    ComposeContext composer = (ComposeContext) p2;
                    ((Number) p3).intValue();
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    composerImpl.startGroup(359872873);
                    WeakHashMap holders = InsetsRegistry.viewHolders;
                    InsetsRegistry registry = InsetsRegistryAccess.current(composerImpl);
                    boolean changed = composerImpl.changed(registry);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == empty) {
                        // Same as kind 5, built from secondaryInsets.
                        InsetsSource insets = registry.secondaryInsets;
                        next = new InsetsPaddingModifier(insets);
                        composerImpl.updateRememberedValue(next);
                    }
                    InsetsPaddingModifier padding = (InsetsPaddingModifier) next;
                    composerImpl.endGroup(false);
                    return padding;
                }
            case 7:
                {
                    Modifier2 modifier = (Modifier2) p1;
                    ComposeContext composer = (ComposeContext) p2;
                    ((Number) p3).intValue();
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    composerImpl.startGroup(359872873);
                    WeakHashMap holders = InsetsRegistry.viewHolders;
                    InsetsRegistry registry = InsetsRegistryAccess.current(composerImpl);
                    boolean changed = composerImpl.changed(registry);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == empty) {
                        // Same as kind 5, built from tertiaryInsets.
                        InsetsSource insets = registry.tertiaryInsets;
                        next = new InsetsPaddingModifier(insets);
                        composerImpl.updateRememberedValue(next);
                    }
                    InsetsPaddingModifier padding = (InsetsPaddingModifier) next;
                    composerImpl.endGroup(false);
                    return padding;
                }
            default:
                {
                    Modifier2 modifier = (Modifier2) p1;
                    ComposeContext composer = (ComposeContext) p2;
                    ((Number) p3).intValue();
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    composerImpl.startGroup(359872873);
                    WeakHashMap holders = InsetsRegistry.viewHolders;
                    InsetsRegistry registry = InsetsRegistryAccess.current(composerImpl);
                    boolean changed = composerImpl.changed(registry);
                    Object next = composerImpl.rememberedValue();
                    if (changed || next == empty) {
                        // Every unmatched kind, negative bytes included, uses quaternaryInsets
                        // here.
                        InsetsSource insets = registry.quaternaryInsets;
                        next = new InsetsPaddingModifier(insets);
                        composerImpl.updateRememberedValue(next);
                    }
                    InsetsPaddingModifier padding = (InsetsPaddingModifier) next;
                    composerImpl.endGroup(false);
                    return padding;
                }
        }
    }
}
