/*
 * Composes the upper content of a contact problem screen inside a column: a step header with back
 * and close actions, a round icon coloured by the chosen tone, a centred title and body, and, when
 * a previous contact is supplied, a card describing it. ContactProblemScreen creates one instance
 * per composition with its resolved arguments and hands it to BottomActionBarScreen as the content
 * lambda. Every value read here is a captured field fixed for that instance. Spacers weighted 1.0
 * above and 1.4 below surround the block.
 */
package me.didit.sdk.features.contact;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.d;

import me.didit.sdk.ui.components.FeatureStepsHeaderKt;
import me.didit.sdk.ui.theme.DiditColors;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionCallback;
import unnamed.BankStepState;
import unnamed.BitmapIdentityChecker;
import unnamed.BoxAlignment;
import unnamed.BoxMeasurePolicies;
import unnamed.BoxMeasurePolicy;
import unnamed.ColumnScopeInstance;
import unnamed.ComposeRuntime;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositeKeyHasher;
import unnamed.CompositionLocalMap;
import unnamed.Corners;
import unnamed.Defaults;
import unnamed.ErrorCode;
import unnamed.HorizontalAlignment;
import unnamed.IconBrushDefaults;
import unnamed.IconComposable;
import unnamed.LayoutNodeSetters;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierComposer;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.PainterResources;
import unnamed.SpacerComposable;
import unnamed.TextAlignSpec;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.ThreeArgFunction;
import unnamed.UiComposer;
import unnamed.Unit;
import unnamed.Updater;
import unnamed.WhenBranchGuard;

/**
 * Implements ThreeArgFunction so the action-bar screen can call it with the column scope, the
 * composer and the change flags; the typed invoke does the work and the Object overload only
 * converts arguments.
 */
final class ContactUiKt$ContactProblemScreen$1 implements ThreeArgFunction {
    final int $currentStep;
    final int $totalSteps;
    final ActionCallback $onBack;
    final ActionCallback $onClose;
    final ContactProblemTone $tone;
    final String $title;
    final String $body;
    /**
     * Pair that ContactTriedCard reads after a String cast, with first as the contact method label
     * and second as its value; null leaves out both the card and the XL spacer before it.
     */
    final ErrorCode $tried;
    /**
     * May be null, in which case ContactTriedCard draws no icon box.
     */
    final Integer $triedIconRes;
    final ActionCallback $onChange;
    final int $iconRes;

    public ContactUiKt$ContactProblemScreen$1(int currentStep, int totalSteps, ActionCallback onBack, ActionCallback onClose, ContactProblemTone tone, String title,
            String body, ErrorCode tried, Integer triedIconRes, ActionCallback onChange, int iconRes) {
        $currentStep = currentStep;
        $totalSteps = totalSteps;
        $onBack = onBack;
        $onClose = onClose;
        $tone = tone;
        $title = title;
        $body = body;
        $tried = tried;
        $triedIconRes = triedIconRes;
        $onChange = onChange;
        $iconRes = iconRes;
    }

