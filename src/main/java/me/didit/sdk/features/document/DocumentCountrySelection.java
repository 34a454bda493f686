/*
 * Decides which issuing countries a document step may offer and whether the user may change the
 * country, using session step data that may be null. selectableCountries narrows the allowed codes
 * through the ID-method model, and isChoiceOpen checks whether the expected country already
 * settles the choice. canChange requires both more than one selectable country and an open choice.
 * geoUpgrade, pinnedInPicker and opensPickerOnStart are pure helpers that the caller combines with
 * those results; the class keeps no state.
 */
package me.didit.sdk.features.document;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import me.didit.sdk.features.idmethods.IdMethodsModel;
import me.didit.sdk.models.Country;
import me.didit.sdk.models.session.DocumentsAllowed;
import me.didit.sdk.models.session.SessionStepData;

import unnamed.BitmapIdentityChecker;
import unnamed.EmptyLists;

public final class DocumentCountrySelection {
    public static final int $stable = 0;
    public static final DocumentCountrySelection INSTANCE = new DocumentCountrySelection();

    private DocumentCountrySelection() {
    }

    public static List<Country> selectableCountries(SessionStepData data) {
        List restricted;
        Country.Companion companion = Country.Companion;
        IdMethodsModel idMethodsModel = IdMethodsModel.INSTANCE;
        DocumentsAllowed documentsAllowed = data != null ? data.getDocumentsAllowed() : null;
        // Null data, missing documentsAllowed or null allowed codes all fall back to an empty
        // restriction list. What an empty list permits is decided by selectableCountryCodes, not
        // here.
        if (documentsAllowed == null || (restricted = documentsAllowed.allowedCountryCodes()) == null) {
            restricted = EmptyLists.EMPTY;
        }
        // When data is null, the ID-verification methods are passed as null. The resulting codes
        // are mapped back to Country values by fromAllowedCodes.
        return companion.fromAllowedCodes(idMethodsModel.selectableCountryCodes(restricted, data != null ? data.getIdVerificationMethods() : null));
    }

    // The choice is closed when the expected country already fixes a non-document method or enabled documents.
    public static boolean isChoiceOpen(SessionStepData data) {
        String countryExpected;
        Collection documents;
        if (data != null) {
            countryExpected = data.getCountryExpected();
        } else {
            countryExpected = null;
        }
        // A null or empty expected country skips both checks below and leaves the choice open.
        if (data != null && countryExpected != null && countryExpected.length() != 0) {
            if (IdMethodsModel.INSTANCE.hasNonDocumentMethod(data.getIdVerificationMethods(), countryExpected)) {
                return false;
            }
            DocumentsAllowed documentsAllowed = data.getDocumentsAllowed();
            if (documentsAllowed != null) {
                documents = documentsAllowed.enabledDocuments(countryExpected, data.getExpectedDocumentTypes());
            } else {
                documents = null;
            }
            // A null result and an empty collection both mean no enabled document, so only a
            // non-empty collection closes the choice.
            if (documents != null && !documents.isEmpty()) {
                return false;
            }
            return true;
        }
        return true;
    }

    public static boolean canChange(SessionStepData data) {
        // selectableCountries runs first, and isChoiceOpen is evaluated only when more than one
        // country is selectable. Three countries with an expected country that has enabled
        // documents gives false. Two countries with no expected country gives true.
        return selectableCountries(data).size() > 1 && isChoiceOpen(data);
    }

    // Returns the IP-derived country only if it is among the selectable ones.
    public static Country geoUpgrade(boolean gateOpen, String ipAlpha2, List<Country> selectable) {
        Country code;
        // Returns null when the gate is closed, when the code is null or unknown to fromAlpha2, or
        // when nothing is selectable.
        if (!gateOpen || ipAlpha2 == null || (code = Country.Companion.fromAlpha2(ipAlpha2)) == null || selectable.isEmpty()) {
            return null;
        }
        Iterator<Country> it = selectable.iterator();
        while (it.hasNext()) {
            // Matches on country codes, not Country instances. It returns the Country built from
            // the IP code rather than the list element.
            if (BitmapIdentityChecker.areEqual(it.next().getCode(), code.getCode())) {
                return code;
            }
        }
        return null;
    }

    /**
     * An open choice pins nothing. A closed one pins the geo-upgraded country, which may itself be
     * null.
     */
    public static Country pinnedInPicker(Country geoUpgrade, boolean isChoiceOpen) {
        if (isChoiceOpen) {
            return null;
        }
        return geoUpgrade;
    }

    /**
     * True only when all three flags are set; any false flag keeps the picker closed.
     */
    public static boolean opensPickerOnStart(boolean hasModes, boolean hasHandoff, boolean isOpen) {
        if (hasModes && hasHandoff && isOpen) {
            return true;
        }
        return false;
    }
}
