/*
 * Draws a consent row made of a checkbox-style surface and the question title, in which each
 * [label](url) span becomes an underlined accent-coloured link and required questions get a
 * trailing " *". The box keeps no state of its own. Its toggle lambda calls onCheckedChange with
 * the negation of the isChecked it was given, so the caller must pass the new value back for the
 * box to change. Tapping the title looks up a "URL" annotation at the tapped character and opens
 * it through the composition's UriHandler. recomposeConsentBody re-enters the composable with the
 * same arguments on restart.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.d;
import androidx.compose.ui.platform.AndroidUriHandler;
import androidx.compose.ui.platform.UriHandler;

import me.didit.sdk.models.session.QuestionnaireQuestion;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.BinaryFunction;
import unnamed.BorderFactory;
import unnamed.CheckIcons;
import unnamed.ClickableTextRenderer;
import unnamed.CollectionUtils;
import unnamed.Colors;
import unnamed.ColorUtils;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposedModifiers;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerUtils;
import unnamed.CompositeKeyHasher;
import unnamed.CompositionLocalMap;
import unnamed.CompositionLocals;
import unnamed.CornerShapes;
import unnamed.GroupValues;
import unnamed.IconComposable;
import unnamed.ImageVector;
import unnamed.Intrinsics;
import unnamed.MatchIterator;
import unnamed.MatchResult;
import unnamed.LazySequence;
import unnamed.MatchOutcome;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.NodeConstructor;
import unnamed.NodeSetters;
import unnamed.NullaryFunction;
import unnamed.RecomposeScope;
import unnamed.RegexWrapper;
import unnamed.RowMeasurePolicies;
import unnamed.SetterBlock;
import unnamed.SpacerComposable;
import unnamed.SpanStyle;
import unnamed.StyledText;
import unnamed.StyledTextBuilder;
import unnamed.SurfaceComposable;
import unnamed.TextAnnotation;
import unnamed.TextDecorations;
import unnamed.TextStyleSpec;
import unnamed.UnaryFunction;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.Updater;
import unnamed.VerticalAlignment;

public final class QuestionnaireConsentKt {
    public static final void QuestionnaireConsent(QuestionnaireQuestion question, boolean isChecked, boolean isRequired,
            UnaryFunction onCheckedChange, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-565296711);
        int dirty;
        // Each parameter owns a slot of bits in changed and dirty: question has bits 1–3,
        // isChecked 4–6, isRequired 7–9 and onCheckedChange 10–12. When the caller left a slot at
        // zero, the composer is asked, and the slot gets its "changed" value (4, 32, 256 or 2048)
        // or its "same" value (2, 16, 128 or 1024).
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(question) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(isChecked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(isRequired) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onCheckedChange) ? 2048 : 1024;
        }
        // The mask 0x493 keeps bit 0 and the "same" bit of each slot. 1170 is 2+16+128+1024, so
        // the body is skipped only when all four arguments report unchanged and bit 0 is clear.
        // recomposeConsentBody passes changed|1, and dirty always contains changed, so a restart
        // never takes this skip path.
        if ((dirty & 0x493) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The handler is read once here and captured by the link-click lambda further down.
            UriHandler uriHandler = (UriHandler) composerImpl.consume(CompositionLocals.localUriHandler);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier fullWidth = d.e(companion, 1.0F);
            DiditDimensions dimensions = DiditDimensions.INSTANCE;
            Modifier rowModifier = androidx.compose.foundation.layout.a.k(fullWidth, 0.0F,
                    dimensions.getSpacingXS_D9Ej5fM(), 1);
            VerticalAlignment alignment = Alignments.top;
            // Top alignment keeps the box level with the first line of the title when the title
            // wraps onto several lines.
            MeasurePolicy measurePolicy = RowMeasurePolicies.create(Arrangements.start, alignment, composerImpl, 48);
            int keyHash = CompositeKeyHasher.currentHash(composerImpl);
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composerImpl, rowModifier);
            NodeConstructor constructor = NodeSetters.constructor;
            // On the first composition a new layout node is inserted; after that the existing node
            // is reused. The setters below then push the measure policy, locals and modifier onto
            // that node.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, NodeSetters.setMeasurePolicy, measurePolicy);
            Updater.set(composerImpl, NodeSetters.setCompositionLocals, locals);
            SetterBlock setKeyHash = NodeSetters.setCompositeKeyHash;
            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids rewriting the node on every pass.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                ComposerUtils.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            Updater.set(composerImpl, NodeSetters.setModifier, materialized);
            Modifier boxModifier = d.o(companion, 22.0F);
            composerImpl.startReplaceGroup(1551619440);
            // The toggle lambda is rebuilt when onCheckedChange reports changed (slot value 2048)
            // or isChecked reports changed (32). Without this, a cached lambda would keep an old
            // isChecked and send the wrong negation.
            boolean invalid = (dirty & 0x1c00) == 2048 | (dirty & 0x70) == 32;
            Object toggle = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.value;
            if (invalid || toggle == empty) {
                toggle = (NullaryFunction) () -> toggleConsent(onCheckedChange, isChecked);
                composerImpl.updateRememberedValue(toggle);
            }
            NullaryFunction onToggle = (NullaryFunction) toggle;
            composerImpl.end(false);
            // The fill is the panel colour when checked and transparent otherwise, with a 1-unit
            // panel-coloured stroke and corners of radius 4. The content lambda draws the check
            // mark.
            SurfaceComposable.surface(androidx.compose.foundation.a.f(boxModifier, false, null, null, onToggle, 7),
                    CornerShapes.rounded(4.0F),
                    isChecked ? ThemeManager.INSTANCE.getPanel_0d7_KjU() : Colors.transparent, 0L, 0.0F,
                    BorderFactory.stroke(1.0F, ThemeManager.INSTANCE.getPanel_0d7_KjU()),
                    ComposableLambdaFactory.remember(-50195942, new BinaryFunction() {
                public final void invoke(Composer innerComposer, int innerChanged) {
                    // (innerChanged & 3) == 2 means the content has no changed inputs, so it skips
                    // when the composer allows skipping.
                    if ((innerChanged & 3) == 2) {
                        ComposerImpl innerComposerImpl = (ComposerImpl) innerComposer;
                        if (innerComposerImpl.getSkipping()) {
                            innerComposerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    // The check icon is drawn only when checked, tinted white, so an unchecked box
                    // shows just its border.
                    if (isChecked) {
                        ImageVector checkIcon = CheckIcons.checkIcon();
                        long tint = Colors.white;
                        IconComposable.icon(checkIcon, null,
                                androidx.compose.foundation.layout.a.i(d.o(ModifierCompanion.INSTANCE, 16.0F), 2.0F),
                                tint, innerComposer, 3504, 0);
                    }
                }

                @Override
                public Object invoke(Object innerComposer, Object innerChanged) {
                    invoke((Composer) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }
            }, composerImpl), composerImpl, 12582912, 56);
            SpacerComposable.spacer(composerImpl, d.s(companion, dimensions.getSpacingSM_D9Ej5fM()));
            StyledTextBuilder builder = new StyledTextBuilder();
            // Markdown-style links in the title: [label](url)
            LazySequence matches = RegexWrapper.findAll(new RegexWrapper("\\[([^]]+)]\\(([^)]+)\\)"),
                    question.getTitle());
            MatchIterator iterator = new MatchIterator(matches);
            // cursor marks the end of the text already copied. Take "Read [terms](u) now": the
            // match covers indices 5..14, so "Read " is appended, then the styled label "terms",
            // then cursor becomes 15 and " now" is appended after the loop.
            int cursor = 0;
            while (iterator.hasNext()) {
                MatchResult match = (MatchResult) iterator.next();
                String title = question.getTitle();
                MatchOutcome matchImpl = (MatchOutcome) match;
                builder.append(title.substring(cursor, matchImpl.getRange().first));
                String label = (String) ((GroupValues) matchImpl.getGroupValues()).get(1);
                // The annotation is pushed before the style, and the two pops close the style
                // first and then the annotation. This way the URL covers exactly the label
                // characters that openAnnotatedLink can hit.
                builder.pushAnnotation("URL", (String) ((GroupValues) matchImpl.getGroupValues()).get(2));
                builder.pushStyle(new SpanStyle(ThemeManager.INSTANCE.getAccentText_0d7_KjU(), 0L, null, null, null,
                        null, null, 0L, null, null, null, 0L, TextDecorations.underline, null, 61438));
                builder.append(label);
                builder.pop();
                builder.pop();
                // range.last is the index of the closing ')', so the next plain-text copy starts
                // just after the link.
                cursor = matchImpl.getRange().last + 1;
            }
            // Text after the last link, or the whole title when there are no links, is copied
            // here.
            if (cursor < question.getTitle().length()) {
                builder.append(question.getTitle().substring(cursor));
            }
            // The " *" marker has its own colour style, which is popped at once so it does not
            // spread to later text.
            if (isRequired) {
                builder.pushStyle(new SpanStyle(ColorUtils.color(4293870660L), 0L, null, null, null, null, null, 0L,
                        null, null, null, 0L, null, null, 65534));
                builder.append(" *");
                builder.pop();
            }
            StyledText styledTitle = builder.build();
            TextStyleSpec textStyle = TextStyleSpec.copy(FlowType.INSTANCE.getLede(),
                    ThemeManager.INSTANCE.getSecondary_0d7_KjU(), 0L, null, null, null, 0L, 0L, null, 0, 16777214);
            // Weight 1 with fill lets the title take all the row width left after the box and
            // spacer, so long titles wrap instead of overflowing.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            composerImpl.startReplaceGroup(1551675710);
            // The click lambda is keyed on the built title and the handler, so it always resolves
            // offsets against the text that is actually shown.
            boolean linkInvalid = composerImpl.changed(styledTitle) | composerImpl.changedInstance(uriHandler);
            Object linkClick = composerImpl.rememberedValue();
            if (linkInvalid || linkClick == empty) {
                linkClick = (UnaryFunction) offset -> openAnnotatedLink(styledTitle, uriHandler,
                        ((Number) offset).intValue());
                composerImpl.updateRememberedValue(linkClick);
            }
            UnaryFunction onTextClick = (UnaryFunction) linkClick;
            composerImpl.end(false);
            ClickableTextRenderer.clickableText(styledTitle, weight, textStyle, false, 0, 0, null, onTextClick,
                    composerImpl, 0);
            // Closes the row node opened by startReusableNode. Every child above must be emitted
            // before this call.
            composerImpl.end(true);
        }
        // A non-null scope is given a block that re-runs the composable with the same arguments
        // when Compose restarts it.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = (BinaryFunction) (nextComposer, nextChanged) -> recomposeConsentBody(question, isChecked,
                    isRequired, onCheckedChange, changed, (Composer) nextComposer, ((Number) nextChanged).intValue());
        }
    }

    /**
     * Sends only the inverted value; the visible state changes only after the caller recomposes
     * with the new isChecked.
     */
    private static final Unit toggleConsent(UnaryFunction onCheckedChange, boolean isChecked) {
        onCheckedChange.invoke(!isChecked);
        return Unit.INSTANCE;
    }

    /**
     * Takes the first "URL" annotation covering the tapped offset and opens its item string.
     */
    private static final Unit openAnnotatedLink(StyledText styledTitle, UriHandler uriHandler, int offset) {
        TextAnnotation annotation = (TextAnnotation) CollectionUtils.firstOrNull(
                styledTitle.annotationsAt(offset, offset, "URL"));
        // A tap on plain text finds no annotation and does nothing.
        if (annotation != null) {
            try {
                String url = (String) annotation.item;
                ((AndroidUriHandler) uriHandler).openUri(url);
            } catch (Exception e) {
                // a link that cannot be opened is ignored
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets bit 0 on the original changed flags, so the restarted call is never skipped by the
     * dirty check.
     */
    private static final Unit recomposeConsentBody(QuestionnaireQuestion question, boolean isChecked,
            boolean isRequired, UnaryFunction onCheckedChange, int changed, Composer composer, int nextChanged) {
        QuestionnaireConsent(question, isChecked, isRequired, onCheckedChange, composer,
                UpdateFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