    /**
     * Unless the caller already classified columnScope in the low two bits, the composer is asked
     * and the flags get 4 (changed) or 2 (unchanged). When the bits under mask 0x13 equal 18 and
     * the composer is skipping, skipToGroupEnd keeps the previous output and nothing below runs.
     */
    public final void invoke(BankStepState columnScope, Composer composer, int changed) {
        if ((((changed & 6) == 0 ? changed | (((ComposerImpl) composer).changed(columnScope) ? 4 : 2) : changed) & 0x13) == 18) {
            ComposerImpl skippingComposer = (ComposerImpl) composer;
            if (skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd();
                return;
            }
        }
        // The trailing 16 sets bit 4 of the header's defaults mask, which matches the null passed
        // as its fifth argument.
        FeatureStepsHeaderKt.FeatureStepsHeader($currentStep, $totalSteps, $onBack, $onClose, null, (UiComposer) composer, 0, 16);
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        SpacerComposable.spacer(composer, BankStepState.weight(columnScope, modifier, 1.0F));
        ContactProblemTone tone = $tone;
        ErrorCode toneColors;
        // Resolves an ErrorCode pair of colours: first is the icon tint, second the circle fill.
        // CAMERA takes both from the theme, WARNING uses the warning colour for the tint and the
        // same colour at alpha 0.14 for the fill, and NEUTRAL pairs the secondary text colour with
        // surface2.
        switch (tone) {
            case CAMERA:
                toneColors = IconBrushDefaults.pairOf(ThemeManager.INSTANCE.getCameraProblemColors());
                break;
            case WARNING:
                {
                    DiditColors colors = DiditColors.INSTANCE;
                    long warning_0d7_KjU = colors.getWarning_0d7_KjU();
                    IconBrushDefaults tint = new IconBrushDefaults(warning_0d7_KjU);
                    long containerValue = IconBrushDefaults.copyAlpha(0.14F, colors.getWarning_0d7_KjU());
                    IconBrushDefaults container = new IconBrushDefaults(containerValue);
                    toneColors = new ErrorCode(tint, container);
                    break;
                }
            case NEUTRAL:
                {
                    ThemeManager manager = ThemeManager.INSTANCE;
                    long secondary_0d7_KjU = manager.getSecondary_0d7_KjU();
                    IconBrushDefaults tint = new IconBrushDefaults(secondary_0d7_KjU);
                    long surface2_0d7_KjU = manager.getSurface2_0d7_KjU();
                    IconBrushDefaults container = new IconBrushDefaults(surface2_0d7_KjU);
                    toneColors = new ErrorCode(tint, container);
                    break;
                }
            // Reached only by a constant that has no case; WhenBranchGuard.fail() is called and
            // the method returns before the icon, the texts and the lower spacer.
            default:
                WhenBranchGuard.fail();
                return;
        }
        // The pair holds boxed IconBrushDefaults, so the raw long colour values are unwrapped once
        // here for the circle and the icon.
        long iconColor = ((IconBrushDefaults) toneColors.first).value;
        long backgroundColor = ((IconBrushDefaults) toneColors.second).value;
        HorizontalAlignment centerHorizontally = Defaults.CENTER_HORIZONTALLY;
        // The circle is centred across the column and receives the fill colour and Corners.CIRCLE;
        // 56.0F is passed to d.o.
        Modifier2 iconCircle = a.b(d.o(((ColumnScopeInstance) columnScope).align(modifier, centerHorizontally), 56.0F), backgroundColor, Corners.CIRCLE);
        BoxAlignment center = Defaults.CENTER;
        int iconRes = $iconRes;
        BoxMeasurePolicy boxMeasurePolicy = BoxMeasurePolicies.boxPolicy(center, false);
        // Emitting the box follows a fixed order: capture the key hash and locals, materialize the
        // modifier, open a reusable node, create it on first insertion or reuse the existing one,
        // then set measure policy, locals, key hash and modifier. The node must exist before any
        // Updater.set call, and endGroup(true) further down closes it.
        int compositeKeyHash = CompositeKeyHasher.currentHash(composer);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
        Modifier2 materialized = ModifierComposer.materialize(composer, iconCircle);
        NodeFactory nodeFactory = LayoutNodeSetters.CONSTRUCTOR;
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composer, LayoutNodeSetters.SET_MEASURE_POLICY, boxMeasurePolicy);
        Updater.set(composer, LayoutNodeSetters.SET_LOCAL_MAP, localMap);
        NodeSetter setCompositeKeyHash = LayoutNodeSetters.SET_COMPOSITE_KEY_HASH;
        // The key hash is written only on first insertion or when the remembered value differs, so
        // an unchanged node is not updated on every recomposition.
        if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
            ComposeRuntime.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        Updater.set(composer, LayoutNodeSetters.SET_MODIFIER, materialized);
        // The icon is the box's only child and is painted with the tone tint; 24.0F goes to d.o
        // and 432 pre-marks its constant arguments.
        IconComposable.iconPainter(PainterResources.painterResource(iconRes, composer, 0), null, d.o(modifier, 24.0F), iconColor, composer, 432);
        composerImpl.endGroup(true);
        DiditDimensions dimensions = DiditDimensions.INSTANCE;
        SpacerComposable.spacer(composer, d.g(modifier, dimensions.getSpacingXL_D9Ej5fM()));
        DiditTypography typography = DiditTypography.INSTANCE;
        TextStyle titleStyle = typography.getTitle();
        ThemeManager manager = ThemeManager.INSTANCE;
        long primary_0d7_KjU = manager.getPrimary_0d7_KjU();
        Modifier2 titleModifier = d.e(modifier, 1.0F);
        // Title and body share TextAlignSpec(3), and both pass 48, which marks their modifier
        // argument as not changing.
        TextStyleRenderer.text($title, titleModifier, primary_0d7_KjU, 0L, null, 0L, null, new TextAlignSpec(3), 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65016);
        SpacerComposable.spacer(composer, d.g(modifier, dimensions.getSpacingSM_D9Ej5fM()));
        TextStyle bodyStyle = typography.getBody();
        long secondary_0d7_KjU = manager.getSecondary_0d7_KjU();
        Modifier2 bodyModifier = d.e(modifier, 1.0F);
        TextStyleRenderer.text($body, bodyModifier, secondary_0d7_KjU, 0L, null, 0L, null, new TextAlignSpec(3), 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 65016);
        // A fixed replace group around the optional card keeps the slot of the following spacer in
        // place whether or not the card is present.
        composerImpl.startReplaceGroup(-420171527);
        if ($tried != null) {
            SpacerComposable.spacer(composer, d.g(modifier, dimensions.getSpacingXL_D9Ej5fM()));
            ErrorCode tried = $tried;
            ContactUiKt.ContactTriedCard((String) tried.first, (String) tried.second, $triedIconRes, $onChange, composer, 0);
        }
        composerImpl.endGroup(false);
        // Its 1.4 weight, against the 1.0 used above, is passed to BankStepState.weight.
        SpacerComposable.spacer(composer, BankStepState.weight(columnScope, modifier, 1.4F));
    }

    @Override
    public Object invoke(Object columnScope, Object composer, Object changed) {
        invoke((BankStepState) columnScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
