/*
 * Receives the Dart reply to the issuerExchange call and completes the credentials future. A
 * success reply whose opaquePaymentCard is a non-empty string builds a response, with strings
 * encoded as UTF-8 bytes. Every other outcome, including notImplemented and error, completes the
 * future exceptionally with the owner's unknownError.
 */
package com.eltaro.cloudmining;

import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsRequest;
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsResponse;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import unnamed.MethodResult;
import unnamed.TextCharsets;

/**
 * Completes the credentials future with the opaque payment cards returned
 * by the Dart side of the issuer exchange.
 */
public final class WalletProvisioningChannel$IssuerCredentials$generate$1$1 implements MethodResult {
    /**
     * This is the future that generate returns; each callback path completes it once.
     */
    final CompletableFuture<GeneratePaymentCredentialsResponse> future;
    final WalletProvisioningChannel$IssuerCredentials credentials;
    /**
     * Kept so that success can check whether a Google opaque card was requested.
     */
    final GeneratePaymentCredentialsRequest request;

    public WalletProvisioningChannel$IssuerCredentials$generate$1$1(
            CompletableFuture<GeneratePaymentCredentialsResponse> completableFuture,
            WalletProvisioningChannel$IssuerCredentials walletProvisioningChannel$IssuerCredentials,
            GeneratePaymentCredentialsRequest generatePaymentCredentialsRequest) {
        this.future = completableFuture;
        this.credentials = walletProvisioningChannel$IssuerCredentials;
        this.request = generatePaymentCredentialsRequest;
    }

    @Override
    public void notImplemented() {
        // Error codes and details from Dart are not passed on, so every failure looks the same to
        // the caller.
        this.future.completeExceptionally(
            this.credentials.unknownError());
    }

    @Override
    public void error(String error_code, String error_message, Object error_details) {
        this.future.completeExceptionally(
            this.credentials.unknownError());
    }

    @Override
    public void success(Object result) {
        String googleOpaque = null;
        Map map;
        // A non-map reply, or a map without a string opaquePaymentCard, falls through to the
        // exceptional completion at the end.
        if (result instanceof Map) {
            map = (Map) result;
        } else {
            map = null;
        }
        Object payload;
        if (map != null) {
            payload = map.get("opaquePaymentCard");
        } else {
            payload = null;
        }
        String opaque;
        if (payload instanceof String) {
            opaque = (String) payload;
        } else {
            opaque = null;
        }
        if (opaque != null && opaque.length() != 0) {
            // For example, the reply {opaquePaymentCard: "abc"}, with no Google card requested,
            // completes with the 3 UTF-8 bytes of "abc".
            GeneratePaymentCredentialsResponse.Builder builder = new GeneratePaymentCredentialsResponse.Builder();
            Charset charset = TextCharsets.UTF_8;
            byte[] opaquePaymentCard = opaque.getBytes(charset);
            GeneratePaymentCredentialsResponse.Builder builder2 =
                builder.setOpaquePaymentCard(opaquePaymentCard);
            // When the Google card is requested, the reply must also carry a non-empty
            // googleOpaquePaymentCard string, or the whole response fails even though the main
            // card was present; when it is not requested, that key is ignored.
            if (this.request.getGoogleOpaquePaymentCardRequested()) {
                Object google;
                if (map != null) {
                    google = map.get("googleOpaquePaymentCard");
                } else {
                    google = null;
                }
                if (google instanceof String) {
                    googleOpaque = (String) google;
                }
                if (googleOpaque == null || googleOpaque.length() == 0) {
                    this.future.completeExceptionally(
                        this.credentials.unknownError()
                    );
                    return;
                }
                byte[] googleOpaquePaymentCard = googleOpaque.getBytes(charset);
                builder2.setGoogleOpaquePaymentCard(googleOpaquePaymentCard);
            }
            this.future.complete(builder2.build());
            return;
        }
        this.future.completeExceptionally(
            this.credentials.unknownError());
    }
}
