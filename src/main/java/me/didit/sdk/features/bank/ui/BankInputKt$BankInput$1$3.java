/*
 * Lays out the decoration around the bank text field. It is a vertically centered row whose first
 * child is a box that holds the placeholder text and the inner field passed in, and whose last
 * child is the optional trailing content. The four captured values are set in the constructor and
 * read on each invoke, so a different value needs a new instance. Both nodes are emitted the same
 * way: start the node, create or reuse it, set its measure policy, locals, key hash and modifier,
 * emit the children, then close it with end(true).
 */
package me.didit.sdk.features.bank.ui;

import androidx.compose.foundation.layout.LayoutWeightElement;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.BinaryFunction;
import unnamed.BitmapIdentityChecker;
import unnamed.ColumnFactory;
import unnamed.ComposeDefaults;
import unnamed.ComposeKey;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeRuntime;
import unnamed.ComposeUpdater;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposerSlots;
import unnamed.CompositionKeys;
import unnamed.CompositionScope;
import unnamed.Defaults;
import unnamed.KeyHashWriter;
import unnamed.LayoutPolicy;
import unnamed.Modifier2;
import unnamed.ModifierBuilder;
import unnamed.NodeKey;
import unnamed.RowAlignment;
import unnamed.RowPolicy;
import unnamed.RowPolicyFactory;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.ThreeArgFunction;
import unnamed.Unit;

final class BankInputKt$BankInput$1$3 implements ThreeArgFunction {
    /**
     * Optional composable drawn after the weighted box; when null, the row holds only the box.
     */
    final BinaryFunction $trailing;
    /**
     * Current field text; only whether it is empty matters here.
     */
    final String $value;
    /**
     * May be null, in which case no placeholder is drawn even for an empty field.
     */
    final String $placeholder;
    final TextStyle $textStyle;

    public BankInputKt$BankInput$1$3(BinaryFunction trailing, String value, String placeholder, TextStyle textStyle) {
        $trailing = trailing;
        $value = value;
        $placeholder = placeholder;
        $textStyle = textStyle;
    }

    /**
     * The low three bits of changed describe innerField: 4 means a new lambda instance, 2 means
     * the same one.
     */
    public final void invoke(BinaryFunction innerField, Composer composer, int changed) {
        // Throws NullPointerException for a null innerField before anything is emitted.
        innerField.getClass();
        // A slot the caller left at zero is filled by asking the composer whether the instance
        // changed.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).changedInstance(innerField) ? 4 : 2;
        }
        // The body is skipped only when the masked bits equal 18, that is bit 2 and bit 16 set
        // with bit 1 clear, and the composer also reports that it may skip.
        if ((changed & 0x13) == 18) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        RowAlignment centerVertically = Defaults.alignCenterVertically;
        BinaryFunction trailing = $trailing;
        String value = $value;
        String placeholder = $placeholder;
        TextStyle textStyle = $textStyle;
        RowPolicy rowPolicy = RowPolicyFactory.of(CompositionKeys.arrangeStart, centerVertically, composer, 48);
        int rowKeyHash = ComposeKey.currentKeyHash(composer);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        CompositionScope rowLocals = composerImpl.currentLocals();
        Modifier2 rowModifier = ModifierBuilder.materialize(composer, ComposeDefaults.EMPTY);
        ComposeRuntime.companion.getClass();
        NodeKey constructor = ComposeNodeKeys.constructor;
        composerImpl.startNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        ComposeUpdater setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
        ComposerSlots.set(composer, setMeasurePolicy, rowPolicy);
        ComposeUpdater setLocals = ComposeNodeKeys.setLocals;
        ComposerSlots.set(composer, setLocals, rowLocals);
        ComposeUpdater setKeyHash = ComposeNodeKeys.setKeyHash;
        // The key hash is written only for a new node or when the remembered hash differs, so an
        // unchanged node is not rewritten.
        if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
            KeyHashWriter.write(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
        }
        ComposeUpdater setModifier = ComposeNodeKeys.setModifier;
        ComposerSlots.set(composer, setModifier, rowModifier);
        // Weight 1 with fill true gives the box the row width left after the trailing content.
        LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
        LayoutPolicy boxPolicy = ColumnFactory.of(Defaults.alignTopStart, false);
        int boxKeyHash = ComposeKey.currentKeyHash(composer);
        CompositionScope boxLocals = composerImpl.currentLocals();
        Modifier2 boxModifier = ModifierBuilder.materialize(composer, element);
        composerImpl.startNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        ComposerSlots.set(composer, setMeasurePolicy, boxPolicy);
        ComposerSlots.set(composer, setLocals, boxLocals);
        if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
            KeyHashWriter.write(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
        }
        ComposerSlots.set(composer, setModifier, boxModifier);
        // A replace group around the conditional text keeps the slot structure stable whether or
        // not the placeholder is emitted.
        composerImpl.startReplaceGroup(-151629707);
        // The placeholder is shown only while the field is empty.
        if (value.length() == 0 && placeholder != null) {
            TextStyleRenderer.text(placeholder, null, ThemeManager.INSTANCE.getSecondary_0d7_KjU(), 0L, null, 0L, null,
                    null, 0L, 0, false, 1, 0, textStyle, composer, 0, 3072, 57338);
        }
        composerImpl.end(false);
        // The inner field is emitted after the placeholder in the same box and receives only the
        // low three bits of changed.
        innerField.invoke(composer, changed & 0xe);
        // Closes the box node; the end(true) after the trailing group closes the row.
        composerImpl.end(true);
        // Trailing content gets its own replace group outside the box, so it sits after the
        // weighted area.
        composerImpl.startReplaceGroup(-1715998936);
        if (trailing != null) {
            trailing.invoke(composer, 0);
        }
        composerImpl.end(false);
        composerImpl.end(true);
    }

    /**
     * Untyped entry point: casts the first two arguments, unboxes changed and returns Unit; an
     * argument of the wrong type throws ClassCastException.
     */
    @Override
    public Object invoke(Object innerField, Object composer, Object changed) {
        invoke((BinaryFunction) innerField, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
