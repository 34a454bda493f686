/*
 * Renders one row per entry of the added-documents list in FeatureTrackingState. That shared list
 * is read directly during composition instead of being passed in, so any change to it changes what
 * is drawn. AddedDocumentRows opens a column and, for each entry, a row holding AddedThumbnail and
 * a two-line text column. AddedThumbnail remembers an image built from the front bitmap, falls
 * back to a type icon when there is none, and always adds a check badge. Each composable stores an
 * object built from its original arguments in the scope from impl.t(); the public entry methods
 * re-call the composables with bit 1 of changed set.
 */
package me.didit.sdk.ui.components;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import me.didit.sdk.R;
import me.didit.sdk.core.state.AddedDocument;
import me.didit.sdk.core.state.FeatureTrackingState;
import me.didit.sdk.models.DocumentType;
import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowType;

import unnamed.ax;
import unnamed.bg2;
import unnamed.bm4;
import unnamed.bx;
import unnamed.c15;
import unnamed.df6;
import unnamed.do0;
import unnamed.e62;
import unnamed.eo0;
import unnamed.ff6;
import unnamed.fz;
import unnamed.gs5;
import unnamed.ha4;
import unnamed.ii6;
import unnamed.io0;
import unnamed.ix2;
import unnamed.j82;
import unnamed.jk0;
import unnamed.jo0;
import unnamed.kb;
import unnamed.l04;
import unnamed.lk0;
import unnamed.mr0;
import unnamed.nb6;
import unnamed.oj0;
import unnamed.p04;
import unnamed.ph3;
import unnamed.pl;
import unnamed.q04;
import unnamed.qe3;
import unnamed.qo0;
import unnamed.qu4;
import unnamed.st0;
import unnamed.su3;
import unnamed.u5;
import unnamed.ue;
import unnamed.ue6;
import unnamed.v5;
import unnamed.v92;
import unnamed.vl6;
import unnamed.w13;
import unnamed.w5;
import unnamed.w94;
import unnamed.w96;
import unnamed.z13;
import unnamed.zw;

/**
 * Rows for the documents added so far. Each row shows the front-side
 * thumbnail (or the document type's icon), the type label, a counter line
 * and a small check badge.
 */
public final class AddedDocumentsKt {

