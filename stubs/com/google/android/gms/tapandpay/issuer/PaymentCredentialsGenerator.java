// Stands for com.google.android.gms.tapandpay.issuer.PaymentCredentialsGenerator, which the
// issuer app hands to pushTokenize so the wallet can ask it for the card's credentials.
package com.google.android.gms.tapandpay.issuer;

import java.util.List;
import java.util.concurrent.Future;

public interface PaymentCredentialsGenerator {
    Future<GeneratePaymentCredentialsResponse> generate(GeneratePaymentCredentialsRequest request);

    boolean getAuxiliaryOpaquePaymentCardSupported();

    boolean getGoogleOpaquePaymentCardSupported();

    List<String> getSupportedTokenRequestorIds();
}
