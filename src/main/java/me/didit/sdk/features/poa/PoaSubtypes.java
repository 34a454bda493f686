/*
 * Maps each proof-of-address document subtype code to the Android string resource id of its
 * display label, with one map per document category. A caller passes a POADocumentType to
 * labelsFor on the shared INSTANCE and gets back the map for that category. It can then look up a
 * subtype code string to get an int from the generated R class, which must still be resolved
 * through Android resources to produce text. The four maps are static and built once during class
 * initialization, so every caller and every call for the same category shares the same map object.
 * Nothing in the class changes after initialization.
 */
package me.didit.sdk.features.poa;

import java.util.Map;

import me.didit.sdk.R;
import me.didit.sdk.models.session.POADocumentType;

import unnamed.EnterManuallyClick;
import unnamed.ErrorCode;
import unnamed.MapFactory;

/**
 * String-resource labels for each proof-of-address document subtype, grouped by document type.
 */
public final class PoaSubtypes {

    /**
     * This is the only instance the class can have, since the constructor is private. Java runs
     * static initializers in textual order, so this object is built before the four label maps
     * below are assigned. That is harmless only because the constructor reads nothing. If the
     * constructor ever touched a map field, it would see null. The maps are read only later,
     * through labelsFor, once class initialization has finished.
     */
    public final static PoaSubtypes INSTANCE = new PoaSubtypes();

    /**
     * The constructor is private and does nothing, so the instance carries no state of its own.
     * All data lives in the static maps, and code outside the class can only reach them through
     * INSTANCE.labelsFor.
     */
    private PoaSubtypes() {}

    /**
     * Picks the label map for a document category with a plain switch and returns the stored
     * static map itself rather than building anything. So two calls with the same type return the
     * identical object. Example: labelsFor(UTILITY_BILL).get("GAS_BILL") walks the first case and
     * yields R.string.poa_subtype_gas_bill. A code from another group, such as "CHECK", is not in
     * that map, so Map.get gives null. Lookups compare whole strings with equals, so a code must
     * match exactly, including case; "gas_bill" finds nothing.
     */
    public final Map<String, Integer> labelsFor(POADocumentType type) {
        // Switching on an enum reads its ordinal, so passing a null type throws
        // NullPointerException here before any case is tried. Callers must supply a non-null
        // category.
        switch (type) {
            // Each case returns at once, so there is no fall-through between categories, and each
            // category maps to exactly one of the four static maps.
            case UTILITY_BILL:
                return utilityBillLabels;
            // Bank statements get their own map, kept apart from the utility bills. A subtype code
            // is therefore only found when it is looked up under the category it was filed in.
            case BANK_STATEMENT:
                return bankStatementLabels;
            // Government-issued documents use the largest of the four maps. It holds personal, tax
            // and business registration subtypes side by side under this one category.
            case GOVERNMENT_ISSUED_DOCUMENT:
                return governmentDocumentLabels;
            // The other-document category collects leases, insurance, employment, education and
            // business papers. These did not fall under the three categories above.
            case OTHER_POA_DOCUMENT:
                return otherPoaDocumentLabels;
            // Reached for any POADocumentType constant that none of the four cases names. If a new
            // constant is added to the enum without its own case and map, lookups for it will land
            // here instead of returning labels.
            default:
                // After the call the method still needs a return statement, because Java must see
                // every path end in a return or a throw. This branch therefore hands back null if
                // control comes back from the call. Callers should not expect a usable map for an
                // unlisted category.
                EnterManuallyClick.fail();
                return null;
        }
    }

