/*
 * Declares each action a signature screen can raise as one interface, covering the intro and
 * review, field editing, the summary, adoption and declining, code entry and retries. The nested
 * DefaultImpls holds a static body for every action. Each body takes the receiving instance as an
 * extra first parameter and ignores it, so an implementation can forward to it for any action it
 * leaves unhandled. Where a body has object parameters, those are its only effect.
 */
package me.didit.sdk.features.signature;

/**
 * The signature flow's actions.
 */
public interface SignatureActions {
    void startReview();

    void continueToNextStep();

    void backFromReview();

    void retryDocument();

    void openDocument(int index);

    void signDocument(boolean finalConsent, boolean adopt);

    void nextField();

    void backFromSummary();

    void editField(String id, String value);

    void selectField(String id);

    void moveField(int fromId);

    void editSignerName(String name);

    void toggleField(String id);

    void reviewAgain();

    void setFinalConsent(boolean consent);

    void signSimple();

    void decline();

    void adopt(SignatureAdoption choice);

    void openAdopt();

    void openDecline();

    void dismissAdopt();

    void dismissDecline();

    void signWithCode();

    void backFromCode();

    void submitCode(String code);

    void resendCode();

    void retry();

    void lastCodeExpired();

    void clearCodeError();

    /** Default bodies of the actions: they do nothing beyond rejecting null arguments. */
    final class DefaultImpls {
        public static void startReview(SignatureActions actions) {}

        public static void continueToNextStep(SignatureActions actions) {}

        public static void backFromReview(SignatureActions actions) {}

        public static void retryDocument(SignatureActions actions) {}

        /**
         * The index is neither range-checked nor used, so any int, negative ones included, is
         * accepted.
         */
        public static void openDocument(SignatureActions actions, int index) {}

        /**
         * Both flags are primitives, so no null case arises and the call returns at once.
         */
        public static void signDocument(SignatureActions actions, boolean finalConsent, boolean adopt) {}

        public static void nextField(SignatureActions actions) {}

        public static void backFromSummary(SignatureActions actions) {}

        public static void editField(SignatureActions actions, String id, String value) {
            // The checks run in parameter order, so a null id throws NullPointerException before
            // value is looked at.
            id.getClass();
            value.getClass();
        }

        public static void selectField(SignatureActions actions, String id) {
            id.getClass();
        }

        /**
         * The int needs no null check, so the call returns without effect.
         */
        public static void moveField(SignatureActions actions, int fromId) {}

        public static void editSignerName(SignatureActions actions, String name) {
            name.getClass();
        }

        public static void toggleField(SignatureActions actions, String id) {
            id.getClass();
        }

        public static void reviewAgain(SignatureActions actions) {}

        /**
         * Primitive parameters like this flag get no check at all, unlike the String and
         * SignatureAdoption ones.
         */
        public static void setFinalConsent(SignatureActions actions, boolean consent) {}

        public static void signSimple(SignatureActions actions) {}

        public static void decline(SignatureActions actions) {}

        /**
         * A null choice throws NullPointerException, while a non-null one is accepted with no
         * other effect.
         */
        public static void adopt(SignatureActions actions, SignatureAdoption choice) {
            choice.getClass();
        }

        public static void openAdopt(SignatureActions actions) {}

        public static void openDecline(SignatureActions actions) {}

        public static void dismissAdopt(SignatureActions actions) {}

        public static void dismissDecline(SignatureActions actions) {}

        public static void signWithCode(SignatureActions actions) {}

        public static void backFromCode(SignatureActions actions) {}

        public static void submitCode(SignatureActions actions, String code) {
            // A null code throws at once; a non-null code of any length, empty included, passes.
            code.getClass();
        }

        public static void resendCode(SignatureActions actions) {}

        public static void retry(SignatureActions actions) {}

        public static void lastCodeExpired(SignatureActions actions) {}

        public static void clearCodeError(SignatureActions actions) {}
    }

}
