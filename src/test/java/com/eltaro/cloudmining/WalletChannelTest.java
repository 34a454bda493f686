/*
 * Drives the wallet provisioning channel from the Dart side under Robolectric. It checks the
 * status maps that start answers with, token lookup and viewing, and provisioning intents that
 * arrive from outside. A DartPlayer plays Dart. Its messenger sends channel calls, answer and
 * answerError script Dart's replies to calls the app makes, and appCalls records those calls in
 * order. A start ends either through TapAndPayClient.addCard or when onActivityResult is called
 * directly with the same request code, 31249.
 */
package com.eltaro.cloudmining;

import static com.eltaro.cloudmining.MainActivityStartTest.success;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.eltaro.cloudmining.start.DartPlayer;
import com.google.android.gms.tapandpay.TapAndPayClient;
import com.google.android.gms.tapandpay.issuer.PushTokenizeResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import unnamed.BinaryMessenger;

/** Provisioning a card to Google Pay, finding and opening its token, and the bounce. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WalletChannelTest {
    private static final String WALLET = "eltaro/wallet_provisioning";
    private DartPlayer dart;

    @Before
    public void start() {
        // A new player is launched before every test, so each test works on its own player and
        // activity.
        dart = DartPlayer.launch(null, null);
    }

    /**
     * Builds a start request with last four 4242, the value the later deviceToken lookups use;
     * network and provider come from each test so unknown or null values can be tried.
     */
    private static Map<String, Object> card(String network, String provider) {
        Map<String, Object> card = new HashMap<>();
        card.put("cardNetwork", network);
        card.put("tokenServiceProvider", provider);
        card.put("lastFourDigits", "4242");
        card.put("localizedDescription", "Eltaro card");
        return card;
    }

    /** Dart starts provisioning the card, and the user adds it on the wallet's sheet. */
    private BinaryMessenger.Reply added(Map<String, Object> card) {
        // The start is sent before the card is added; its reply is read only after the wallet's
        // result.
        BinaryMessenger.Reply reply = dart.messenger.call(WALLET, "start", card);
        // Uses the same request code that the cancel and result tests pass to onActivityResult.
        assertTrue(TapAndPayClient.addCard(31249));
        dart.settle(reply);
        return reply;
    }

    /**
     * A HashMap is used because Map.of rejects null values; keeping reason mapped to null means
     * equals also requires the channel's answer to carry that key.
     */
    private static Map<String, Object> status(String status, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("reason", reason);
        return map;
    }

    @Test
    public void cardIsProvisionedWithIssuerCredentialsThenFoundAndOpened() {
        dart.answer(WALLET, "issuerExchange", Map.of("opaquePaymentCard", "opc", "googleOpaquePaymentCard", "gopc"));

        assertEquals(status("success", null), success(added(card("VISA", "Visa"))));
        // The first call the app made to Dart is the issuer exchange, with requestor id androidpay
        // and some wallet id.
        Map<?, ?> exchange = (Map<?, ?>) dart.appCalls.get(0).arguments;
        assertEquals("androidpay", exchange.get("tokenRequestorId"));
        assertNotNull(exchange.get("walletId"));

        // The card went in as VISA and Visa but is found with lower-case visa and the same last
        // four.
        Map<?, ?> token = (Map<?, ?>) success(dart.call(WALLET, "deviceToken",
                Map.of("lastFourDigits", "4242", "tokenServiceProvider", "visa")));
        assertEquals(5, token.get("state"));
        assertEquals(true, success(dart.call(WALLET, "viewToken",
                Map.of("issuerTokenId", token.get("issuerTokenId"), "tokenServiceProvider", "visa"))));
        assertNotNull(shadowOf(dart.activity).getNextStartedActivityForResult());
    }

    @Test
    public void eachTokenViewedOpensItsOwnPage() {
        dart.answer(WALLET, "issuerExchange", Map.of("opaquePaymentCard", "opc", "googleOpaquePaymentCard", "gopc"));
        Map<String, Object> mastercard = card("mastercard", "mastercard");
        mastercard.put("lastFourDigits", "5454");
        // Both cards are added before either is looked up, so each lookup must pick its card by
        // last four and provider.
        added(card("visa", "visa"));
        added(mastercard);
        for (Map<String, Object> card : List.of(card("visa", "visa"), mastercard)) {
            Map<String, Object> which = Map.of("lastFourDigits", card.get("lastFourDigits"), "tokenServiceProvider", card.get("tokenServiceProvider"));
            Object id = ((Map<?, ?>) success(dart.call(WALLET, "deviceToken", which))).get("issuerTokenId");
            assertEquals(true, success(dart.call(WALLET, "viewToken", Map.of("issuerTokenId", id, "tokenServiceProvider", card.get("tokenServiceProvider")))));
            // Each pass takes one started intent, so each view is checked against the id found in
            // that same pass.
            assertEquals(id, shadowOf(dart.activity).getNextStartedActivity().getStringExtra("issuer_token_id"));
        }
    }

    @Test
    public void walletRefusesWhenIssuerExchangeFailsOrLacksTheGoogleCard() {
        dart.answerError(WALLET, "issuerExchange", "denied", "card blocked");
        assertEquals(status("refused_by_wallet", "1"), success(added(card("visa", "visa"))));

        // A reply lacking googleOpaquePaymentCard is refused in the same way as an error.
        dart.answer(WALLET, "issuerExchange", Map.of("opaquePaymentCard", "opc"));
        assertEquals(status("refused_by_wallet", "1"), success(added(card("mastercard", "mastercard"))));
        assertNull(success(dart.call(WALLET, "deviceToken", Map.of("lastFourDigits", "4242", "tokenServiceProvider", "visa"))));
    }

    @Test
    public void userCancelsAndSecondStartMeanwhileIsBusy() {
        BinaryMessenger.Reply first = dart.messenger.call(WALLET, "start", card("visa", "visa"));
        // A second start while the first still waits is answered at once as busy.
        assertEquals(status("failed", "busy"), success(dart.messenger.call(WALLET, "start", card("visa", "visa"))));

        dart.activity.onActivityResult(31249, Activity.RESULT_CANCELED, null);
        assertEquals(status("cancelled", null), success(first));
    }

    @Test
    public void resultWithoutOutcomeFails() {
        // Each start here ends before the next begins, so neither is answered as busy.
        BinaryMessenger.Reply noResult = dart.messenger.call(WALLET, "start", card("visa", "visa"));
        dart.activity.onActivityResult(31249, Activity.RESULT_OK, new Intent());
        assertEquals(status("failed", "no_push_tokenize_result"), success(noResult));

        BinaryMessenger.Reply noOutcome = dart.messenger.call(WALLET, "start", card("visa", "visa"));
        // A PushTokenizeResult with an empty list passes the first check but still carries no
        // outcome.
        dart.activity.onActivityResult(31249, Activity.RESULT_OK,
                new Intent().putExtra("extra_push_tokenize_result", new PushTokenizeResult(new ArrayList<>())));
        assertEquals(status("failed", "no_tokenization_outcome"), success(noOutcome));
    }

    @Test
    public void missingOrUnknownArgumentsAnswerWithoutTheWallet() {
        assertEquals(status("failed", "invalid_configuration"), success(dart.call(WALLET, "start", card("amex", "visa"))));
        assertEquals(status("failed", "invalid_configuration"), success(dart.call(WALLET, "start", card(null, "visa"))));
        assertEquals(status("failed", "invalid_configuration"), success(dart.call(WALLET, "start", card("visa", "paypal"))));
        assertNull(success(dart.call(WALLET, "deviceToken", Map.of("tokenServiceProvider", "visa"))));
        assertEquals(false, success(dart.call(WALLET, "viewToken", Map.of("issuerTokenId", "t-1"))));
        // A token the wallet does not hold.
        assertEquals(false, success(dart.call(WALLET, "viewToken", Map.of("issuerTokenId", "t-1", "tokenServiceProvider", "visa"))));
        // No calls to Dart, so none of these requests reached the issuer exchange.
        assertEquals(0, dart.appCalls.size());
    }

    @Test
    public void viewTokenOfATokenTheWalletLacksAnswersFalseOnceTheScreenGuardIsOn() {
        // Frames come as the clock runs, as on a device (and in the start).
        ShadowChoreographer.setPaused(true);
        dart.call("eltaro/screen_guard", "enable", null);
        assertEquals(false, success(dart.call(WALLET, "viewToken", Map.of("issuerTokenId", "nope", "tokenServiceProvider", "visa"))));
    }

    @Test
    public void bounceIsKeptUntilDartListensThenSent() {
        Intent bounce = new Intent("com.google.android.gms.tapandpay.issuer.ACTION_INITIATE_PROVISIONING");
        dart.controller.newIntent(bounce);
        dart.controller.newIntent(bounce);
        // The two intents were kept as one: the first consume finds a bounce and the second finds
        // none.
        assertEquals(true, success(dart.call(WALLET, "consumeBounce", null)));
        assertEquals(false, success(dart.call(WALLET, "consumeBounce", null)));

        dart.controller.newIntent(bounce);
        dart.settle();
        List<String> sent = new ArrayList<>();
        dart.appCalls.forEach(c -> sent.add(c.method));
        // Only bounceRequested went out, so the two earlier intents sent nothing to Dart.
        assertEquals(List.of("bounceRequested"), sent);
    }
}
