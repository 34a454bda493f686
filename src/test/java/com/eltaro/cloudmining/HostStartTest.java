/*
 * Exercises what the SDK offers a host app beyond a verification: investigator links and
 * transaction submission. Links are parsed and presented over the launched activity against the
 * local server's base URL, and their screens answer requests or contest decisions. A submitted
 * transaction that needs the user opens a page. Completing that page makes the app call Dart with
 * the transaction's new status.
 */
package com.eltaro.cloudmining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eltaro.cloudmining.start.DartPlayer;
import com.eltaro.cloudmining.start.Picker;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import me.didit.sdk.features.investigator.InvestigatorActivity;
import me.didit.sdk.features.investigator.InvestigatorLink;

import org.junit.Test;

import unnamed.BinaryMessenger;

/** What a host app does besides starting a verification: investigator links, a transaction's action. */
public class HostStartTest extends StartTestBase {
    // The server stand-in's investigator cases (workflows.json).
    private static final String REQUEST = "https://verify.example/en/investigator-request/172bcf73-0e68-4a84-88d7-09c7781e2087/"
            + "#token=395700b5852107f639a6faa20418537745949c7d5dac8591140d3044c1f4cdf0";
    private static final String DECISION = "https://verify.example/investigator-decision/3c38ec86-1da0-4c38-a4aa-0b2bd7627fe3/"
            + "#token=f94debfd501b6423c331200c438da4ce9bb5f4a27edb578469bca5d9d82aa4e9";

    /**
     * Parses the link and presents its screen with a callback that does nothing; runStarted then
     * brings up the activity that present started so screens can read and tap it.
     */
    private void open(String url) throws Exception {
        InvestigatorActivity.Companion.present(dart.activity, InvestigatorLink.Companion.parse(url), server.baseUrl(), () -> Unit.INSTANCE);
        screens.runStarted();
    }

    @Test
    public void aRequestOpenedFromItsLinkIsAnsweredWithAPhoto() throws Exception {
        open(REQUEST);
        assertTrue(screens.texts().contains("Eltaro has a question"));
        assertTrue(screens.type("Your message", "I live at 4 Quay Road now."));
        assertTrue(screens.tap("Add photo"));
        assertTrue(screens.tap("Gallery"));
        // The gallery picker is answered with the example card image; the picked file then shows
        // by its file name in the sent answer.
        assertTrue(Picker.pick(screens.shown, new File("../start/examples/id-card.png"), null));
        screens.settle();
        assertTrue(screens.tap("Send"));
        List<String> texts = screens.texts();
        assertTrue(texts.contains("Eltaro has your answer."));
        assertTrue(texts.contains("I live at 4 Quay Road now."));
        assertTrue(texts.contains("id-card.png"));
    }

    @Test
    public void aDecisionOpenedFromItsLinkIsShownAndContestedAndACutLinkIsRefused() throws Exception {
        // Cutting the last eight characters shortens the link's token, and such a link parses to
        // null, so no screen could open for it.
        assertNull(InvestigatorLink.Companion.parse(DECISION.substring(0, DECISION.length() - 8)));
        open(DECISION);
        List<String> texts = screens.texts();
        assertTrue(texts.contains("Your verification was declined."));
        assertTrue(texts.contains("The name on the ID card does not match the account holder."));
        assertTrue(screens.type("Your view", "My name changed when I married."));
        assertTrue(screens.tap("Contest the decision"));
        assertTrue(screens.texts().stream().anyMatch(t -> t.startsWith("Review asked on")));
    }

    @Test
    public void aTransactionsRequiredActionOpensItsPageAndTheUpdateFollows() throws Exception {
        // A counterparty paying from a self-hosted wallet makes the server ask for proof of wallet
        // ownership, so the submission comes back waiting on the user with that action named.
        Map<String, Object> payload = Map.of("txnId", "w-1", "info", Map.of("amount", 120.0, "currency", "EUR"),
                "counterparty", Map.of("paymentMethod", Map.of("type", "self_hosted_wallet")));
        BinaryMessenger.Reply reply = dart.call("sdk_flutter", "submitTransaction", Map.of("transactionToken", "txn-live", "payload", payload));
        Map<?, ?> submitted = (Map<?, ?>) MainActivityStartTest.success(reply);
        assertEquals("AWAITING_USER", submitted.get("status"));
        assertEquals("wallet_ownership", submitted.get("actionRequired"));
        // runStarted lets the required action's page open, so screens.opened holds its URL under
        // the server's wallet-ownership path.
        screens.runStarted();
        assertTrue(screens.opened.startsWith(server.baseUrl() + "/wallet-ownership/"));
        assertTrue(screens.completeOpenedPage().startsWith("200 "));
        // After the page answers with a 200 status line, the last call the app made to Dart is the
        // update for the same transaction id.
        DartPlayer.AppCall update = dart.appCalls.get(dart.appCalls.size() - 1);
        assertEquals("onTransactionUpdated", update.method);
        assertEquals(submitted.get("transactionId"), ((Map<?, ?>) update.arguments).get("transactionId"));
        assertEquals("APPROVED", ((Map<?, ?>) update.arguments).get("status"));
    }
}
