/*
 * Compares two sample documents by giving each a rank: 0 if it matches the selected country code
 * and document type, 1 otherwise. The two ranks are then compared as integers.
 */
package me.didit.sdk.features.sandbox;

import java.util.Comparator;
import java.util.Locale;

import me.didit.sdk.models.DocumentType;

import unnamed.bg2;

public final class SandboxSampleOrder<T> implements Comparator {
    final String selectedCountryCode;
    final DocumentType selectedDocumentType;
    public SandboxSampleOrder(String str, DocumentType documentType) {
        this.selectedCountryCode = str;
        this.selectedDocumentType = documentType;
    }

    // Samples matching the selected country and document type come first
    @Override
    public final int compare(Object a, Object b) {
        SandboxSampleDocument sandboxSampleDocument = (SandboxSampleDocument) a;
        String country = sandboxSampleDocument.getCountry();
        String str = this.selectedCountryCode;
        String strToUpperCase = null;
        String firstCode;
        if (str != null) {
            firstCode = str.toUpperCase(Locale.ROOT);
        } else {
            firstCode = null;
        }
        // The selected code is uppercased with Locale.ROOT first, so "arg" matches the stored
        // "ARG"; a null selected code is compared as null through bg2.a.
        Integer firstRank = bg2.a(country, firstCode) && sandboxSampleDocument.getDocumentType() == this.selectedDocumentType ? 0 : 1;
        SandboxSampleDocument otherDocument = (SandboxSampleDocument) b;
        String otherCountry = otherDocument.getCountry();
        String otherStr = this.selectedCountryCode;
        if (otherStr != null) {
            strToUpperCase = otherStr.toUpperCase(Locale.ROOT);
        }
        // Example with "arg" and PASSPORT: the Argentine passport against the Spanish ID card
        // gives 0.compareTo(1) = -1, so the passport sorts first. Two samples that both fail to
        // match give 0.
        return firstRank.compareTo(bg2.a(otherCountry, strToUpperCase) && otherDocument.getDocumentType() == this.selectedDocumentType ? 0 : 1);
    }
}
