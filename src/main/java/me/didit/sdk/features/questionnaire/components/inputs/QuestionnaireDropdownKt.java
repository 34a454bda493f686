/*
 * Renders a single-choice dropdown for a questionnaire question with Compose. A tappable header
 * shows the selected choice's label or a placeholder beside a chevron, an animated panel lists
 * every choice, and a text field appears below when the chosen option asks for free text. The
 * open/closed flag lives only in a remembered mutable state created inside QuestionnaireDropdown.
 * The header's remembered callback is built on that state, and choosing an option reports the
 * value through onValueChange and then closes the panel. The caller owns selectedValue and
 * textValue and must pass updated values back in, since nothing here stores them; small helpers
 * read, write and flip the flag and rerun the composable.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.d;

import java.util.Iterator;
import java.util.List;

import me.didit.sdk.R;
import me.didit.sdk.models.session.QuestionnaireChoice;
import me.didit.sdk.models.session.QuestionnaireQuestion;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.AnimateAsState;
import unnamed.AnimationDefaults;
import unnamed.AnimationSpecs;
import unnamed.ArrowIcons;
import unnamed.BinaryFunction;
import unnamed.BitmapIdentityChecker;
import unnamed.BoxLayout;
import unnamed.BoxLayouts;
import unnamed.CheckIcons;
import unnamed.ClipModifier;
import unnamed.Collections;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposableContent;
import unnamed.ComposableLambdas;
import unnamed.ComposeDefaults;
import unnamed.ComposeNodeConstants;
import unnamed.NodeFactory;
import unnamed.ComposeNodeFactoryHolder;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdate;
import unnamed.ComposerUpdater;
import unnamed.CompositionHashes;
import unnamed.CompositionKeys;
import unnamed.CompositionPairs;
import unnamed.CornerShape;
import unnamed.Defaults;
import unnamed.LocalMapWrapper;
import unnamed.Dividers;
import unnamed.EnterTransition;
import unnamed.ExitTransition;
import unnamed.IconBrushDefaults;
import unnamed.IconHolder;
import unnamed.ImageVectorHolder;
import unnamed.InsetsModifiers;
import unnamed.MeasurePolicy;
import unnamed.MessageFormatter;
import unnamed.Modifier2;
import unnamed.ModifierMaterializer;
import unnamed.MutableStateHolder;
import unnamed.RecomposeDropdown;
import unnamed.ResourceStrings;
import unnamed.RotateModifier;
import unnamed.RowMeasurePolicy;
import unnamed.ScopeUpdate;
import unnamed.NodeUpdateKey;
import unnamed.ShadowModifier;
import unnamed.Shape;
import unnamed.ShapeFactory;
import unnamed.ShapeHolder;
import unnamed.State;
import unnamed.StateFactory;
import unnamed.SurfaceHolder;
import unnamed.TextFieldColors;
import unnamed.TextInputField;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.ThreeArgFunction;
import unnamed.ToggleExpandedAction;
import unnamed.TransitionSpecs;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.bx;

/**
 * Holds only static members; the composable and its helpers share no fields, so all per-call state
 * sits in the composer's remembered slots.
 */
