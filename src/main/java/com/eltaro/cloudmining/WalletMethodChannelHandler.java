/*
 * Routes method-channel calls by name to Google Pay Tap and Pay operations. It consumes a pending
 * bounce-provisioning flag, starts a push-tokenize flow, looks up a device token, opens a token
 * view and probes Play Services availability; any other method name gets notImplemented. Every
 * branch works through the WalletProvisioner given at construction, using its client, its activity
 * and its pendingResult slot. The "start" branch parks the channel result in pendingResult instead
 * of answering it, and "deviceToken" and "viewToken" answer later from task listeners.
 */
package com.eltaro.cloudmining;

import com.google.android.gms.tapandpay.TapAndPayClient;
import com.google.android.gms.tapandpay.issuer.PushTokenizeExtraOptions;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.UserAddress;
import com.google.android.gms.tapandpay.issuer.ViewTokenRequest;

import java.util.Locale;
import java.util.Map;

import unnamed.BitmapIdentityChecker;
import unnamed.WalletBridge;
import unnamed.ChannelCall;
import unnamed.ChannelResult;
import unnamed.ChannelResultImpl;
import unnamed.FailureListenerLambda;
import unnamed.MainExecutors;
import unnamed.MethodCallHandler;
import unnamed.MultiplexedLambda;
import unnamed.PendingTask;
import unnamed.PlayServicesChecker;
import unnamed.PlayServicesVersion;
import unnamed.PluginResultLambda;
import unnamed.SuccessListenerLambda;
import unnamed.TaskImpl;
import unnamed.WalletProvisioner;

public final class WalletMethodChannelHandler implements MethodCallHandler {
    /**
     * Shared provisioner state: pendingResult is read and written by "start", and client and
     * activity are used by the token and probe branches.
     */
    public final WalletProvisioner plugin;