    /**
     * Utility bill subtypes: 15 pairs, each built from a subtype code string and an R.string id
     * and passed in order to MapFactory.of, whose result is typed Map<String, Integer>. Codes run
     * from specific services, such as electricity, water and gas, to broad ones such as combined,
     * standard and generic utility bills. To add a subtype, add a pair here and a matching string
     * resource, or the R.string reference will not compile.
     */
    private final static Map<String, Integer> utilityBillLabels = MapFactory.of(
            new ErrorCode("ELECTRICITY_BILL", R.string.poa_subtype_electricity_bill),
            new ErrorCode("WATER_BILL", R.string.poa_subtype_water_bill),
            new ErrorCode("GAS_BILL", R.string.poa_subtype_gas_bill),
            new ErrorCode("INTERNET_BILL", R.string.poa_subtype_internet_bill),
            new ErrorCode("PHONE_BILL", R.string.poa_subtype_phone_bill),
            new ErrorCode("CABLE_TV_BILL", R.string.poa_subtype_cable_tv_bill),
            new ErrorCode("SATELLITE_TV_BILL", R.string.poa_subtype_satellite_tv_bill),
            new ErrorCode("TRASH_COLLECTION_BILL", R.string.poa_subtype_trash_collection_bill),
            new ErrorCode("SEWAGE_BILL", R.string.poa_subtype_sewage_bill),
            new ErrorCode("HEATING_BILL", R.string.poa_subtype_heating_bill),
            new ErrorCode("COMBINED_UTILITIES_BILL", R.string.poa_subtype_combined_utilities_bill),
            new ErrorCode("MUNICIPAL_SERVICES_BILL", R.string.poa_subtype_municipal_services_bill),
            new ErrorCode("ADDITIONAL_UTILITY_BILL", R.string.poa_subtype_additional_utility_bill),
            new ErrorCode("STANDARD_UTILITY_BILL", R.string.poa_subtype_standard_utility_bill),
            new ErrorCode("UTILITY_BILL_GENERIC", R.string.poa_subtype_utility_bill_generic)
    );

    /**
     * Bank statement subtypes: 16 pairs. These cover account, card, loan and mortgage statements,
     * a bank letter confirming address, and a few codes not in English such as
     * ATTESTATION_DE_COMPTE. Keys are kept exactly as written, so a code like
     * BANK_STATEMENT_GENERIC must be sent in that form to match. Each value is the R.string id
     * whose resource name is poa_subtype_ followed by the code in lower case.
     */
    private final static Map<String, Integer> bankStatementLabels = MapFactory.of(
            new ErrorCode("ACCOUNT_STATEMENT", R.string.poa_subtype_account_statement),
            new ErrorCode("CREDIT_CARD_STATEMENT", R.string.poa_subtype_credit_card_statement),
            new ErrorCode("BANK_LETTER_CONFIRMING_ADDRESS", R.string.poa_subtype_bank_letter_confirming_address),
            new ErrorCode("MORTGAGE_STATEMENT", R.string.poa_subtype_mortgage_statement),
            new ErrorCode("LOAN_STATEMENT", R.string.poa_subtype_loan_statement),
            new ErrorCode("SAVINGS_ACCOUNT_STATEMENT", R.string.poa_subtype_savings_account_statement),
            new ErrorCode("CHECKING_ACCOUNT_STATEMENT", R.string.poa_subtype_checking_account_statement),
            new ErrorCode("INVESTMENT_ACCOUNT_STATEMENT", R.string.poa_subtype_investment_account_statement),
            new ErrorCode("BUSINESS_ACCOUNT_STATEMENT", R.string.poa_subtype_business_account_statement),
            new ErrorCode("CREDIT_UNION_STATEMENT", R.string.poa_subtype_credit_union_statement),
            new ErrorCode("DEBIT_CARD_STATEMENT", R.string.poa_subtype_debit_card_statement),
            new ErrorCode("LINE_OF_CREDIT_STATEMENT", R.string.poa_subtype_line_of_credit_statement),
            new ErrorCode("ATTESTATION_DE_COMPTE", R.string.poa_subtype_attestation_de_compte),
            new ErrorCode("BANK_STATEMENT_GENERIC", R.string.poa_subtype_bank_statement_generic),
            new ErrorCode("BANK_VOUCHER", R.string.poa_subtype_bank_voucher),
            new ErrorCode("CHECK", R.string.poa_subtype_check)
    );

