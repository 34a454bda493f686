// Stands for the SMS Retriever API's feature list (play-services-auth-api-phone): User Consent.
package unnamed;

public final class Features {
    public static final Feature USER_CONSENT = new Feature("user_consent", 1);

    private Features() {
    }
}