    public WalletMethodChannelHandler(WalletProvisioner plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void onMethodCall(ChannelCall call, ChannelResult result) {
        WalletProvisioner provisioner = this.plugin;
        int flags = MainActivity.defaultCode;
        switch (call.method) {
            case "consumeBounce": {
                boolean bounceWasOpened;
                // The flag is read and cleared inside one lock, so each time it is set only one
                // consumeBounce call sees true; the next call gets false unless something sets the
                // flag again under the same lock.
                synchronized (WalletBridge.lock) {
                    WalletBridge.ready = true;
                    bounceWasOpened = WalletBridge.pendingProvisioning;
                    WalletBridge.pendingProvisioning = false;
                }
                Boolean bounced = bounceWasOpened;
                ((ChannelResultImpl) result).success(bounced);
                return;
            }

            case "start": {
                // Only one push-tokenize may be outstanding. A non-null pendingResult means an
                // earlier start has not been answered yet, so this call is answered at once with a
                // failed/busy status map rather than an error.
                if (provisioner.pendingResult != null) {
                    Map busy = WalletProvisioner.statusResult("failed", "busy");
                    ((ChannelResultImpl) result).success(busy);
                    return;
                }

                String network = (String) call.argument("cardNetwork");
                // Lower-casing with Locale.ROOT lets "VISA" and "Visa" match "visa" whatever the
                // device locale is. A null argument stays null and matches neither branch.
                String networkName = network != null ? network.toLowerCase(Locale.ROOT) : null;
                Integer cardNetwork;
                if (BitmapIdentityChecker.areEqual(networkName, "visa")) {
                    cardNetwork = 4;
                } else if (BitmapIdentityChecker.areEqual(networkName, "mastercard")) {
                    cardNetwork = 3;
                } else {
                    // Any other network, for example "amex", leaves cardNetwork null and leads to
                    // the invalid_configuration reply below.
                    cardNetwork = null;
                }

                Integer provider = WalletProvisioner.parseProvider((String) call.argument("tokenServiceProvider"));
                // Both the network and the provider must be recognised. If either is null, control
                // falls through to the invalid_configuration reply.
                if (cardNetwork != null && provider != null) {
                    PushTokenizeRequest.Builder builder = new PushTokenizeRequest.Builder().setNetwork(cardNetwork)
                            .setTokenServiceProvider(provider);
                    String description = (String) call.argument("localizedDescription");
                    // A missing description or missing last digits become empty strings rather
                    // than null.
                    builder = builder.setDisplayName(description == null ? "" : description);
                    String lastDigits = (String) call.argument("lastFourDigits");
                    builder = builder.setLastDigits(lastDigits != null ? lastDigits : "")
                            .setPaymentCredentialsGenerator(new WalletProvisioningChannel$IssuerCredentials(provisioner));
                    String cardholderName = (String) call.argument("cardholderName");
                    String address1 = (String) call.argument("address1");
                    String phoneNumber = (String) call.argument("phoneNumber");
                    UserAddress address = null;
                    // An address is attached only when address1 or phoneNumber is non-empty. A
                    // cardholder name, city or postal code on its own, with both of those empty,
                    // produces no address at all.
                    if ((address1 != null && address1.length() != 0) || (phoneNumber != null && phoneNumber.length() != 0)) {
                        UserAddress.Builder addressBuilder = new UserAddress.Builder();
                        // Each optional field below follows the same rule: null and empty strings
                        // are skipped, so that builder field stays unset and only non-empty values
                        // are passed on.
                        if (cardholderName != null) {
                            if (cardholderName.length() <= 0) {
                                cardholderName = null;
                            }
                            if (cardholderName != null) {
                                addressBuilder.setName(cardholderName);
                            }
                        }

                        if (address1 != null) {
                            if (address1.length() <= 0) {
                                address1 = null;
                            }
                            if (address1 != null) {
                                addressBuilder.setAddress1(address1);
                            }
                        }

                        String address2 = (String) call.argument("address2");
                        if (address2 != null) {
                            if (address2.length() <= 0) {
                                address2 = null;
                            }
                            if (address2 != null) {
                                addressBuilder.setAddress2(address2);
                            }
                        }

                        String locality = (String) call.argument("locality");
                        if (locality != null) {
                            if (locality.length() <= 0) {
                                locality = null;
                            }
                            if (locality != null) {
                                addressBuilder.setLocality(locality);
                            }
                        }

                        String administrativeArea = (String) call.argument("administrativeArea");
                        if (administrativeArea != null) {
                            if (administrativeArea.length() <= 0) {
                                administrativeArea = null;
                            }
                            if (administrativeArea != null) {
                                addressBuilder.setAdministrativeArea(administrativeArea);
                            }
                        }

                        String postalCode = (String) call.argument("postalCode");
                        if (postalCode != null) {
                            if (postalCode.length() <= 0) {
                                postalCode = null;
                            }
                            if (postalCode != null) {
                                addressBuilder.setPostalCode(postalCode);
                            }
                        }

                        String countryCode = (String) call.argument("countryCode");
                        if (countryCode != null) {
                            if (countryCode.length() <= 0) {
                                countryCode = null;
                            }
                            if (countryCode != null) {
                                addressBuilder.setCountryCode(countryCode);
                            }
                        }

                        if (phoneNumber != null) {
                            if (phoneNumber.length() <= 0) {
                                phoneNumber = null;
                            }
                            if (phoneNumber != null) {
                                addressBuilder.setPhoneNumber(phoneNumber);
                            }
                        }

                        address = addressBuilder.build();
                    }

                    // address is still null here when the condition above was false.
                    if (address != null) {
                        builder.setUserAddress(address);
                    }

                    // Only an actual Boolean true enables bounce provisioning; a missing argument
                    // or the string "true" does not.
                    if (BitmapIdentityChecker.areEqual(call.argument("isBounceProvisioned"), Boolean.TRUE)) {
                        builder.setPushTokenizeExtraOptions(PushTokenizeExtraOptions.newBuilder().setIsBounceProvisioned(true).build());
                    }

                    PushTokenizeRequest request = builder.build();
                    // The result is stored before pushTokenize is called and is not answered in
                    // this branch. It stays in pendingResult, and every later start is answered
                    // "busy" until the slot is cleared.
                    provisioner.pendingResult = (ChannelResultImpl) result;
                    Object client = provisioner.client.getValue();
                    // 31249 is the activity request code for the tokenize result
                    ((TapAndPayClient) client).pushTokenize(provisioner.activity, request, 31249);
                    return;
                }

                // Reached when the network or the token service provider was not recognised.
                Map invalid = WalletProvisioner.statusResult("failed", "invalid_configuration");
                ((ChannelResultImpl) result).success(invalid);
                return;
            }

            case "deviceToken": {
                String lastDigits = (String) call.argument("lastFourDigits");
                // A missing lastFourDigits becomes "", which the next check treats as invalid.
                if (lastDigits == null) {
                    lastDigits = "";
                }

                Integer provider = WalletProvisioner.parseProvider((String) call.argument("tokenServiceProvider"));
                // Invalid input is answered with null rather than an error.
                if (lastDigits.length() == 0 || provider == null) {
                    ((ChannelResultImpl) result).success(null);
                    return;
                }

                Object client = provisioner.client.getValue();
                // listTokens runs asynchronously; this branch returns at once and the call is
                // answered from the listeners.
                PendingTask tokensTask = ((TapAndPayClient) client).listTokens();
                ChannelResultImpl channelResult = (ChannelResultImpl) result;
                // The success callback carries the channel result, the provisioner, the last
                // digits and the provider. The failure listener gets the same channel result, so
                // both outcomes have a way to answer the call.
                MultiplexedLambda onTokens = new MultiplexedLambda(channelResult, provisioner, lastDigits, provider);
                SuccessListenerLambda successListener = new SuccessListenerLambda(onTokens, (byte) 29);
                TaskImpl task = (TaskImpl) tokensTask;
                // The success listener is registered to run on the main executor.
                task.addSuccessListener(MainExecutors.MAIN, successListener);
                task.addFailureListener(new FailureListenerLambda(channelResult, (byte) 5));
                return;
            }

            case "viewToken": {
                String issuerTokenId = (String) call.argument("issuerTokenId");
                if (issuerTokenId == null) {
                    issuerTokenId = "";
                }

                Integer provider = WalletProvisioner.parseProvider((String) call.argument("tokenServiceProvider"));
                // An empty issuerTokenId or an unrecognised provider is answered with false
                // without contacting the client.
                if (issuerTokenId.length() == 0 || provider == null) {
                    ((ChannelResultImpl) result).success(Boolean.FALSE);
                    return;
                }

                ViewTokenRequest request = new ViewTokenRequest.Builder().setIssuerTokenId(issuerTokenId)
                        .setTokenServiceProvider(provider).build();
                Object client = provisioner.client.getValue();
                PendingTask viewTask = ((TapAndPayClient) client).viewToken(request);
                ChannelResultImpl channelResult = (ChannelResultImpl) result;
                // On success the viewed-token outcome goes through a callback bound to the
                // provisioner and the channel result. Failures go to the failure listener below,
                // which is given the same result.
                PluginResultLambda onViewed = new PluginResultLambda(provisioner, channelResult, (byte) 17);
                SuccessListenerLambda successListener = new SuccessListenerLambda(onViewed, (byte) 28);
                TaskImpl task = (TaskImpl) viewTask;
                task.addSuccessListener(MainExecutors.MAIN, successListener);
                task.addFailureListener(new FailureListenerLambda(channelResult, (byte) 4));
                return;
            }

            case "probe": {
                Boolean available;
                // Only a zero status code counts as available; every other code answers false.
                if (PlayServicesChecker.INSTANCE.checkAvailability(provisioner.activity, PlayServicesVersion.CODE) == 0) {
                    available = Boolean.TRUE;
                } else {
                    available = Boolean.FALSE;
                }

                ((ChannelResultImpl) result).success(available);
                return;
            }

            // Unknown method names get notImplemented, so the caller can tell a missing method
            // apart from a failed one.
            default:
                ((ChannelResultImpl) result).notImplemented();
        }
    }
}
