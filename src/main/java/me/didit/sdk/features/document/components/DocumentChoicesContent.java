/*
 * Fills the documents card of ChooseIdScreen with one ChoiceRow_0vH8DBg per document type, in list
 * order. Each row takes its leading tile from DocumentIconContent and its label from documentLabel
 * with the selected country's code. Its click action is an ItemClickAction remembered per
 * onDocument and type. Every row except the last draws a divider.
 */
package me.didit.sdk.features.document.components;

import java.util.Iterator;
import java.util.List;

import me.didit.sdk.models.Country;
import me.didit.sdk.models.DocumentType;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.BinaryFunction;
import unnamed.CollectionOverflow;
import unnamed.ComposableLambdas;
import unnamed.ComposableSink;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.Unit;

final class DocumentChoicesContent implements BinaryFunction {
    final List<DocumentType> $documents;
    final Country $country;
    final ActionsHolder $onDocument;

    public DocumentChoicesContent(List<? extends DocumentType> documents, Country country, ActionsHolder onDocument) {
        $documents = (List<DocumentType>) documents;
        $country = country;
        $onDocument = onDocument;
    }

    /**
     * Public entry that hands the chosen type to onDocument and returns Unit.a.
     */
    public static Unit documentClickEntry(ActionsHolder onDocument, DocumentType type) {
        return invoke$lambda$2$lambda$1$lambda$0(onDocument, type);
    }

    private static final Unit invoke$lambda$2$lambda$1$lambda$0(ActionsHolder onDocument, DocumentType type) {
        onDocument.invoke(type);
        return Unit.a;
    }

    public final void invoke(Composer composer, int changed) {
        // Drawing is skipped only when bit 0 is clear, bit 1 is set and impl.D() is true.
        if ((changed & 3) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.D()) {
                impl.U();
                return;
            }
        }
        List<DocumentType> documents = $documents;
        Country country = $country;
        ActionsHolder onDocument = $onDocument;
        Iterator<DocumentType> iterator = documents.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            String countryCode = null;
            // index goes negative only after counting past Integer.MAX_VALUE;
            // CollectionOverflow.o() is then called and `throw null` raises NullPointerException.
            if (index < 0) {
                CollectionOverflow.o();
                throw null;
            }
            DocumentType type = (DocumentType) item;
            // With three documents, indexes 0 and 1 get a divider and index 2 does not.
            boolean divider = index < documents.size() - 1;
            if (country != null) {
                countryCode = country.getCode();
            }
            String label = ChooseIdScreenKt.documentLabel(type, countryCode, composer, 0);
            ComposableSink icon = ComposableLambdas.c(1418264474, new DocumentIconContent(type), composer);
            ComposerImpl impl = (ComposerImpl) composer;
            impl.a0(-1130878153);
            // Non-short-circuit `|` makes both impl.f calls run on every pass, even when the first
            // already reports true.
            boolean keysChanged = impl.f(onDocument) | impl.f(type);
            Object remembered = impl.rememberedValue();
            // ComposerEmpty.a marks an empty slot, so a fresh ItemClickAction is built on first
            // use or when either key changed, and then stored with impl.k0.
            if (keysChanged || remembered == ComposerEmpty.a) {
                remembered = new ItemClickAction((byte) 1, onDocument, type);
                impl.k0(remembered);
            }
            ActionCallback onClick = (ActionCallback) remembered;
            impl.p(false);
            // defaults 216 sets detail null, enabled true, minHeight 64 and trailing null, so the
            // false, 0 and null arguments are replaced; divider is used as computed. 48 passes
            // leading's flags unprobed.
            ChooseIdScreenKt.ChoiceRow_0vH8DBg(label, icon, onClick, null, false, divider, 0.0F, null, impl, 48, 216);
            index = nextIndex;
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.a;
    }
}