    /**
     * Government-issued document subtypes. The list mixes identity and residency papers, many
     * numbered tax forms such as FORM_1040 and FORM_1099 variants, and national registry or health
     * cards named in their local languages. Every resource id follows the same naming as the
     * others: the code CP_565_LETTER, for example, maps to R.string.poa_subtype_cp_565_letter.
     * Near-duplicate codes such as VEHICLE_REGISTRATION and VEHICLE_REGISTRATION_CERTIFICATE are
     * separate keys with separate labels, so callers must send the exact code.
     */
    private final static Map<String, Integer> governmentDocumentLabels = MapFactory.of(
            new ErrorCode("DRIVER_LICENSE", R.string.poa_subtype_driver_license),
            new ErrorCode("TAX_ASSESSMENT", R.string.poa_subtype_tax_assessment),
            new ErrorCode("VOTER_REGISTRATION_CARD", R.string.poa_subtype_voter_registration_card),
            new ErrorCode("RESIDENCY_CERTIFICATE", R.string.poa_subtype_residency_certificate),
            new ErrorCode("GOVERNMENT_LETTER_NOTIFICATION", R.string.poa_subtype_government_letter_notification),
            new ErrorCode("CENSUS_LETTER", R.string.poa_subtype_census_letter),
            new ErrorCode("INDIVIDUAL_REGISTRATION_CERTIFICATE", R.string.poa_subtype_individual_registration_certificate),
            new ErrorCode("PROPERTY_TAX_BILL", R.string.poa_subtype_property_tax_bill),
            new ErrorCode("VEHICLE_REGISTRATION", R.string.poa_subtype_vehicle_registration),
            new ErrorCode("SOCIAL_SECURITY_STATEMENT", R.string.poa_subtype_social_security_statement),
            new ErrorCode("UNEMPLOYMENT_BENEFITS_LETTER", R.string.poa_subtype_unemployment_benefits_letter),
            new ErrorCode("DISABILITY_BENEFITS_LETTER", R.string.poa_subtype_disability_benefits_letter),
            new ErrorCode("PENSION_STATEMENT", R.string.poa_subtype_pension_statement),
            new ErrorCode("COURT_SUMMONS", R.string.poa_subtype_court_summons),
            new ErrorCode("JURY_DUTY_NOTICE", R.string.poa_subtype_jury_duty_notice),
            new ErrorCode("MUNICIPAL_PERMIT", R.string.poa_subtype_municipal_permit),
            new ErrorCode("IMMIGRATION_DOCUMENT", R.string.poa_subtype_immigration_document),
            new ErrorCode("FORM_147C_LETTER", R.string.poa_subtype_form_147c_letter),
            new ErrorCode("ABN_SUMMARY", R.string.poa_subtype_abn_summary),
            new ErrorCode("AMKA_CARD", R.string.poa_subtype_amka_card),
            new ErrorCode("ARCHIVIO_UFFICIALE_DELLA_CCIAA", R.string.poa_subtype_archivio_ufficiale_della_cciaa),
            new ErrorCode("ARTICLES_OF_INCORPORATION", R.string.poa_subtype_articles_of_incorporation),
            new ErrorCode("BIRTH_CERTIFICATE", R.string.poa_subtype_birth_certificate),
            new ErrorCode("BUSINESS_LICENSE", R.string.poa_subtype_business_license),
            new ErrorCode("BUSINESS_NUMBER_SUMMARY_OF_ACCOUNT", R.string.poa_subtype_business_number_summary_of_account),
            new ErrorCode("BUSINESS_REGISTRATION_CERTIFICATE", R.string.poa_subtype_business_registration_certificate),
            new ErrorCode("CENTRAL_REGISTER_AND_INFORMATION_ON_ECONOMIC_ACTIVITY", R.string.poa_subtype_central_register_and_information_on_economic_activity),
            new ErrorCode("CENTRELINK_CARD", R.string.poa_subtype_centrelink_card),
            new ErrorCode("CERTIFICATE_OF_AUTHORIZATION", R.string.poa_subtype_certificate_of_authorization),
            new ErrorCode("CERTIFICATE_OF_BUSINESS_REGISTRATION", R.string.poa_subtype_certificate_of_business_registration),
            new ErrorCode("CERTIFICATE_OF_CITIZENSHIP", R.string.poa_subtype_certificate_of_citizenship),
            new ErrorCode("CERTIFICATE_OF_GOOD_STANDING", R.string.poa_subtype_certificate_of_good_standing),
            new ErrorCode("CERTIFICATE_OF_INCORPORATION", R.string.poa_subtype_certificate_of_incorporation),
            new ErrorCode("CERTIFICATE_OF_NATURALIZATION", R.string.poa_subtype_certificate_of_naturalization),
            new ErrorCode("CERTIFICATE_OF_REGISTRATION_FOR_VAT", R.string.poa_subtype_certificate_of_registration_for_vat),
            new ErrorCode("CERTIFICATE_OF_RESIDENCE", R.string.poa_subtype_certificate_of_residence),
            new ErrorCode("CERTIFICATE_OF_STATUS", R.string.poa_subtype_certificate_of_status),
            new ErrorCode("CERTIFICATE_OF_TRADEMARK", R.string.poa_subtype_certificate_of_trademark),
            new ErrorCode("CERTIFICATE_OF_VALIDITY", R.string.poa_subtype_certificate_of_validity),
            new ErrorCode("CERTIFICATE_OF_VAT_NUMBER", R.string.poa_subtype_certificate_of_vat_number),
            new ErrorCode("CHARITIES_AND_NOT_FOR_PROFITS_COMMISSION_EXTRACT", R.string.poa_subtype_charities_and_not_for_profits_commission_extract),
            new ErrorCode("CHARITY_COMMISSION_DOCUMENT", R.string.poa_subtype_charity_commission_document),
            new ErrorCode("CHARITY_REGISTRATION", R.string.poa_subtype_charity_registration),
            new ErrorCode("COMPANY_EXTRACT", R.string.poa_subtype_company_extract),
            new ErrorCode("COMPANY_EXTRACT_EXTENDED", R.string.poa_subtype_company_extract_extended),
            new ErrorCode("COMPANY_EXTRACT_SUMMARY", R.string.poa_subtype_company_extract_summary),
            new ErrorCode("COMPANY_PRINTOUT", R.string.poa_subtype_company_printout),
            new ErrorCode("COMPANY_STATEMENT", R.string.poa_subtype_company_statement),
            new ErrorCode("COMPANY_TAX_RETURN", R.string.poa_subtype_company_tax_return),
            new ErrorCode("CONSTANCIA_DE_SITUACION_FISCAL", R.string.poa_subtype_constancia_de_situacion_fiscal),
            new ErrorCode("CONSUMER_AFFAIRS_ASSOCIATION_EXTRACT", R.string.poa_subtype_consumer_affairs_association_extract),
            new ErrorCode("CORPORATION_INFORMATION", R.string.poa_subtype_corporation_information),
            new ErrorCode("CORPORATION_INFORMATION_SHEET", R.string.poa_subtype_corporation_information_sheet),
            new ErrorCode("COUNCIL_TAX_BILL", R.string.poa_subtype_council_tax_bill),
            new ErrorCode("CP_565_LETTER", R.string.poa_subtype_cp_565_letter),
            new ErrorCode("CP_575_LETTER", R.string.poa_subtype_cp_575_letter),
            new ErrorCode("CURP_CARD", R.string.poa_subtype_curp_card),
            new ErrorCode("CURRENT_EXTRACT_INFORMATION", R.string.poa_subtype_current_extract_information),
            new ErrorCode("DD_FORM_214", R.string.poa_subtype_dd_form_214),
            new ErrorCode("E_CARD", R.string.poa_subtype_e_card),
            new ErrorCode("ENROLLMENT_DOCUMENT_FOR_INDIVIDUAL_ENTREPRENEUR", R.string.poa_subtype_enrollment_document_for_individual_entrepreneur),
            new ErrorCode("EUROPEAN_HEALTH_INSURANCE_CARD", R.string.poa_subtype_european_health_insurance_card),
            new ErrorCode("EXTRACT_FROM_REGISTRY_OF_ENTREPRENEURS_AND_NON_ENTREPRENEURIAL_LEGAL_ENTITIES", R.string.poa_subtype_extract_from_registry_of_entrepreneurs_and_non_entrepreneurial_legal_entities),
            new ErrorCode("FORM_1040", R.string.poa_subtype_form_1040),
            new ErrorCode("FORM_1098", R.string.poa_subtype_form_1098),
            new ErrorCode("FORM_1098_C", R.string.poa_subtype_form_1098_c),
            new ErrorCode("FORM_1098_E", R.string.poa_subtype_form_1098_e),
            new ErrorCode("FORM_1098_F", R.string.poa_subtype_form_1098_f),
            new ErrorCode("FORM_1098_MA", R.string.poa_subtype_form_1098_ma),
            new ErrorCode("FORM_1098_Q", R.string.poa_subtype_form_1098_q),
            new ErrorCode("FORM_1098_T", R.string.poa_subtype_form_1098_t),
            new ErrorCode("FORM_1099", R.string.poa_subtype_form_1099),
            new ErrorCode("FORM_1099_CONSOLIDATED", R.string.poa_subtype_form_1099_consolidated),
            new ErrorCode("FORM_1099_B", R.string.poa_subtype_form_1099_b),
            new ErrorCode("FORM_1099_DIV", R.string.poa_subtype_form_1099_div),
            new ErrorCode("FORM_1099_INT", R.string.poa_subtype_form_1099_int),
            new ErrorCode("FORM_1099_K", R.string.poa_subtype_form_1099_k),
            new ErrorCode("FORM_1099_MISC", R.string.poa_subtype_form_1099_misc),
            new ErrorCode("FORM_1099_NEC", R.string.poa_subtype_form_1099_nec),
            new ErrorCode("FORM_CT600", R.string.poa_subtype_form_ct600),
            new ErrorCode("FORM_GST101A", R.string.poa_subtype_form_gst101a),
            new ErrorCode("FORM_W_2", R.string.poa_subtype_form_w_2),
            new ErrorCode("FORM_W_8_ECI", R.string.poa_subtype_form_w_8_eci),
            new ErrorCode("FORM_W8_BEN_E", R.string.poa_subtype_form_w8_ben_e),
            new ErrorCode("FORM_W_9", R.string.poa_subtype_form_w_9),
            new ErrorCode("FUNKCIJU_IZPILDES_DEPARTAMENTS", R.string.poa_subtype_funkciju_izpildes_departaments),
            new ErrorCode("GOODS_AND_SERVICES_TAX_FORM", R.string.poa_subtype_goods_and_services_tax_form),
            new ErrorCode("HEALTH_INSURANCE_CARD", R.string.poa_subtype_health_insurance_card),
            new ErrorCode("INCOME_TAX_RETURN", R.string.poa_subtype_income_tax_return),
            new ErrorCode("KARTA_EKUZ", R.string.poa_subtype_karta_ekuz),
            new ErrorCode("KELA_CARD", R.string.poa_subtype_kela_card),
            new ErrorCode("MEDICARE_CARD", R.string.poa_subtype_medicare_card),
            new ErrorCode("MEI_CERTIFICATE", R.string.poa_subtype_mei_certificate),
            new ErrorCode("NATIONAL_INSURANCE_CARD", R.string.poa_subtype_national_insurance_card),
            new ErrorCode("NGB_FORM_22", R.string.poa_subtype_ngb_form_22),
            new ErrorCode("NOTICE_OF_ASSESSMENT", R.string.poa_subtype_notice_of_assessment),
            new ErrorCode("NUMERO_DE_IDENTIFICACAO_FISCAL", R.string.poa_subtype_numero_de_identificacao_fiscal),
            new ErrorCode("OSCR_SCOTTISH_CHARITY_REGULATOR", R.string.poa_subtype_oscr_scottish_charity_regulator),
            new ErrorCode("PERSONAL_IDENTIFICATION_NUMBER_PERSONNUMMER", R.string.poa_subtype_personal_identification_number_personnummer),
            new ErrorCode("PROOF_OF_REGISTRATION", R.string.poa_subtype_proof_of_registration),
            new ErrorCode("PROPERTY_TAX_RECEIPT", R.string.poa_subtype_property_tax_receipt),
            new ErrorCode("PUBLIC_SERVICES_CARD", R.string.poa_subtype_public_services_card),
            new ErrorCode("REGISTRATION_CERTIFICATE", R.string.poa_subtype_registration_certificate),
            new ErrorCode("REGISTRATION_OF_BUSINESS_CHANGE_OF_NAME", R.string.poa_subtype_registration_of_business_change_of_name),
            new ErrorCode("REGISTRATION_OF_BUSINESS_NAME", R.string.poa_subtype_registration_of_business_name),
            new ErrorCode("REPORT_OF_BIRTH_ABROAD", R.string.poa_subtype_report_of_birth_abroad),
            new ErrorCode("SOCIAL_SECURITY_CARD_RESTRICTED", R.string.poa_subtype_social_security_card_restricted),
            new ErrorCode("SOCIAL_SECURITY_CARD_UNRESTRICTED", R.string.poa_subtype_social_security_card_unrestricted),
            new ErrorCode("SOCIAL_SECURITY_CARD_BACK", R.string.poa_subtype_social_security_card_back),
            new ErrorCode("SOCIAL_SECURITY_CARD_FRONT_WITH_GOLD_USA_AND_BACK", R.string.poa_subtype_social_security_card_front_with_gold_usa_and_back),
            new ErrorCode("SOCIAL_SECURITY_CARD_FRONT_WITHOUT_GOLD_USA_AND_BACK", R.string.poa_subtype_social_security_card_front_without_gold_usa_and_back),
            new ErrorCode("SOLE_PROFESSIONAL_LICENSE", R.string.poa_subtype_sole_professional_license),
            new ErrorCode("TAJ_CARD", R.string.poa_subtype_taj_card),
            new ErrorCode("TAX_AUTHORITY_CERTIFICATE", R.string.poa_subtype_tax_authority_certificate),
            new ErrorCode("TAX_CERTIFICATE", R.string.poa_subtype_tax_certificate),
            new ErrorCode("TESSERA_SANITARIA", R.string.poa_subtype_tessera_sanitaria),
            new ErrorCode("UDYAM_REGISTRATION_CERTIFICATE", R.string.poa_subtype_udyam_registration_certificate),
            new ErrorCode("VEHICLE_REGISTRATION_CERTIFICATE", R.string.poa_subtype_vehicle_registration_certificate),
            new ErrorCode("VEHICLE_TITLE", R.string.poa_subtype_vehicle_title),
            new ErrorCode("YELLOW_HEALTH_CARD_SUNDHEDSKORT", R.string.poa_subtype_yellow_health_card_sundhedskort),
            new ErrorCode("ZIVNOSTENSKY_LIST", R.string.poa_subtype_zivnostensky_list)
    );

