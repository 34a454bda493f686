// Stands for play-services-auth-api-phone's feature list (the SMS Retriever API's features).
package unnamed;

public final class SmsRetrieverFeatures {
    public static final ApiFeature[] all = {
        new ApiFeature("sms_retrieve", 1), new ApiFeature("user_consent", 3), new ApiFeature("sms_code_autofill", 2),
    };

    private SmsRetrieverFeatures() {
    }
}
