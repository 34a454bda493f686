/*
 * Implements the tapandpay payment-credentials generator by forwarding each request to Dart.
 * generate packs four request ids into a map, calls issuerExchange on the owner's channel from the
 * UI thread, and returns a future that the reply callback completes. The generator reports support
 * for the Google opaque card but not the auxiliary one, and lists a single token requestor id.
 */
package com.eltaro.cloudmining;

import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsException;
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsRequest;
import com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsResponse;
import com.google.android.gms.tapandpay.issuer.PaymentCredentialsGenerator;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import unnamed.ErrorCode;
import unnamed.ListUtils;
import unnamed.MapFactory;
import unnamed.PlatformChannel;
import unnamed.WalletProvisioner;

final class WalletProvisioningChannel$IssuerCredentials implements PaymentCredentialsGenerator {
	final WalletProvisioner owner;

	public WalletProvisioningChannel$IssuerCredentials(final WalletProvisioner owner) {
		super();
		this.owner = owner;
	}

	@Override
	public Future<GeneratePaymentCredentialsResponse> generate(final GeneratePaymentCredentialsRequest request) {
		// Returned at once and completed later, either inside the UI-thread task or by the reply
		// callback.
		CompletableFuture completableFuture = new CompletableFuture();
		Map map = MapFactory.mapOf(
				new ErrorCode("walletId", request.getWalletId()),
				new ErrorCode("stableHardwareId", request.getStableHardwareId()),
				new ErrorCode("serverSessionId", request.getServerSessionId()),
				new ErrorCode("tokenRequestorId", request.getTokenRequestorId()));
		final WalletProvisioner provisioner = this.owner;
		// The platform channel is invoked on the UI thread.
		this.owner.activity.runOnUiThread(() -> {
			// The channel is read inside the UI-thread task, so a channel cleared by onDestroy
			// before the task runs leads to an immediate exceptional completion.
			PlatformChannel channel = provisioner.channel;
			if(channel != null) {
				channel.invokeMethod("issuerExchange", map, new WalletProvisioningChannel$IssuerCredentials$generate$1$1(completableFuture, this, request));
			} else {
				completableFuture.completeExceptionally(unknownError());
			}
		});
		return completableFuture;
	}

	final GeneratePaymentCredentialsException unknownError() {
		// Error code 0 is used for every failure this class reports.
		return new GeneratePaymentCredentialsException(0);
	}

	@Override
	public boolean getAuxiliaryOpaquePaymentCardSupported() {
		return false;
	}

	@Override
	public boolean getGoogleOpaquePaymentCardSupported() {
		return true;
	}

	@Override
	public List<String> getSupportedTokenRequestorIds() {
		return ListUtils.listOf("androidpay");
	}
}
