package me.didit.sdk.core.network;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

/**
 * Runtime environment: the verification API base URL and the web base URL.
 */
public enum SdkEnvironment {
    /** Production API and web hosts. */
    PRODUCTION("https://verification.example", "https://verify.example"),

    /** Staging API and web hosts. */
    STAGING("https://verification.staging.example", "https://verify.staging.example");

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());
    private final String verificationBaseUrl;
    private final String webBaseUrl;

    SdkEnvironment(String verificationBaseUrl, String webBaseUrl) {
        this.verificationBaseUrl = verificationBaseUrl;
        this.webBaseUrl = webBaseUrl;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public String getVerificationBaseUrl() { return verificationBaseUrl; }

    public String getWebBaseUrl() { return webBaseUrl; }
}
