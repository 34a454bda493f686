/*
 * Shows a questionnaire time answer as a clickable row with the text on the left and a clock icon
 * on the right. The stored value is treated as "HH:mm" and parsed to pre-fill an Android
 * TimePickerDialog in 24-hour mode, with the dialog themed by
 * QuestionnaireDatePickerKt.applySdkThemeToDialog. A pick is written back through onValueChange as
 * zero-padded "HH:mm", which is the same form the parser reads. The click handler is remembered in
 * a composition slot and rebuilt only when its inputs change. After the body, a restart block
 * re-enters with the same arguments.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.d;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;

import me.didit.sdk.R;
import me.didit.sdk.models.session.QuestionnaireQuestion;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.StringUtils;
import unnamed.ActionCallback;
import unnamed.BitmapIdentityChecker;
import unnamed.BorderModifiers;
import unnamed.Unit;
import unnamed.CompositeKeyHasher;
import unnamed.ComposeNodeFunctions;
import unnamed.Defaults;
import unnamed.ComposeNodeCompanion;
import unnamed.ComposeNodeInit;
import unnamed.StringResources;
import unnamed.PainterResources;
import unnamed.IconComposable;
import unnamed.IntParser;
import unnamed.ListUtils;
import unnamed.ComposerEmpty;
import unnamed.SpacerComposable;
import unnamed.Composer;
import unnamed.CompositionKeys;
import unnamed.CornerShape;
import unnamed.CornerShapes;
import unnamed.TextStyleHolder;
import unnamed.ModifierResolver;
import unnamed.RowPolicyFactory;
import unnamed.RowMeasurePolicy;
import unnamed.ComposerImpl;
import unnamed.TextStyleRenderer;
import unnamed.NodeSetup;
import unnamed.ScopeRecord;
import unnamed.NodeBlock;
import unnamed.RecomposeTimePicker;
import unnamed.ComposeDefaults;
import unnamed.UpdateFlags;
import unnamed.Updater;
import unnamed.ColorUtils;
import unnamed.ClipModifiers;
import unnamed.ActionsHolder;
import unnamed.BorderShapes;
import unnamed.ComposeScope;
import unnamed.Modifier2;

public final class QuestionnaireTimePickerKt {
    public static final void QuestionnaireTimePicker(QuestionnaireQuestion question, String value, ActionsHolder onValueChange, Composer jo, int i) {
        String stringResource;
        question.getClass();
        value.getClass();
        onValueChange.getClass();
        ComposerImpl composerImpl = (ComposerImpl) jo;
        composerImpl.startRestartGroup(1177765938);
        int i4;
        if ((i & 6) == 0) {
            i4 = (composerImpl.changed(question) ? 4 : 2) | i;
        } else {
            i4 = i;
        }
        if ((i & 48) == 0) {
            i4 |= composerImpl.changedValue(value) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i4 |= composerImpl.changed(onValueChange) ? 256 : 128;
        }
        // 147 masks the three parameters' changed bits plus bit 0, and 146 means all three report
        // unchanged (2 + 16 + 128). In that case, and only if the composer is skipping, the row is
        // not rebuilt.
        if ((i4 & 147) != 146 || !composerImpl.isSkipping()) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // This flag only selects the text color; the text itself comes from the fallback chain
            // below.
            boolean zIsNotEmpty = value.length() > 0;
            // An empty value becomes null, so the display text falls back to the question's
            // placeholder and then to the resource string.
            stringResource = value.length() == 0 ? null : value;
            // Pre-select the stored "HH:mm" value, falling back to 12:00.
            String strInvoke = (String) ListUtils.getOrNull(0, StringUtils.split(value, new String[]{":"}));
            Integer hourValue;
            int iIntValue;
            // A missing or unparsable hour falls back to 12. For "14", there is no second piece,
            // so the minute falls back to 0 and the dialog opens at 14:00.
            if (strInvoke != null && (hourValue = IntParser.parse(strInvoke)) != null) {
                iIntValue = hourValue;
            } else {
                iIntValue = 12;
            }
            String strInvoke2 = (String) ListUtils.getOrNull(1, StringUtils.split(value, new String[]{":"}));
            Integer minuteValue;
            int iIntValue2;
            if (strInvoke2 != null && (minuteValue = IntParser.parse(strInvoke2)) != null) {
                iIntValue2 = minuteValue;
            } else {
                iIntValue2 = 0;
            }
            ThemeManager themeManager = ThemeManager.INSTANCE;
            // The theme colors are converted to ARGB ints because the dialog theming helper takes
            // plain ints.
            int iColorToArgb = ColorUtils.colorToArgb(themeManager.getBackground_0d7_KjU());
            int iColorToArgb2 = ColorUtils.colorToArgb(themeManager.getButton1_0d7_KjU());
            int iColorToArgb3 = ColorUtils.colorToArgb(themeManager.getSecondary_0d7_KjU());
            CornerShape shapeRounded = CornerShapes.rounded(themeManager.getRadiusButton_D9Ej5fM());
            ComposeDefaults composeDefaults = ComposeDefaults.INSTANCE;
            Modifier2 modifierBorder = BorderModifiers.border(androidx.compose.foundation.a.b(ClipModifiers.clip(d.e(composeDefaults, 1.0f), shapeRounded), themeManager.getSurface2_0d7_KjU(), BorderShapes.RECTANGLE), 2.0f, themeManager.getSurface2_0d7_KjU(), shapeRounded);
            composerImpl.startGroupWithKey(2131202907);
            // (i4 & 896) == 256 means onValueChange reported changed. The non-short-circuit |
            // makes every changed call run on each pass, so the slots they read stay in the same
            // sequence.
            boolean z = (i4 & 896) == 256 | composerImpl.changed(context) | composerImpl.changedInt(iIntValue)
                    | composerImpl.changedInt(iIntValue2) | composerImpl.changedInt(iColorToArgb)
                    | composerImpl.changedInt(iColorToArgb2) | composerImpl.changedInt(iColorToArgb3);
            Object objRememberedValue = composerImpl.nextSlot();
            // The handler is rebuilt on first composition (EMPTY slot) or when any input differs,
            // so a stale hour, minute, color or callback is never shown.
            if (z || objRememberedValue == ComposerEmpty.EMPTY) {
                // These are copied into locals that are assigned once, so the lambda can capture
                // them.
                int hour = iIntValue;
                int minute = iIntValue2;
                ActionCallback showDialog = () -> QuestionnaireTimePicker$lambda$3$lambda$2(context, hour, minute,
                        iColorToArgb, iColorToArgb2, iColorToArgb3, onValueChange);
                composerImpl.updateRememberedValue(showDialog);
                objRememberedValue = showDialog;
            }
            ActionCallback onClick = (ActionCallback) objRememberedValue;
            composerImpl.endGroup(false);
            // The click modifier wraps the bordered modifier, so the whole rounded area, including
            // the padding added after it, opens the dialog.
            Modifier2 modifierF = androidx.compose.foundation.a.f(modifierBorder, false, null, null, onClick, 7);
            DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
            Modifier2 modifierJ = androidx.compose.foundation.layout.a.j(modifierF, diditDimensions.getSpacingMD_D9Ej5fM(), diditDimensions.getSpacingLG_D9Ej5fM());
            RowMeasurePolicy rowMeasurePolicyRowPolicy = RowPolicyFactory.rowPolicy(CompositionKeys.INSTANCE, Defaults.CENTER_VERTICAL, composerImpl, 48);
            int hashCode = CompositeKeyHasher.currentHash(composerImpl);
            ComposeScope currentScope = composerImpl.currentScope();
            Modifier2 modifier = ModifierResolver.resolve(composerImpl, modifierJ);
            ComposeNodeCompanion.INSTANCE.getClass();
            ComposeNodeInit constructor = ComposeNodeFunctions.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeNodeFunctions.SET_MEASURE_POLICY, rowMeasurePolicyRowPolicy);
            Updater.set(composerImpl, ComposeNodeFunctions.SET_DENSITY, currentScope);
            NodeBlock functionK = ComposeNodeFunctions.UPDATE;
            if (composerImpl.inserting || !BitmapIdentityChecker.isEqual(composerImpl.nextSlot(), hashCode)) {
                NodeSetup.updateNodeKey(hashCode, composerImpl, hashCode, functionK);
            }
            Updater.set(composerImpl, ComposeNodeFunctions.SET_MODIFIER, modifier);
            // Display text is the value, then the question's placeholder, then the time
            // placeholder resource. A non-null question placeholder is used as is, even if empty.
            if (stringResource == null) {
                stringResource = question.getPlaceholder();
            }
            // The group wraps the conditional stringResource call, so the slot layout doesn't
            // depend on whether the lookup ran.
            composerImpl.startGroupWithKey(1224497920);
            if (stringResource == null) {
                stringResource = unnamed.StringResources.stringResource(composerImpl, R.string.questionnaire_placeholder_time);
            }
            composerImpl.endGroup(false);
            TextStyleHolder lede = FlowType.INSTANCE.getLede();
            // Weight 1.0f with fill lets the text take all the width the spacer and icon leave. It
            // uses pill text color for a real value and the placeholder color otherwise.
            TextStyleRenderer.render(stringResource, new LayoutWeightElement(1.0f, true), zIsNotEmpty ? ThemeManager.INSTANCE.getPillText_0d7_KjU() : ThemeManager.INSTANCE.getPlaceholder_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, lede, composerImpl, 0, 0, 65528);
            SpacerComposable.spacer(composerImpl, d.s(composeDefaults, DiditDimensions.INSTANCE.getSpacingSM_D9Ej5fM()));
            // The clock icon is size 20.0f, has no content description and is tinted the same
            // color as the entered text.
            IconComposable.icon(PainterResources.painterResource(R.drawable.ic_clock, composerImpl, 0), null, d.o(composeDefaults, 20.0f), ThemeManager.INSTANCE.getPillText_0d7_KjU(), composerImpl, 432);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeRecord scopeRecordEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeRecordEndRestartGroup != null) {
            // Byte 2 is passed to RecomposeTimePicker along with the original arguments and flags.
            scopeRecordEndRestartGroup.block = new RecomposeTimePicker(question, value, onValueChange, i, (byte) 2);
        }
    }

    /**
     * A new dialog is built on every click. The final true argument puts it in 24-hour mode,
     * matching the "HH:mm" values this file reads and writes.
     */
    private static final Unit QuestionnaireTimePicker$lambda$3$lambda$2(Context context, int hour, int minute, int backgroundColor,
            int buttonColor, int secondaryColor, ActionsHolder onValueChange) {
        TimePickerDialog dialog = new TimePickerDialog(context,
                (picker, selectedHour, selectedMinute) -> QuestionnaireTimePicker$lambda$3$lambda$2$lambda$1(onValueChange, picker, selectedHour, selectedMinute),
                hour, minute, true);
        // The theme is applied before show(), so the dialog never appears unstyled.
        QuestionnaireDatePickerKt.applySdkThemeToDialog(dialog, backgroundColor, buttonColor, secondaryColor);
        dialog.show();
        return Unit.INSTANCE;
    }

    private static final void QuestionnaireTimePicker$lambda$3$lambda$2$lambda$1(ActionsHolder onValueChange, TimePicker view, int hour,
            int minute) {
        // Hours and minutes are zero-padded to two digits: hour 9 and minute 5 become "09:05",
        // which the split in the composable reads back as 9 and 5.
        onValueChange.invoke(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2)));
    }

    private static final Unit QuestionnaireTimePicker$lambda$5(QuestionnaireQuestion question, String value, ActionsHolder onValueChange, int i,
            Composer jo, int i1) {
        // Bit 0 is set on i before UpdateFlags.updateChangedFlags. If bit 0 survives, the mask
        // test can't equal 146, so the restarted body runs.
        QuestionnaireTimePicker(question, value, onValueChange, jo, UpdateFlags.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Forwards its arguments unchanged to the private restart lambda.
     */
    public static Unit recomposeTimePicker(QuestionnaireQuestion question, String value, ActionsHolder onValueChange, int i, Composer jo, int i1) {
        return QuestionnaireTimePicker$lambda$5(question, value, onValueChange, i, jo, i1);
    }
}