public final class QuestionnaireDropdownKt {
    /**
     * Builds the whole dropdown on each composition from the five arguments plus the remembered
     * open flag. $changed carries the caller's per-argument change bits, three bits per argument
     * starting at bit 1, and bit 0 forces a rerun.
     */
    public static final void QuestionnaireDropdown(QuestionnaireQuestion question, String selectedValue, String textValue,
            ActionsHolder onValueChange, ActionsHolder onTextChange, Composer $composer, int $changed) {
        // Calling getClass on each argument throws NullPointerException at once, so none of the
        // five arguments may be null, even when the question has no choices.
        question.getClass();
        selectedValue.getClass();
        textValue.getClass();
        onValueChange.getClass();
        onTextChange.getClass();
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(322711412);
        // Changed flags: record for each parameter whether it differs from the previous composition
        int dirty;
        // Each argument gets a slot: 4, 32, 256, 2048 or 16384 means it changed since the last
        // composition, and 2, 16, 128, 1024 or 8192 means it did not. The caller's bits are kept
        // when a slot is already filled, and only empty slots are filled by asking the composer.
        if (($changed & 6) == 0) {
            dirty = ($composer2.changedInstance(question) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= $composer2.changed(selectedValue) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= $composer2.changed(textValue) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= $composer2.changedInstance(onValueChange) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            dirty |= $composer2.changedInstance(onTextChange) ? 16384 : 8192;
        }
        // The mask 0x2493 keeps bit 0 and the low bit of every slot, and 9362 is
        // 2+16+128+1024+8192: all five unchanged and no forced rerun. For example, a changed
        // selectedValue puts 32 in its slot instead of 16, the masked value becomes 9346, and the
        // body runs. Otherwise, if the composer allows skipping, the previous output is kept.
        if ((dirty & 0x2493) == 9362 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // The open flag is created only on the first composition, when the slot holds EMPTY,
            // and starts false so the panel begins closed. Later passes get the same holder back,
            // so the flag survives recomposition.
            $composer2.startReplaceGroup(1229210971);
            Object value = $composer2.rememberedValue();
            // EMPTY marks a slot with nothing remembered yet; the same sentinel is checked again
            // for the toggle callback below.
            Object empty = ComposerEmpty.EMPTY;
            if (value == empty) {
                value = StateFactory.mutableStateOf(Boolean.FALSE);
                $composer2.updateRememberedValue(value);
            }
            MutableStateHolder showOptions$delegate = (MutableStateHolder) value;
            $composer2.endGroup(false);
            boolean showOptions = QuestionnaireDropdown$lambda$1(showOptions$delegate);
            // Animates the chevron angle toward 180 while open and 0 while closed. The returned
            // State is read inside the header content rather than here.
            State chevronRotation$delegate = AnimateAsState.animateFloatAsState(showOptions ? 180.0F : 0.0F,
                    AnimationSpecs.createRepeatable(200, 0, null, 6), "chevron", $composer2, 3120, 20);
            // Finds the label of the first choice whose value equals selectedValue, so with
            // duplicate values the earliest wins. label stays null when the question has no choice
            // list or nothing matches, and the header then falls back to a placeholder.
            Iterable<QuestionnaireChoice> choices = question.getChoices();
            String label;
            if (choices != null) {
                Iterator<QuestionnaireChoice> iterator = choices.iterator();
                QuestionnaireChoice match;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (!BitmapIdentityChecker.areEqual(match.getValue(), selectedValue));
                if (match != null) {
                    label = match.getLabel();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            ComposeDefaults modifierCompanion = ComposeDefaults.INSTANCE;
            // Emits the outer node that stacks the header, the options panel and the optional text
            // field. Each node in this method follows the same order: start a reusable node,
            // create it when inserting or reuse the existing one, then set measure policy, locals,
            // key hash and modifier.
            Modifier2 columnModifier = d.e(modifierCompanion, 1.0F);
            ColumnMeasurePolicy measurePolicy = CompositionPairs.rememberPair(CompositionKeys.KEY_TOP,
                    Defaults.CenterVertically, $composer2, 0);
            int compoundKeyHash = CompositionHashes.currentCompositeKeyHash($composer2);
            LocalMapWrapper locals = $composer2.currentLocals();
            Modifier2 materialized = ModifierMaterializer.materialize($composer2, columnModifier);
            ComposeNodeFactoryHolder.Companion.getClass();
            NodeFactory factory = ComposeNodeConstants.CONSTRUCTOR;
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            ComposerUpdater.set($composer2, ComposeNodeConstants.SET_MEASURE_POLICY, measurePolicy);
            ComposerUpdater.set($composer2, ComposeNodeConstants.SET_DENSITY, locals);
            NodeUpdateKey reconcile = ComposeNodeConstants.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only when inserting or when the remembered hash differs, so
            // an unchanged node is not rewritten on every pass.
            if ($composer2.inserting || !BitmapIdentityChecker.areEqual($composer2.rememberedValue(), compoundKeyHash)) {
                ComposerUpdate.reconcileHash(compoundKeyHash, $composer2, compoundKeyHash, reconcile);
            }
            ComposerUpdater.set($composer2, ComposeNodeConstants.SET_MODIFIER, materialized);
            Modifier2 headerModifier = d.e(modifierCompanion, 1.0F);
            ThemeManager themeManager = ThemeManager.INSTANCE;
            // While open, the two bottom corners become 0 so the header's lower edge meets the
            // panel below it; while closed, all four corners use radiusButton. The same decision
            // is made twice, once for the clip here and once for the Surface shape below.
            float topStartRadius = themeManager.getRadiusButton_D9Ej5fM();
            float topEndRadius = themeManager.getRadiusButton_D9Ej5fM();
            float bottomStartRadius = QuestionnaireDropdown$lambda$1(showOptions$delegate) ? 0.0F
                    : themeManager.getRadiusButton_D9Ej5fM();
            Modifier2 clipped = ClipModifier.clip(headerModifier,
                    ShapeFactory.roundedCorners(topStartRadius, topEndRadius,
                    QuestionnaireDropdown$lambda$1(showOptions$delegate) ? 0.0F : themeManager.getRadiusButton_D9Ej5fM(),
                    bottomStartRadius));
            // The toggle callback is remembered once with no keys because it only captures the
            // state holder, which is the same object on every pass. Rebuilding it would allocate a
            // new callback each pass.
            $composer2.startReplaceGroup(965970934);
            Object toggle = $composer2.rememberedValue();
            if (toggle == empty) {
                toggle = new ToggleExpandedAction(showOptions$delegate, (byte) 18);
                $composer2.updateRememberedValue(toggle);
            }
            ActionCallback onToggle = (ActionCallback) toggle;
            $composer2.endGroup(false);
            Modifier2 modifier2Clickable = androidx.compose.foundation.a.f(clipped, false, null, null, onToggle, 7);
            long surface2 = themeManager.getSurface2_0d7_KjU();
            float topStartRadius2 = themeManager.getRadiusButton_D9Ej5fM();
            float topEndRadius2 = themeManager.getRadiusButton_D9Ej5fM();
            float bottomStartRadius2 = QuestionnaireDropdown$lambda$1(showOptions$delegate) ? 0.0F
                    : themeManager.getRadiusButton_D9Ej5fM();
            CornerShape rounded = ShapeFactory.roundedCorners(topStartRadius2, topEndRadius2,
                    !QuestionnaireDropdown$lambda$1(showOptions$delegate) ? themeManager.getRadiusButton_D9Ej5fM() : 0.0F,
                    bottomStartRadius2);
            // Copies the label into a final local so the header lambda can capture the value
            // computed on this pass.
            final String selectedLabel = label;
            // Header body: a padded row with the display text taking the spare width and a chevron
            // icon at the end, rotated by the animated angle.
            ComposableContent headerContent = ComposableLambdas.composableLambda(619376899, new BinaryFunction() {
                public final void invoke(Composer $composer3, int $changed2) {
                    // With ($changed2 & 3) == 2 the caller reports nothing changed, so when
                    // skipping is allowed the previous header output is kept.
                    if (($changed2 & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) $composer3;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    ComposeDefaults modifierCompanion2 = ComposeDefaults.INSTANCE;
                    Modifier2 fill = d.e(modifierCompanion2, 1.0F);
                    DiditDimensions dimensions = DiditDimensions.INSTANCE;
                    Modifier2 padded = androidx.compose.foundation.layout.a.j(fill, dimensions.getSpacingMD_D9Ej5fM(),
                            dimensions.getSpacingLG_D9Ej5fM());
                    bx verticalAlignment = Defaults.TopStart;
                    RowMeasurePolicy rowPolicy = BoxLayout.rememberBox(CompositionKeys.KEY_START, verticalAlignment,
                            $composer3, 48);
                    int rowKeyHash = CompositionHashes.currentCompositeKeyHash($composer3);
                    ComposerImpl composerImpl = (ComposerImpl) $composer3;
                    LocalMapWrapper rowLocals = composerImpl.currentLocals();
                    Modifier2 rowModifier = ModifierMaterializer.materialize($composer3, padded);
                    ComposeNodeFactoryHolder.Companion.getClass();
                    NodeFactory rowFactory = ComposeNodeConstants.CONSTRUCTOR;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(rowFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUpdater.set($composer3, ComposeNodeConstants.SET_MEASURE_POLICY, rowPolicy);
                    ComposerUpdater.set($composer3, ComposeNodeConstants.SET_DENSITY, rowLocals);
                    NodeUpdateKey reconcile2 = ComposeNodeConstants.SET_COMPOSITE_KEY_HASH;
                    if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                        ComposerUpdate.reconcileHash(rowKeyHash, composerImpl, rowKeyHash, reconcile2);
                    }
                    ComposerUpdater.set($composer3, ComposeNodeConstants.SET_MODIFIER, rowModifier);
                    // The text is the first non-null of the matched label, the question's
                    // placeholder and the bundled placeholder string. For example, when
                    // selectedValue matches no choice and the question has no placeholder, the
                    // string resource is shown.
                    String text = selectedLabel;
                    if (text == null) {
                        text = question.getPlaceholder();
                    }
                    // The replace group wraps the resource lookup so the slot layout stays
                    // consistent whether or not stringResource runs on this pass.
                    composerImpl.startReplaceGroup(679879290);
                    String displayText = text == null
                            ? ResourceStrings.stringResource($composer3, R.string.questionnaire_placeholder_dropdown) : text;
                    composerImpl.endGroup(false);
                    TextStyle lede = FlowType.INSTANCE.getLede();
                    ThemeManager themeManager2 = ThemeManager.INSTANCE;
                    long pillText_0d7_KjU = themeManager2.getPillText_0d7_KjU();
                    // LayoutWeightElement(1.0F, true) gives the text the row's spare width,
                    // pushing the icon to the far end.
                    TextStyleRenderer.Text(displayText, new LayoutWeightElement(1.0F, true), pillText_0d7_KjU, 0L, null, 0L,
                            null, null, 0L, 0, false, 0, 0, lede, $composer3, 0, 0, 65528);
                    ImageVectorHolder expandMore = ArrowIcons.expandMore();
                    long pillText_0d7_KjU1 = themeManager2.getPillText_0d7_KjU();
                    // The animated angle is read here, inside the header lambda, through the
                    // delegate helper.
                    IconHolder.Icon(expandMore, null,
                            RotateModifier.rotate(d.o(modifierCompanion2, 20.0F),
                            QuestionnaireDropdownKt.QuestionnaireDropdown$lambda$3(chevronRotation$delegate)),
                            pillText_0d7_KjU1, $composer3, 48, 0);
                    // Closing with true ends the row node started above.
                    composerImpl.endGroup(true);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2);
            // The Surface gets the clipped, clickable modifier with onToggle, the matching rounded
            // shape and surface2 as its colour, and draws headerContent inside.
            SurfaceHolder.Surface(modifier2Clickable, rounded, surface2, 0L, 0.0F, null, headerContent, $composer2,
                    12582912, 120);
            // The panel's visibility is read from state at this point, so toggling the flag
            // recomposes this call with the new value.
            boolean visible = QuestionnaireDropdown$lambda$1(showOptions$delegate);
            // Enter and exit are both built from the same createRepeatable(200, 0, null, 6) spec
            // as the chevron.
            EnterTransition enter = TransitionSpecs.enterTransition(AnimationSpecs.createRepeatable(200, 0, null, 6), 14);
            ExitTransition exit = TransitionSpecs.exitTransition(AnimationSpecs.createRepeatable(200, 0, null, 6), 14);
            // Panel body: a shadowed, clipped box whose top corners are square and whose bottom
            // corners use radiusButton. The box holds a column with one row per choice.
            ComposableContent optionsContent = ComposableLambdas.composableLambda(891982310, new ThreeArgFunction() {
                // Click action for one option. It reports the choice's value first and then sets
                // the flag to false, so the caller receives the new value before the panel starts
                // closing.
                private static final Unit invoke$lambda$5$lambda$4$lambda$3$lambda$1$lambda$0(ActionsHolder onValueChange2,
                        QuestionnaireChoice choice, MutableStateHolder showOptions$delegate2) {
                    onValueChange2.invoke(choice.getValue());
                    QuestionnaireDropdownKt.QuestionnaireDropdown$lambda$2(showOptions$delegate2, false);
                    return Unit.INSTANCE;
                }

                public final void invoke(AnimatedVisibilityScope $this$AnimatedVisibility, Composer $composer3,
                        int $changed2) {
                    $this$AnimatedVisibility.getClass();
                    ComposeDefaults modifierCompanion2 = ComposeDefaults.INSTANCE;
                    Modifier2 fill = d.e(modifierCompanion2, 1.0F);
                    ThemeManager themeManager2 = ThemeManager.INSTANCE;
                    float shadowBottomStart = themeManager2.getRadiusButton_D9Ej5fM();
                    // Shadow and clip use equal shapes. Their top corners are 0 to sit flush under
                    // the header, whose bottom corners are also 0 while open.
                    Modifier2 shadowed = ShadowModifier.shadow(fill, 4.0F,
                            ShapeFactory.roundedCornersTopStart(0.0F, 0.0F, themeManager2.getRadiusButton_D9Ej5fM(),
                            shadowBottomStart, 3), 0L, 0L, 28);
                    float clipBottomStart = themeManager2.getRadiusButton_D9Ej5fM();
                    Modifier2 clippedOptions = ClipModifier.clip(shadowed,
                            ShapeFactory.roundedCornersTopStart(0.0F, 0.0F, themeManager2.getRadiusButton_D9Ej5fM(),
                            clipBottomStart, 3));
                    long surface22 = themeManager2.getSurface2_0d7_KjU();
                    Shape shape = ShapeHolder.RECTANGLE;
                    // surface2 and a rectangular shape are applied on top of the clipped chain,
                    // and insets padding from InsetsModifiers.insets wraps the result.
                    Modifier2 modifier2InsetsPadding = InsetsModifiers.insetsPadding(
                            d.i(androidx.compose.foundation.a.b(clippedOptions, surface22, shape), 0.0F, 200.0F, 1),
                            InsetsModifiers.insets($composer3));
                    // The box and the column inside it are two separate nodes. Both are started
                    // before the loop and closed together after it.
                    MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Defaults.Start, false);
                    int boxKeyHash = CompositionHashes.currentCompositeKeyHash($composer3);
                    ComposerImpl composerImpl = (ComposerImpl) $composer3;
                    LocalMapWrapper boxLocals = composerImpl.currentLocals();
                    Modifier2 boxModifier = ModifierMaterializer.materialize($composer3, modifier2InsetsPadding);
                    ComposeNodeFactoryHolder.Companion.getClass();
                    NodeFactory nodeFactory = ComposeNodeConstants.CONSTRUCTOR;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdateKey setMeasurePolicy = ComposeNodeConstants.SET_MEASURE_POLICY;
                    ComposerUpdater.set($composer3, setMeasurePolicy, boxPolicy);
                    NodeUpdateKey setDensity = ComposeNodeConstants.SET_DENSITY;
                    ComposerUpdater.set($composer3, setDensity, boxLocals);
                    NodeUpdateKey setKeyHash = ComposeNodeConstants.SET_COMPOSITE_KEY_HASH;
                    if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                        ComposerUpdate.reconcileHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
                    }
                    NodeUpdateKey setModifier = ComposeNodeConstants.SET_MODIFIER;
                    ComposerUpdater.set($composer3, setModifier, boxModifier);
                    ColumnMeasurePolicy columnPolicy = CompositionPairs.rememberPair(CompositionKeys.KEY_TOP,
                            Defaults.CenterVertically, $composer3, 0);
                    int columnKeyHash = CompositionHashes.currentCompositeKeyHash($composer3);
                    LocalMapWrapper columnLocals = composerImpl.currentLocals();
                    Modifier2 columnModifier2 = ModifierMaterializer.materialize($composer3, modifierCompanion2);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUpdater.set($composer3, setMeasurePolicy, columnPolicy);
                    ComposerUpdater.set($composer3, setDensity, columnLocals);
                    if (composerImpl.inserting
                            || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                        ComposerUpdate.reconcileHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                    }
                    ComposerUpdater.set($composer3, setModifier, columnModifier2);
                    // Option rows are built in list order. A null choice list leaves the column
                    // empty, while the panel itself can still open.
                    Iterable<QuestionnaireChoice> options = question.getChoices();
                    composerImpl.startReplaceGroup(-1032483540);
                    if (options != null) {
                        int index = 0;
                        for (Object item : options) {
                            int nextIndex = index + 1;
                            // index counts from 0. A negative value would mean the int wrapped
                            // past Integer.MAX_VALUE, and the guard turns that into an exception.
                            if (index < 0) {
                                Collections.throwIndexOverflow();
                                throw null;
                            }
                            QuestionnaireChoice choice = (QuestionnaireChoice) item;
                            // The selected row's background uses pillText at 0.06 alpha; other
                            // rows use UNFILLED.
                            boolean isSelected = BitmapIdentityChecker.areEqual(choice.getValue(), selectedValue);
                            Modifier2 optionBackground = androidx.compose.foundation.a.b(d.e(modifierCompanion2, 1.0F),
                                    isSelected ? IconBrushDefaults.withAlpha(0.06F, ThemeManager.INSTANCE.getPillText_0d7_KjU())
                                    : IconBrushDefaults.UNFILLED, shape);
                            // The click callback is rebuilt only when onValueChange or this choice
                            // changes. The state holder is not a key because the same holder is
                            // returned on every pass.
                            composerImpl.startReplaceGroup(-248511960);
                            boolean invalid = composerImpl.changed(onValueChange) | composerImpl.changed(choice);
                            Object remembered = composerImpl.rememberedValue();
                            if (invalid || remembered == ComposerEmpty.EMPTY) {
                                remembered = (ActionCallback) () -> invoke$lambda$5$lambda$4$lambda$3$lambda$1$lambda$0(
                                        onValueChange, choice, showOptions$delegate);
                                composerImpl.updateRememberedValue(remembered);
                            }
                            ActionCallback onClick = (ActionCallback) remembered;
                            composerImpl.endGroup(false);
                            Modifier2 optionClickable = androidx.compose.foundation.a.f(optionBackground, false, null, null,
                                    onClick, 7);
                            DiditDimensions dimensions = DiditDimensions.INSTANCE;
                            Modifier2 modifier2PaddingHV = androidx.compose.foundation.layout.a.j(optionClickable,
                                    dimensions.getSpacingLG_D9Ej5fM(), dimensions.getSpacingMD_D9Ej5fM());
                            bx verticalAlignment = Defaults.TopStart;
                            RowMeasurePolicy rowPolicy = BoxLayout.rememberBox(CompositionKeys.KEY_START, verticalAlignment,
                                    $composer3, 48);
                            int rowKeyHash = CompositionHashes.currentCompositeKeyHash($composer3);
                            LocalMapWrapper rowLocals = composerImpl.currentLocals();
                            Modifier2 rowModifier = ModifierMaterializer.materialize($composer3, modifier2PaddingHV);
                            ComposeNodeFactoryHolder.Companion.getClass();
                            NodeFactory rowFactory = ComposeNodeConstants.CONSTRUCTOR;
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(rowFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            ComposerUpdater.set($composer3, ComposeNodeConstants.SET_MEASURE_POLICY, rowPolicy);
                            ComposerUpdater.set($composer3, ComposeNodeConstants.SET_DENSITY, rowLocals);
                            NodeUpdateKey rowKeyHashSetter = ComposeNodeConstants.SET_COMPOSITE_KEY_HASH;
                            if (composerImpl.inserting
                                    || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                                ComposerUpdate.reconcileHash(rowKeyHash, composerImpl, rowKeyHash, rowKeyHashSetter);
                            }
                            ComposerUpdater.set($composer3, ComposeNodeConstants.SET_MODIFIER, rowModifier);
                            // Each row shows the choice label filling the spare width, followed by
                            // an 18-wide check icon only for the selected value.
                            String optionLabel = choice.getLabel();
                            TextStyle lede = FlowType.INSTANCE.getLede();
                            ThemeManager themeManager3 = ThemeManager.INSTANCE;
                            long pillText_0d7_KjU = themeManager3.getPillText_0d7_KjU();
                            TextStyleRenderer.Text(optionLabel, new LayoutWeightElement(1.0F, true), pillText_0d7_KjU, 0L,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, lede, $composer3, 0, 0, 65528);
                            // The check icon sits in its own replace group, so adding or removing
                            // it keeps the slots of the following rows aligned.
                            composerImpl.startReplaceGroup(197901672);
                            if (BitmapIdentityChecker.areEqual(choice.getValue(), selectedValue)) {
                                ImageVectorHolder check = CheckIcons.check();
                                long pillText_0d7_KjU1 = themeManager3.getPillText_0d7_KjU();
                                IconHolder.Icon(check, null, d.o(modifierCompanion2, 18.0F), pillText_0d7_KjU1, $composer3,
                                        432, 0);
                            }
                            // The first call closes the check-icon group and the second, with
                            // true, closes the row node.
                            composerImpl.endGroup(false);
                            composerImpl.endGroup(true);
                            composerImpl.startReplaceGroup(-1032450113);
                            // The list is fetched again on every row to get its size. With three
                            // choices, 0 < 2 and 1 < 2 draw dividers but 2 < 2 does not; a null
                            // list counts as size 0 and draws none.
                            List<QuestionnaireChoice> allChoices = question.getChoices();
                            // Divider between options, none after the last one
                            if (index < (allChoices != null ? allChoices.size() : 0) - 1) {
                                // The divider colour is surface2 at 0.5 alpha.
                                Dividers.HorizontalDivider(0.0F,
                                        IconBrushDefaults.withAlpha(0.5F, themeManager3.getSurface2_0d7_KjU()), null,
                                        $composer3, 0, 3);
                            }
                            composerImpl.endGroup(false);
                            index = nextIndex;
                        }
                    }
                    // Runs once after the loop, while the option-list group, the column node and
                    // the box node are still open.
                    MessageFormatter.endGroup(composerImpl, false, true, true);
                }

                @Override
                public Object invoke(Object p1, Object p2, Object p3) {
                    invoke((AnimatedVisibilityScope) p1, (Composer) p2, ((Number) p3).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2);
            // The visible flag, both transitions and the panel content are passed together with
            // AnimationDefaults.MODIFIER.
            androidx.compose.animation.a.b(AnimationDefaults.MODIFIER, visible, null, enter, exit, null, optionsContent,
                    $composer2, 1600518);
            // Repeats the first-match search, this time keeping the choice itself so
            // getRequiresTextInput can be read. Duplicate values again resolve to the earliest
            // choice.
            Iterable<QuestionnaireChoice> choicesForInput = question.getChoices();
            QuestionnaireChoice selectedChoiceForInput;
            if (choicesForInput != null) {
                Iterator<QuestionnaireChoice> iterator = choicesForInput.iterator();
                while (true) {
                    QuestionnaireChoice element;
                    if (iterator.hasNext()) {
                        element = iterator.next();
                        if (!BitmapIdentityChecker.areEqual(element.getValue(), selectedValue)) {
                            continue;
                        }
                    } else {
                        element = null;
                    }
                    selectedChoiceForInput = element;
                    break;
                }
            } else {
                selectedChoiceForInput = null;
            }
            $composer2.startReplaceGroup(966082304);
            // The field appears only when the matched choice requires text and selectedValue is
            // not empty. Otherwise the group emits nothing, so the spacer and the field disappear
            // together when the selection changes.
            if (selectedChoiceForInput != null && selectedChoiceForInput.getRequiresTextInput()
                    && selectedValue.length() > 0) {
                // The spacer between the panel and the field is built from spacingSM.
                Collections.spacer($composer2, d.g(modifierCompanion, DiditDimensions.INSTANCE.getSpacingSM_D9Ej5fM()));
                Modifier2 fieldModifier = d.e(modifierCompanion, 1.0F);
                TextStyle lede = FlowType.INSTANCE.getLede();
                ThemeManager themeManager2 = ThemeManager.INSTANCE;
                // The lede style is copied with the pillText colour so typed text matches the
                // option labels. The focused and unfocused container and indicator colours are all
                // surface2.
                TextStyle textStyleCopyStyle = TextStyle.copyStyle(lede, themeManager2.getPillText_0d7_KjU(), 0L, null, null,
                        null, 0L, 0L, null, 0, 16777214);
                CornerShape rounded2 = ShapeFactory.uniformRoundedCorners(themeManager2.getRadiusButton_D9Ej5fM());
                long focusedContainer = themeManager2.getSurface2_0d7_KjU();
                long unfocusedContainer = themeManager2.getSurface2_0d7_KjU();
                long focusedIndicator = themeManager2.getSurface2_0d7_KjU();
                long unfocusedIndicator = themeManager2.getSurface2_0d7_KjU();
                // In the field call below, dirty >> 6 & 0xe moves textValue's slot (bits 7–9) into
                // bits 1–3, and dirty >> 9 & 0x70 moves onTextChange's slot (bits 13–15) into bits
                // 4–6. For example, an unchanged textValue (128) becomes 2 and an unchanged
                // onTextChange (8192) becomes 16.
                TextFieldColors colors = Defaults.textFieldColors(0L, 0L, 0L, focusedContainer, unfocusedContainer, 0L,
                        themeManager2.getPillText_0d7_KjU(), focusedIndicator, unfocusedIndicator, 0L, 0L, 0L, 0L,
                        $composer2, 2147477199);
                // Forwards the changed bits of textValue and onTextChange
                TextInputField.field(textValue, onTextChange, fieldModifier, false, textStyleCopyStyle,
                        ComposableSingletons$QuestionnaireDropdownKt.INSTANCE.getLambda_1$sdk_core_release(), null,
                        null, null, null, true, 0, 0, rounded2, colors, $composer2,
                        dirty >> 6 & 0xe | 0xc00180 | dirty >> 9 & 0x70, 12582912, 1965912);
            }
            // Closes the text-field group; the next call, with true, closes the outer node started
            // before the header.
            $composer2.endGroup(false);
            $composer2.endGroup(true);
        }
        // When a scope is returned, its block is set to rerun this composable with the same five
        // arguments and the caller's original $changed.
        ScopeUpdate scopeUpdate = $composer2.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new RecomposeDropdown(question, selectedValue, textValue, onValueChange, onTextChange,
                    $changed, (byte) 0);
        }
    }

    /**
     * Reads the open flag. The cast holds because the state starts as Boolean.FALSE and the setter
     * below writes booleans.
     */
    private static final boolean QuestionnaireDropdown$lambda$1(MutableStateHolder showOptions$delegate) {
        return (Boolean) showOptions$delegate.getValue();
    }

    /**
     * Writes the flag; code that read it, such as the header shapes, the chevron target and the
     * panel's visibility, sees the new value on its next pass.
     */
    private static final void QuestionnaireDropdown$lambda$2(MutableStateHolder showOptions$delegate, boolean value) {
        showOptions$delegate.setValue(value);
    }

    /**
     * Returns the current chevron angle from the animated State; its targets are 0 and 180.
     */
    private static final float QuestionnaireDropdown$lambda$3(State chevronRotation$delegate) {
        return ((Number) chevronRotation$delegate.getValue()).floatValue();
    }

    /**
     * Flips the flag by reading and then writing it, so two calls in a row leave it where it
     * started.
     */
    private static final Unit QuestionnaireDropdown$lambda$8$lambda$6$lambda$5(MutableStateHolder showOptions$delegate) {
        QuestionnaireDropdown$lambda$2(showOptions$delegate, !QuestionnaireDropdown$lambda$1(showOptions$delegate));
        return Unit.INSTANCE;
    }

    /**
     * Rerun entry: ORs 1 into $changed so bit 0 is set and the skip test cannot pass, then passes
     * the flags through updateChangedFlags. $force is not used.
     */
    private static final Unit QuestionnaireDropdown$lambda$9(QuestionnaireQuestion question, String selectedValue,
            String textValue, ActionsHolder onValueChange, ActionsHolder onTextChange, int $changed, Composer $composer,
            int $force) {
        QuestionnaireDropdown(question, selectedValue, textValue, onValueChange, onTextChange, $composer,
                UpdateFlags.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public bridge to the rerun helper, passing every argument through unchanged.
     */
    public static Unit recomposeDropdown(QuestionnaireQuestion question, String selectedValue, String textValue,
            ActionsHolder onValueChange, ActionsHolder onTextChange, int $changed, Composer $composer, int $force) {
        return QuestionnaireDropdown$lambda$9(question, selectedValue, textValue, onValueChange, onTextChange, $changed,
                $composer, $force);
    }

    /**
     * Public bridge that flips the open flag held by the given state holder.
     */
    public static Unit toggleShowOptions(MutableStateHolder showOptions$delegate) {
        return QuestionnaireDropdown$lambda$8$lambda$6$lambda$5(showOptions$delegate);
    }
}
