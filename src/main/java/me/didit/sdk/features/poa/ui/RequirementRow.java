/*
 * Draws one selectable document type in the requirements list. The title is the type name; the
 * subtitle joins its enabled subtype labels with "or" and adds its age window after " · ";
 * SelectionRowContent is the trailing content. Tapping the row calls selectDocument with this
 * type, and the row counts as selected when the page's selected type is this one.
 */
package me.didit.sdk.features.poa.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import me.didit.sdk.features.poa.PoaSubtypes;
import me.didit.sdk.models.session.POADocumentType;
import me.didit.sdk.models.session.PoaSubtypeConfig;
import me.didit.sdk.ui.components.VfBlocksKt;

import unnamed.am;
import unnamed.c15;
import unnamed.ff6;
import unnamed.hf2;
import unnamed.io0;
import unnamed.jo0;
import unnamed.nj0;
import unnamed.oj0;
import unnamed.qo0;
import unnamed.w13;
import unnamed.wz3;

final class RequirementRow implements Function2 {
    final PoaActions $actions;
    final PoaPage $page;
    final POADocumentType $type;

    public RequirementRow(PoaPage page, POADocumentType type, PoaActions actions) {
        this.$page = page;
        this.$type = type;
        this.$actions = actions;
    }

    /**
     * Public route to the selection lambda, which calls selectDocument with the given type.
     */
    public static c15 selectDocumentAction(PoaActions actions, POADocumentType documentType) {
        return invoke$lambda$4$lambda$3(actions, documentType);
    }

    private static final c15 invoke$lambda$4$lambda$3(PoaActions actions, POADocumentType documentType) {
        actions.getSelectDocument().invoke(documentType);
        return c15.a;
    }

    public final void invoke(jo0 composer, int changed) {
        if ((changed & 3) == 2) {
            qo0 skipImpl = (qo0) composer;
            if (skipImpl.D()) {
                skipImpl.U();
                return;
            }
        }
        // POADocumentType is an enum, so == on the constants decides selection.
        boolean selected = this.$page.getSelectedType() == this.$type;
        unnamed.Composer composerImpl = (unnamed.Composer) composer;
        composerImpl.a0(-715358625);
        Map<String, Integer> labelsFor = PoaSubtypes.INSTANCE.labelsFor(this.$type);
        PoaPage poaPage = this.$page;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // A subtype stays unless the page's config has an entry for it with enabled false; a
        // missing entry counts as enabled, the same rule the accepted list uses.
        for (Map.Entry<String, Integer> entry : labelsFor.entrySet()) {
            PoaSubtypeConfig poaSubtypeConfig = (PoaSubtypeConfig) poaPage.getSubtypesConfig().get(entry.getKey());
            boolean enabled = poaSubtypeConfig == null || poaSubtypeConfig.getEnabled();
            if (enabled) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // The enabled labels pass through nj0.W with 5 before their string resources are resolved.
        Iterable shownLabels = nj0.W((Iterable) linkedHashMap.values(), 5);
        ArrayList arrayList = new ArrayList(oj0.e(shownLabels));
        Iterator it = shownLabels.iterator();
        while (it.hasNext()) {
            arrayList.add(ff6.c(composerImpl, ((Number) it.next()).intValue()));
        }
        composerImpl.p(false);
        String title = ff6.c(composerImpl, this.$type.getDisplayNameResId());
        String vfJoinedWithOr = VfBlocksKt.vfJoinedWithOr(arrayList, composerImpl, 0);
        // The window part is present only when the page's ageMonths map has an entry for this
        // type; windowText then turns a negative value into the any wording.
        Integer num = (Integer) this.$page.getAgeMonths().get(this.$type);
        composerImpl.a0(-715351589);
        String windowText = num == null ? null
                : PoaScreensKt.windowText(Integer.valueOf(num.intValue()), composerImpl, 0);
        composerImpl.p(false);
        String subtitle = nj0.G(am.t(new String[]{vfJoinedWithOr, windowText}), " \u00b7 ", null, null, null, 62);
        wz3 role = new wz3(3);
        composerImpl.a0(-715345467);
        // onSelect is rebuilt only when f reports new actions or a new type, or when the slot
        // still holds io0.a.
        boolean changedInstance = composerImpl.f(this.$actions) | composerImpl.f(this.$type);
        PoaActions actions = this.$actions;
        POADocumentType type = this.$type;
        Object remembered = composerImpl.O();
        if (changedInstance || remembered == io0.a) {
            remembered = (unnamed.ActionCallback) () -> actions.getSelectDocument().invoke(type);
            composerImpl.k0(remembered);
        }
        Function0 onSelect = (Function0) remembered;
        composerImpl.p(false);
        VfBlocksKt.VfRow_owtK_Bk(title, subtitle,
                androidx.compose.foundation.selection.b.b(w13.a, selected, true, role, onSelect), null, null,
                hf2.c(-426167256, new SelectionRowContent(selected), composerImpl), selected, false, 0L, 0L, null,
                null, composerImpl, 196608, 0, 3992);
    }

    @Override
    public Object invoke(Object first, Object second) {
        invoke((jo0) first, ((Number) second).intValue());
        return c15.a;
    }
}