    /**
     * Subtypes for the other-document category: 38 pairs. They cover lease and rental agreements,
     * insurance policies, medical bills, employment and school letters, and business papers such
     * as invoices and annual reports. Some codes resemble entries in other maps, for example
     * STUDENT_LOAN_STATEMENT here and LOAN_STATEMENT among bank statements. Because each category
     * has its own map, the category passed to labelsFor decides which of the two is found.
     */
    private final static Map<String, Integer> otherPoaDocumentLabels = MapFactory.of(
            new ErrorCode("LEASE_AGREEMENT", R.string.poa_subtype_lease_agreement),
            new ErrorCode("RENTAL_AGREEMENT", R.string.poa_subtype_rental_agreement),
            new ErrorCode("EMPLOYER_LETTER_CONFIRMING_ADDRESS", R.string.poa_subtype_employer_letter_confirming_address),
            new ErrorCode("INSURANCE_POLICY_DOCUMENT", R.string.poa_subtype_insurance_policy_document),
            new ErrorCode("SCHOOL_ENROLLMENT_LETTER", R.string.poa_subtype_school_enrollment_letter),
            new ErrorCode("NOTARIZED_AFFIDAVIT_OF_ADDRESS", R.string.poa_subtype_notarized_affidavit_of_address),
            new ErrorCode("SOLICITOR_LETTER_CONFIRMING_ADDRESS", R.string.poa_subtype_solicitor_letter_confirming_address),
            new ErrorCode("STUDENT_LOAN_STATEMENT", R.string.poa_subtype_student_loan_statement),
            new ErrorCode("COURT_DOCUMENT_CONFIRMING_ADDRESS", R.string.poa_subtype_court_document_confirming_address),
            new ErrorCode("HOMEOWNERS_INSURANCE_POLICY", R.string.poa_subtype_homeowners_insurance_policy),
            new ErrorCode("RENTERS_INSURANCE_POLICY", R.string.poa_subtype_renters_insurance_policy),
            new ErrorCode("AUTO_INSURANCE_POLICY", R.string.poa_subtype_auto_insurance_policy),
            new ErrorCode("HEALTH_INSURANCE_STATEMENT", R.string.poa_subtype_health_insurance_statement),
            new ErrorCode("MEDICAL_BILL", R.string.poa_subtype_medical_bill),
            new ErrorCode("HOSPITAL_BILL", R.string.poa_subtype_hospital_bill),
            new ErrorCode("SUBSCRIPTION_SERVICE_BILL", R.string.poa_subtype_subscription_service_bill),
            new ErrorCode("GYM_MEMBERSHIP_STATEMENT", R.string.poa_subtype_gym_membership_statement),
            new ErrorCode("PROPERTY_MANAGEMENT_LETTER", R.string.poa_subtype_property_management_letter),
            new ErrorCode("HOMEOWNERS_ASSOCIATION_STATEMENT", R.string.poa_subtype_homeowners_association_statement),
            new ErrorCode("UNIVERSITY_TRANSCRIPT", R.string.poa_subtype_university_transcript),
            new ErrorCode("COLLEGE_ENROLLMENT_VERIFICATION", R.string.poa_subtype_college_enrollment_verification),
            new ErrorCode("EMPLOYMENT_VERIFICATION_LETTER", R.string.poa_subtype_employment_verification_letter),
            new ErrorCode("RETIREMENT_ACCOUNT_STATEMENT", R.string.poa_subtype_retirement_account_statement),
            new ErrorCode("BROKERAGE_ACCOUNT_STATEMENT", R.string.poa_subtype_brokerage_account_statement),
            new ErrorCode("ANNUAL_REPORT", R.string.poa_subtype_annual_report),
            new ErrorCode("BUSINESS_CONFIRMATION_LETTER", R.string.poa_subtype_business_confirmation_letter),
            new ErrorCode("COMMERCIAL_LEASE_AGREEMENT", R.string.poa_subtype_commercial_lease_agreement),
            new ErrorCode("INDEPENDENT_THIRD_PARTY_AML_ASSESSMENT", R.string.poa_subtype_independent_third_party_aml_assessment),
            new ErrorCode("INVOICE", R.string.poa_subtype_invoice),
            new ErrorCode("LETTER_OF_AUTHORIZATION", R.string.poa_subtype_letter_of_authorization),
            new ErrorCode("LIABILITY_INSURANCE", R.string.poa_subtype_liability_insurance),
            new ErrorCode("LOAN_AGREEMENT", R.string.poa_subtype_loan_agreement),
            new ErrorCode("PAYSTUB", R.string.poa_subtype_paystub),
            new ErrorCode("RECEIPT", R.string.poa_subtype_receipt),
            new ErrorCode("RESIDENTIAL_LEASE_AGREEMENT", R.string.poa_subtype_residential_lease_agreement),
            new ErrorCode("STUDENT_ID_CARD", R.string.poa_subtype_student_id_card),
            new ErrorCode("TRUST_AGREEMENT", R.string.poa_subtype_trust_agreement),
            new ErrorCode("VEHICLE_INSURANCE", R.string.poa_subtype_vehicle_insurance)
    );
}