    /**
     * totalCount only feeds the counter text. The number of rows comes from the shared list, so a
     * position can exceed totalCount when the list is longer than the count passed in.
     */
    public static final void AddedDocumentRows(
            final int totalCount,
            jo0 composer, int changed) {
        zw startAlignment = e62.p;
        ue spacingAlignment = ue.l;
        qo0 impl = (qo0) composer;
        impl.c0(-712011061);
        int dirty;
        // When bits 1 and 2 of changed are both zero, the parameter's bit is derived here:
        // impl.d(totalCount) true gives 4, false gives 2, ORed into changed. For example, changed
        // 0 with impl.d false gives dirty 2.
        if ((changed & 6) == 0) {
            dirty = (impl.d(totalCount) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // impl.U() replaces the body only when dirty & 3 is 2 and impl.D() is true. Dirty 2 or 6
        // can skip; dirty 4 always runs the body.
        if ((dirty & 3) == 2 && impl.D()) {
            impl.U();
        } else {
            FlowColors current = FlowColors.Companion.getCurrent();
            lk0 columnPolicy = jk0.a(new pl(8.0F, true, spacingAlignment), startAlignment, impl, 6);
            int hash = df6.c(impl);
            ph3 locals = impl.l();
            w13 base = w13.a;
            z13 materialized = bm4.d(impl, base);
            eo0.c0.getClass();
            Function0 nodeFactory = do0.b;
            impl.e0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.n0();
            }
            ii6.b(impl, do0.f, columnPolicy);
            ii6.b(impl, do0.e, locals);
            ue setHash = do0.g;
            // The hash is written through st0.x only when impl.S is set or the stored value
            // differs from hash according to bg2.a. The row, text column, box, placeholder and
            // badge nodes below repeat this same check.
            if (impl.S || !bg2.a(impl.O(), hash)) {
                st0.x(hash, impl, hash, setHash);
            }
            ii6.b(impl, do0.d, materialized);
            impl.a0(-1801880669);
            // An empty list produces a column with no children; nothing else changes.
            Iterator<AddedDocument> iterator = FeatureTrackingState.INSTANCE.getAddedDocuments().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // position is the 1-based number shown in the counter: the third entry has index 2
                // and position 3.
                int position = index + 1;
                // index turns negative only after int overflow. That branch calls oj0.o() and then
                // executes throw null, which raises NullPointerException.
                if (index < 0) {
                    oj0.o();
                    throw null;
                }
                AddedDocument addedDocument = (AddedDocument) next;
                // Arguments in order: the flow_step_document label, position, and totalCount. The
                // resulting text is embedded in flow_repeat_added on the second line.
                String counter = ff6.b(R.string.flow_counter, new Object[]{ff6.c(impl, R.string.flow_step_document), Integer.valueOf(position), Integer.valueOf(totalCount)}, impl);
                // Rebuilt for every entry. Only the line color comes from the theme; the numeric
                // arguments are fixed.
                z13 rowModifier = androidx.compose.foundation.layout.a.j(nb6.a(androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(base, 1.0F), 60.0F, 0.0F, 2), 1.0F, current.getLine_0d7_KjU(), l04.b(16.0F)), 12.0F, 10.0F);
                impl.a0(1032504264);
                Object rememberedValue = impl.O();
                // The object is created only when the stored value equals io0.a, and is reused
                // across later compositions of this group.
                if (rememberedValue == io0.a) {
                    rememberedValue = new v5((byte) 0);
                    impl.k0(rememberedValue);
                }
                Function1 semantics = (Function1) rememberedValue;
                impl.p(false);
                z13 semanticModifier = w94.b(rowModifier, true, semantics);
                ax centerVertically = e62.m;
                q04 rowPolicy = p04.a(new pl(12.0F, true, spacingAlignment), centerVertically, impl, 54);
                int rowHash = df6.c(impl);
                ph3 rowLocals = impl.l();
                z13 rowMaterialized = bm4.d(impl, semanticModifier);
                eo0.c0.getClass();
                Function0 rowFactory = do0.b;
                impl.e0();
                if (impl.S) {
                    impl.k(rowFactory);
                } else {
                    impl.n0();
                }
                ue setPolicy = do0.f;
                ii6.b(impl, setPolicy, rowPolicy);
                ue setLocals = do0.e;
                ii6.b(impl, setLocals, rowLocals);
                ue setRowHash = do0.g;
                if (impl.S || !bg2.a(impl.O(), rowHash)) {
                    st0.x(rowHash, impl, rowHash, setRowHash);
                }
                ue setModifier = do0.d;
                ii6.b(impl, setModifier, rowMaterialized);
                // Called with changed 0, so AddedThumbnail derives its own bit from addedDocument
                // rather than inheriting one.
                AddedThumbnail(addedDocument, impl, 0);
                // Weight 1 with fill true gives the text column the width left over after the
                // thumbnail.
                LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                lk0 textPolicy = jk0.a(new pl(2.0F, true, spacingAlignment), startAlignment, impl, 6);
                int textHash = df6.c(impl);
                ph3 textLocals = impl.l();
                z13 textMaterialized = bm4.d(impl, weight);
                impl.e0();
                if (impl.S) {
                    // Reuses the row's node factory and setter keys, since they are the same do0
                    // values fetched once per entry.
                    impl.k(rowFactory);
                } else {
                    impl.n0();
                }
                ii6.b(impl, setPolicy, textPolicy);
                ii6.b(impl, setLocals, textLocals);
                if (impl.S || !bg2.a(impl.O(), textHash)) {
                    st0.x(textHash, impl, textHash, setRowHash);
                }
                ii6.b(impl, setModifier, textMaterialized);
                DocumentType type = addedDocument.getType();
                impl.a0(-1815609878);
                // The title falls back in two steps: a null type yields null, and a null title is
                // then replaced by flow_step_id. An entry without a type is therefore labelled
                // with that string.
                String title = type == null ? null : ff6.c(impl, type.getStringResId());
                impl.p(false);
                impl.a0(-1815610302);
                if (title == null) {
                    title = ff6.c(impl, R.string.flow_step_id);
                }
                impl.p(false);
                FlowType flowType = FlowType.INSTANCE;
                // The first line uses the heading color with FlowType's rowTitle style; the second
                // uses textSubtle with rowText.
                qu4.b(title, null, current.getHeading_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, flowType.getRowTitle(), impl, 0, 0, 65530);
                qu4.b(ff6.b(R.string.flow_repeat_added, new Object[]{counter}, impl), null, current.getTextSubtle_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, flowType.getRowText(), impl, 0, 0, 65530);
                // These two calls pair with the e0() calls of the text column and the row, in
                // reverse order of opening.
                impl.p(true);
                impl.p(true);
                // index advances only here, so positions stay consecutive even when rows are
                // skipped.
                index = position;
            }
            // p(false) pairs with the a0 call before the loop; p(true) pairs with the column's e0
            // call.
            impl.p(false);
            impl.p(true);
        }
        su3 scope = impl.t();
        if (scope != null) {
            // Built from the original changed, not dirty, so a re-call starts from the caller's
            // bits.
            scope.d = new w5(totalCount, changed, (byte) 0);
        }
    }

    /**
     * Ignores receiver and always returns c15.a.
     */
    private static final c15 addedDocumentRowsSemanticsBody(ha4 receiver) {
        return c15.a;
    }

    private static final c15 addedDocumentRowsEntryBody(
            int totalCount,
            int changed,
            jo0 composer,
            int ignored) {
        // changed | 1 sets the lowest bit before w96.c, so changed 0 becomes 1 and changed 6
        // becomes 7.
        AddedDocumentRows(totalCount, composer, w96.c(changed | 1));
        return c15.a;
    }

    /**
     * The box contents depend on getFront(): with a bitmap it shows the image, without one it
     * shows an icon chosen by document type. The ic_flow_check badge is added in both cases.
     */
    private static final void AddedThumbnail(
            final AddedDocument addedDocument,
            jo0 composer, int changed) {
        bx centerAlignment = e62.f;
        qo0 impl = (qo0) composer;
        impl.c0(-106317621);
        int dirty;
        // Same derivation as in AddedDocumentRows, except that impl.h(addedDocument) decides
        // between 4 and 2.
        if ((changed & 6) == 0) {
            dirty = changed | (impl.h(addedDocument) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && impl.D()) {
            impl.U();
        } else {
            FlowColors current = FlowColors.Companion.getCurrent();
            impl.a0(402005838);
            boolean documentChanged = impl.f(addedDocument);
            Object rememberedValue = impl.O();
            // The kb wrapper is rebuilt only when impl.f reports a different addedDocument or
            // nothing is stored yet. A null front bitmap stores null, which selects the
            // placeholder branch.
            if (documentChanged || rememberedValue == io0.a) {
                Bitmap front = addedDocument.getFront();
                rememberedValue = front != null ? new kb(front) : null;
                impl.k0(rememberedValue);
            }
            v92 image = (v92) rememberedValue;
            impl.p(false);
            w13 base = w13.a;
            z13 boxModifier = androidx.compose.foundation.layout.d.s(base, 56.0F);
            ix2 boxPolicy = fz.d(e62.b, false);
            int hash = df6.c(impl);
            ph3 locals = impl.l();
            z13 materialized = bm4.d(impl, boxModifier);
            eo0.c0.getClass();
            Function0 nodeFactory = do0.b;
            impl.e0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.n0();
            }
            ue setPolicy = do0.f;
            ii6.b(impl, setPolicy, boxPolicy);
            ue setLocals = do0.e;
            ii6.b(impl, setLocals, locals);
            ue setHash = do0.g;
            if (impl.S || !bg2.a(impl.O(), hash)) {
                st0.x(hash, impl, hash, setHash);
            }
            ue setModifier = do0.d;
            ii6.b(impl, setModifier, materialized);
            if (image != null) {
                impl.a0(474913997);
                vl6.b(image, ue6.a(androidx.compose.foundation.layout.d.s(base, 56.0F), l04.b(6.0F)), null, mr0.d, 0.0F, impl, 24624, 232);
                impl.p(false);
            } else {
                impl.a0(475179512);
                z13 placeholderModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.p(base, 56.0F, 40.0F), current.getSurface3_0d7_KjU(), l04.b(6.0F));
                ix2 placeholderPolicy = fz.d(centerAlignment, false);
                int placeholderHash = df6.c(impl);
                ph3 placeholderLocals = impl.l();
                z13 placeholderMaterialized = bm4.d(impl, placeholderModifier);
                impl.e0();
                if (impl.S) {
                    impl.k(nodeFactory);
                } else {
                    impl.n0();
                }
                ii6.b(impl, setPolicy, placeholderPolicy);
                ii6.b(impl, setLocals, placeholderLocals);
                if (impl.S || !bg2.a(impl.O(), placeholderHash)) {
                    st0.x(placeholderHash, impl, placeholderHash, setHash);
                }
                ii6.b(impl, setModifier, placeholderMaterialized);
                DocumentType type = addedDocument.getType();
                // A document without a type falls back to ic_flow_doc_id_card.
                qe3 icon = gs5.b(type != null ? type.getIconResId() : R.drawable.ic_flow_doc_id_card, impl, 0);
                j82.b(icon, null, androidx.compose.foundation.layout.d.o(base, 20.0F), current.getHeading_0d7_KjU(), impl, 432);
                impl.p(true);
                impl.p(false);
            }
            // The badge comes after both branches, so it is always the last child added to the
            // outer box.
            bx badgeAlignment = e62.k;
            z13 badgeModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.o(androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.b.a.a(base, badgeAlignment), 6.0F, 6.0F), 20.0F), current.getSuccessBg_0d7_KjU(), l04.a);
            ix2 badgePolicy = fz.d(centerAlignment, false);
            int badgeHash = df6.c(impl);
            ph3 badgeLocals = impl.l();
            z13 badgeMaterialized = bm4.d(impl, badgeModifier);
            impl.e0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.n0();
            }
            ii6.b(impl, setPolicy, badgePolicy);
            ii6.b(impl, setLocals, badgeLocals);
            if (impl.S || !bg2.a(impl.O(), badgeHash)) {
                st0.x(badgeHash, impl, badgeHash, setHash);
            }
            ii6.b(impl, setModifier, badgeMaterialized);
            j82.b(gs5.b(R.drawable.ic_flow_check, impl, 0), null, androidx.compose.foundation.layout.d.o(base, 12.0F), current.getSuccess_0d7_KjU(), impl, 432);
            impl.p(true);
            impl.p(true);
        }
        su3 scope = impl.t();
        if (scope != null) {
            // Receives the original changed, matching the row composable.
            scope.d = new u5(addedDocument, changed, (byte) 0);
        }
    }

    private static final c15 addedThumbnailEntryBody(
            AddedDocument addedDocument,
            int changed,
            jo0 composer,
            int ignored) {
        // Same bit-1 forcing as addedDocumentRowsEntryBody.
        AddedThumbnail(addedDocument, composer, w96.c(changed | 1));
        return c15.a;
    }

    /**
     * These public forwarders expose the private bodies with identical arguments and results.
     */
    public static c15 addedDocumentRowsEntry(int totalCount, int changed, jo0 composer, int ignored) {
        return addedDocumentRowsEntryBody(totalCount, changed, composer, ignored);
    }

    public static c15 addedDocumentRowsSemantics(ha4 receiver) {
        return addedDocumentRowsSemanticsBody(receiver);
    }

    public static c15 addedThumbnailEntry(AddedDocument addedDocument, int changed, jo0 composer, int ignored) {
        return addedThumbnailEntryBody(addedDocument, changed, composer, ignored);
    }
}
