/*
 * Picks which built-in sample identity documents the sandbox may offer. Three fixed samples (a
 * Spanish ID card, an Argentine passport and a Polish driving license) are filtered by what the
 * session allows and by an optional type list. The result is then either narrowed to exact matches
 * or ordered by SandboxSampleOrder and capped per row.
 */
package me.didit.sdk.features.sandbox;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.didit.sdk.R;
import me.didit.sdk.models.DocumentType;
import me.didit.sdk.models.session.DocumentsAllowed;

import unnamed.bg2;
import unnamed.kg1;
import unnamed.nj0;
import unnamed.oj0;

public final class SandboxSampleDocuments {
    public static final SandboxSampleDocuments INSTANCE = new SandboxSampleDocuments();
    /**
     * Only the passport sample has a null back image; the other two carry a back drawable.
     */
    private static final List<SandboxSampleDocument> ID_SAMPLES = oj0.j(new SandboxSampleDocument[]{new SandboxSampleDocument("spain-id-card-2021", "ESP", DocumentType.ID_CARD, R.drawable.sandbox_sample_spain_id_card_2021, Integer.valueOf(R.drawable.sandbox_sample_spain_id_card_2021_back)), new SandboxSampleDocument("argentina-passport-2009", "ARG", DocumentType.PASSPORT, R.drawable.sandbox_sample_argentina_passport_2009, null), new SandboxSampleDocument("poland-driving-license-2019", "POL", DocumentType.DRIVERS_LICENSE, R.drawable.sandbox_sample_poland_driving_license_2019, Integer.valueOf(R.drawable.sandbox_sample_poland_driving_license_2019_back))});
    private static final int MAX_SAMPLES_PER_ROW = 3;
    public static final int $stable = 8;


    private SandboxSampleDocuments() {
    }

    public final List<SandboxSampleDocument> getID_SAMPLES() {
        return ID_SAMPLES;
    }

    public final List<SandboxSampleDocument> availableSamples(DocumentsAllowed documentsAllowed, List<? extends DocumentType> list, String str, DocumentType documentType, boolean z) {
        String strToUpperCase;
        // Without allowed-document settings no filtering happens, and kg1.a is returned at once.
        if (documentsAllowed == null) {
            return kg1.a;
        }
        Iterable iterable = ID_SAMPLES;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            SandboxSampleDocument sandboxSampleDocument = (SandboxSampleDocument) obj;
            // A sample stays if the session enables its type for its country and, when list is
            // non-null, list contains its type; a null list sets no type limit.
            if (documentsAllowed.isDocumentEnabled(sandboxSampleDocument.getDocumentType(), sandboxSampleDocument.getCountry()) && (list == null || list.contains(sandboxSampleDocument.getDocumentType()))) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = arrayList;
        // Only the exact country and document type match is kept
        if (z) {
            ArrayList arrayList3 = new ArrayList();
            for (Object obj2 : arrayList2) {
                SandboxSampleDocument sandboxSampleDocument2 = (SandboxSampleDocument) obj2;
                if (str != null) {
                    // The selected country is uppercased with Locale.ROOT, matching the upper-case
                    // codes of the three samples. For example, "esp" with ID_CARD keeps only the
                    // Spanish ID card, if it passed the first filter.
                    strToUpperCase = str.toUpperCase(Locale.ROOT);
                } else {
                    strToUpperCase = null;
                }
                if (bg2.a(sandboxSampleDocument2.getCountry(), strToUpperCase) && sandboxSampleDocument2.getDocumentType() == documentType) {
                    arrayList3.add(obj2);
                }
            }
            return arrayList3;
        }
        // Matching samples are sorted to the front, and the result is passed to nj0.W with
        // MAX_SAMPLES_PER_ROW, which is 3.
        return nj0.W(nj0.U(arrayList2, new SandboxSampleOrder(str, documentType)), MAX_SAMPLES_PER_ROW);
    }
}
