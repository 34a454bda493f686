// Part of the verification server stand-in (see VerificationServer): a transaction's required
// action. A transaction that pays a kind of wallet the settings list (ownership_proof_payment_methods)
// waits until its sender proves that the wallet is theirs on the action's page.
package me.didit.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

final class TransactionActions {
    /** The action's page, which the user completes in the browser. */
    static final Pattern PAGE = Pattern.compile("/wallet-ownership/([^/]+)/");

    private TransactionActions() {
    }

    /**
     * Holds the stored transaction for a proof of wallet ownership when its counterparty is paid
     * to a listed kind of wallet: the status it was decided keeps until the proof comes.
     */
    static void require(JsonObject settings, JsonObject body, JsonObject stored, String baseUrl) {
        JsonArray kinds = settings.getAsJsonArray("ownership_proof_payment_methods");
        JsonObject counterparty = body.has("counterparty") && body.get("counterparty").isJsonObject() ? body.getAsJsonObject("counterparty") : null;
        JsonObject method = counterparty != null && counterparty.has("paymentMethod") && counterparty.get("paymentMethod").isJsonObject()
                ? counterparty.getAsJsonObject("paymentMethod") : null;
        if (kinds == null || method == null || !method.has("type") || !kinds.contains(method.get("type"))) return;
        String widget = UUID.randomUUID().toString();
        JsonObject action = new JsonObject();
        action.addProperty("type", "wallet_ownership");
        action.addProperty("url", baseUrl + "/wallet-ownership/" + widget + "/");
        action.addProperty("status", "pending");
        action.addProperty("widget_session_id", widget);
        action.addProperty("expires_at", Instant.now().plus(Duration.ofMinutes(30)).toString());
        stored.add("decided_status", stored.get("status"));
        stored.addProperty("status", "AWAITING_USER");
        stored.add("action_required", action);
    }

    /** The user proved ownership on the page: its transaction goes on with the status it was decided. Null for no such page. */
    static JsonObject complete(Map<String, JsonObject> transactions, String widget) {
        for (JsonObject stored : transactions.values()) {
            JsonObject action = stored.has("action_required") ? stored.getAsJsonObject("action_required") : null;
            if (action != null && widget.equals(action.get("widget_session_id").getAsString())) {
                stored.remove("action_required");
                stored.add("status", stored.remove("decided_status"));
                JsonObject out = new JsonObject();
                out.add("transaction_id", stored.get("transaction_id"));
                out.addProperty("status", "completed");
                return out;
            }
        }
        return null;
    }
}
