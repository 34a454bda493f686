/*
 * Two-argument function whose behaviour is fixed at construction by the kind byte, with three
 * untyped fields cast back in each case. Kinds 0 to 2 forward to render functions. Kinds 3, 4 and
 * the default build layout nodes directly on the composer. Kind 5 is a scroll step that takes two
 * floats instead of a composer and flags. Every node-building case keeps the same order: compute
 * the policy, key hash, locals and materialized modifier; start or reuse a node; apply the
 * setters; emit the children; then end the node.
 */
package unnamed;

public final class ComposeSlotContent extends ArityLambda implements BinaryFunction {
    /**
     * Selects the branch in invoke; any value not matched by cases 0 to 5 falls through to the
     * default box layout.
     */
    public final byte kind;
    public final Object primary;
    public final Object secondary;
    /**
     * Holds the content lambda in most kinds; in kind 3 it is the head content and in kind 5 the
     * scroll dispatcher.
     */
    public final Object slot;

    /**
     * Builds kind 3, the column with a head area and a footer. The button function is stored in
     * primary and the footer content in secondary, matching the casts in case 3.
     */
    public ComposeSlotContent(ComposableSink head, BinaryFunction primaryButton, ComposableSink footer) {
        super(2);
        kind = 3;
        slot = head;
        primary = primaryButton;
        secondary = footer;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte kind = this.kind;
        ScopeHolder scope = ScopeHolder.INSTANCE;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        UnitResult unit = UnitResult.INSTANCE;
        Object slot = this.slot;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0:
                {
                    UiComposer composer = (UiComposer) o;
                    int changed = ((Number) o1).intValue();
                    // shouldRun is false only when the low two bits of the flags are exactly 2,
                    // and shouldExecute combines that with bit 0 to decide between rendering and
                    // skipping. For example, flags 6 (binary 110) give low bits 2 and may skip,
                    // while flags 3 give low bits 3 and always render.
                    boolean shouldRun = (changed & 3) != 2;
                    int i = changed & 1;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.shouldExecute(i, shouldRun)) {
                        ContentScreens.renderPrompt((ActionSpec) primary, (AppearanceSpec) secondary, (ComposableSink) slot, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    UiComposer composer = (UiComposer) o;
                    ((Number) o1).intValue();
                    // The incoming flags are unboxed but not used; the value from updateChanged(1)
                    // is passed instead.
                    ContentScreens.renderSignaturePad((PadState) primary, (SignatureModel) secondary, (ComposableSink) slot, composer, UpdateFlags.updateChanged(1));
                    return unit;
                }
            case 2:
                {
                    UiComposer composer = (UiComposer) o;
                    ((Number) o1).intValue();
                    Surfaces.renderSurface((Modifier2) primary, (SurfaceShape) secondary, (ComposableSink) slot, composer, UpdateFlags.updateChanged(385));
                    return unit;
                }
            case 3:
                {
                    UiComposer composer = (UiComposer) o;
                    // The column is skipped only when the low two bits are 2 and the composer also
                    // reports that it is skipping; in every other case the whole column is
                    // rebuilt.
                    if ((((Number) o1).intValue() & 3) == 2) {
                        UiComposerImpl composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ComposableSink head = (ComposableSink) slot;
                    BinaryFunction primaryButton = (BinaryFunction) primary;
                    ComposableSink footer = (ComposableSink) secondary;
                    HorizontalAlign start = Defaults.start;
                    // Outer column arranged with space between its children and aligned to the
                    // start edge.
                    ColumnLayoutPolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.spaceBetween, start, composer, 6);
                    int keyHash = CompositionKeys.currentKeyHash(composer);
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    LocalsMap locals = composerImpl.currentLocals();
                    Modifier2 materialized = ModifierMaterializer.materialize(composer, modifier);
                    UiNode.Companion.getClass();
                    NodeFactory factory = UiNodeSetters.constructor;
                    // Each startReusableNode must be balanced by an end(true); this one opens the
                    // outer column, which is closed by the last end in this case.
                    composerImpl.startReusableNode();
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused, and only the setters below update it.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
                    Updaters.set(composer, setPolicy, columnPolicy);
                    NodeSetter setLocals = UiNodeSetters.setLocals;
                    Updaters.set(composer, setLocals, locals);
                    NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
                    // The key hash is written on first insertion, or when the remembered value
                    // differs from the current hash, so an unchanged node gets no redundant
                    // update.
                    if (composerImpl.inserting || !BitmapIdentityChecker.same(composerImpl.rememberedValue(), keyHash)) {
                        CompositeKeys.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = UiNodeSetters.setModifier;
                    Updaters.set(composer, setModifier, materialized);
                    // The head box gets weight 1.0 in the column scope with the fill flag false,
                    // so it takes the column's spare space instead of a fixed size.
                    Modifier2 weighted = scope.weight(modifier, 1.0F, false);
                    BoxAlignment topStart = Defaults.topStart;
                    LayoutPolicy boxPolicy = BoxPolicies.measurePolicy(topStart, false);
                    int headKeyHash = CompositionKeys.currentKeyHash(composer);
                    LocalsMap headLocals = composerImpl.currentLocals();
                    Modifier2 headModifier = ModifierMaterializer.materialize(composer, weighted);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    Updaters.set(composer, setPolicy, boxPolicy);
                    Updaters.set(composer, setLocals, headLocals);
                    if (composerImpl.inserting || !BitmapIdentityChecker.same(composerImpl.rememberedValue(), headKeyHash)) {
                        CompositeKeys.applyKeyHash(headKeyHash, composerImpl, headKeyHash, setKeyHash);
                    }
                    Updaters.set(composer, setModifier, headModifier);
                    // The head content is invoked with the column scope and flags 6.
                    head.invoke(scope, composer, Integer.valueOf(6));
                    // Closes the head box before the footer box is started, so the footer becomes
                    // a sibling of the head inside the column rather than its child.
                    composerImpl.end(true);
                    // The footer box is centered horizontally in the column and padded with the
                    // shared content padding.
                    Modifier2 footerArea = androidx.compose.foundation.layout.a.h(scope.align(modifier, Defaults.centerHorizontally), SpacingValues.contentPadding);
                    LayoutPolicy footerPolicy = BoxPolicies.measurePolicy(topStart, false);
                    int footerKeyHash = CompositionKeys.currentKeyHash(composer);
                    LocalsMap footerLocals = composerImpl.currentLocals();
                    Modifier2 footerModifier = ModifierMaterializer.materialize(composer, footerArea);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    Updaters.set(composer, setPolicy, footerPolicy);
                    Updaters.set(composer, setLocals, footerLocals);
                    if (composerImpl.inserting || !BitmapIdentityChecker.same(composerImpl.rememberedValue(), footerKeyHash)) {
                        CompositeKeys.applyKeyHash(footerKeyHash, composerImpl, footerKeyHash, setKeyHash);
                    }
                    Updaters.set(composer, setModifier, footerModifier);
                    // The theme's default colour and text style are provided around the button
                    // row, which receives the primary button function and the footer content.
                    ThemedProviders.provide(ColorTokens.resolve(ThemeDefaults.DefaultColorRole, composer), TypographyTokens.resolve(ThemeDefaults.DefaultTextStyle, composer), ComposableLambdas.create(642347978, new ButtonRowContent(primaryButton, footer, (byte) 1), composer), composer, 384);
                    // Closes the footer box; the end that follows closes the outer column opened
                    // at the start of this case.
                    composerImpl.end(true);
                    composerImpl.end(true);
                    return unit;
                }
            case 4:
                {
                    UiComposer composer = (UiComposer) o;
                    if ((((Number) o1).intValue() & 3) == 2) {
                        UiComposerImpl composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The primary modifier goes through two layout helpers, one given 0, 8 and 1
                    // and the other IntrinsicMode.Max, and is then styled with the shape style
                    // from secondary.
                    Modifier2 styled = Modifiers.applyStyle(androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.a.k((Modifier2) primary,
                            0.0F, 8.0F, 1), IntrinsicMode.Max), (ShapeStyle) secondary);
                    ComposableSink content = (ComposableSink) slot;
                    // A top-arranged, start-aligned column that holds the content from slot.
                    ColumnLayoutPolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Defaults.start, composer, 0);
                    int keyHash = CompositionKeys.currentKeyHash(composer);
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    LocalsMap locals = composerImpl.currentLocals();
                    Modifier2 materialized = ModifierMaterializer.materialize(composer, styled);
                    UiNode.Companion.getClass();
                    NodeFactory factory = UiNodeSetters.constructor;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    Updaters.set(composer, UiNodeSetters.setMeasurePolicy, columnPolicy);
                    Updaters.set(composer, UiNodeSetters.setLocals, locals);
                    NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
                    if (composerImpl.inserting || !BitmapIdentityChecker.same(composerImpl.rememberedValue(), keyHash)) {
                        CompositeKeys.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    Updaters.set(composer, UiNodeSetters.setModifier, materialized);
                    content.invoke(scope, composer, Integer.valueOf(6));
                    composerImpl.end(true);
                    return unit;
                }
            case 5:
                {
                    // Kind 5 ignores the second float. The first float is the requested position,
                    // and primary holds the position already applied.
                    float floatValue = ((Number) o).floatValue();
                    ((Number) o1).floatValue();
                    FloatHolder offset = (FloatHolder) primary;
                    float delta = floatValue - offset.value;
                    ScrollLogic logic = (ScrollLogic) secondary;
                    ScrollDispatcher dispatcher = (ScrollDispatcher) slot;
                    long scrollOffset = logic.toOffset(logic.reverseIfNeeded(delta));
                    ScrollLogic target = dispatcher.logic;
                    // The delta is turned into an offset, reversed if the logic requires it, and
                    // scrolled on the dispatcher's logic. The consumed amount is then converted
                    // back with the same reversal.
                    float consumed = logic.reverseIfNeeded(logic.toFloat(target.performScroll(target.scrollScope, scrollOffset, 1)));
                    // Only the consumed amount is added, so an unconsumed part is asked for again
                    // on the next call. For example, offset 10 and input 25 give a delta of 15; if
                    // the scroll consumes 5, offset becomes 15, and a later call with 25 asks for
                    // 10 more.
                    offset.value += consumed;
                    return unit;
                }
            default:
                {
                    UiComposer composer = (UiComposer) o;
                    if ((((Number) o1).intValue() & 3) == 2) {
                        UiComposerImpl composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The default kind tags the modifier as "Container" and draws with a lambda.
                    // The lambda gets the overlay and a property reference to the state's value,
                    // not the value itself.
                    Modifier2 container = androidx.compose.ui.layout.a.c(modifier, "Container");
                    StatePropertyRef valueRef = new StatePropertyRef((ValueState) primary, ValueState.class, "value", "getValue()Ljava/lang/Object;", 0);
                    OverlayState overlay = (OverlayState) secondary;
                    int drawMode = DrawDefaults.mode;
                    Modifier2 drawn = androidx.compose.ui.draw.a.c(container, new DrawLambda(valueRef, overlay, (byte) 28));
                    ComposableSink content = (ComposableSink) slot;
                    // This box policy passes true, unlike the false used for the boxes in kind 3.
                    LayoutPolicy boxPolicy = BoxPolicies.measurePolicy(Defaults.topStart, true);
                    int keyHash = CompositionKeys.currentKeyHash(composer);
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    LocalsMap locals = composerImpl.currentLocals();
                    Modifier2 materialized = ModifierMaterializer.materialize(composer, drawn);
                    UiNode.Companion.getClass();
                    NodeFactory factory = UiNodeSetters.constructor;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    Updaters.set(composer, UiNodeSetters.setMeasurePolicy, boxPolicy);
                    Updaters.set(composer, UiNodeSetters.setLocals, locals);
                    NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
                    if (composerImpl.inserting || !BitmapIdentityChecker.same(composerImpl.rememberedValue(), keyHash)) {
                        CompositeKeys.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    Updaters.set(composer, UiNodeSetters.setModifier, materialized);
                    // This content takes only the composer and flags 0, with no scope argument.
                    content.invoke(composer, Integer.valueOf(0));
                    composerImpl.end(true);
                    return unit;
                }
        }
    }

    /**
     * Constructor for kinds whose slot is composable content; the kind is stored as given, and the
     * changed argument is not kept.
     */
    public ComposeSlotContent(Object primary, Object secondary, ComposableSink slot, int changed, byte kind) {
        super(2);
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.slot = slot;
    }

    /**
     * General constructor for kinds whose slot is not composable content, such as the scroll
     * dispatcher of kind 5.
     */
    public ComposeSlotContent(Object primary, Object secondary, Object slot, byte kind) {
        super(2);
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.slot = slot;
    }
}
