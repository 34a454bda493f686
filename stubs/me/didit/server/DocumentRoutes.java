// The verification API's document-side routes in the server stand-in: the step settings a workflow
// hands the SDK (its "step_data": ID methods, biometric consent block, environment, proof-of-address
// documents, capture review), the proof-of-address upload (POST /v2/poa/ocr/), the ID lookup
// (POST /v1/kyc/id-verification/lookup/ against the settings' id_lookup_registry, GET lookup/status/)
// and the digital ID wallets, in the app or on their page (wallet/start/, wallet/status/, wallet/action/), and the outcome
// an armed sandbox scenario gives a finished session.
package me.didit.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

final class DocumentRoutes {
    /** The stand-in's own address, where a wallet's sign-in page is. */
    private final Supplier<String> baseUrl;
    /** The last ID lookup's answer by session id, and the wallet sign-ins started by their id. */
    private final Map<String, JsonObject> lookups = new HashMap<>();
    private final Map<String, JsonObject> wallets = new HashMap<>();
    /** The wallet sign-in each session started last, by session id: the one its user answers in the wallet app. */
    private final Map<String, JsonObject> lastWallets = new HashMap<>();

    DocumentRoutes(Supplier<String> baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Adds the workflow's step settings to a current-step answer; a decided consent is no longer pending. */
    static void addStepData(VerificationServer.Session session, JsonObject stepData, JsonObject out) {
        if (stepData == null) return;
        for (Map.Entry<String, JsonElement> entry : stepData.entrySet()) out.add(entry.getKey(), entry.getValue().deepCopy());
        if (out.has("biometric_consent") && session.biometricConsent.containsKey("decision")) {
            out.getAsJsonObject("biometric_consent").addProperty("status", session.biometricConsent.get("decision"));
        }
    }

    /** A finished session of an armed sandbox scenario ends as the scenario's default status says. */
    static void settleSandbox(JsonObject settings, VerificationServer.Session session) {
        if (session.sandboxScenario == null || !"Approved".equals(session.status) || !settings.has("sandbox_scenarios")) return;
        for (JsonElement scenario : settings.getAsJsonArray("sandbox_scenarios")) {
            JsonObject s = scenario.getAsJsonObject();
            if (session.sandboxScenario.equals(s.get("slug").getAsString())) session.status = s.get("default_status").getAsString();
        }
    }

    /**
     * The proof-of-address document (multipart document_mimetype and document): a file whose bytes
     * do not begin as its type's files do is refused as unreadable; a readable one passes the step.
     */
    static VerificationServer.Answer poa(VerificationServer.Session session, String contentType, byte[] body) {
        if (session == null) return VerificationServer.error(403, "Invalid or expired session token.", "invalid_session");
        if (!"PROOF_OF_ADDRESS".equals(session.currentStep())) {
            return VerificationServer.error(400, "This step is not the current one.", "wrong_step");
        }
        String[] file = VerificationServer.multipartFile(contentType, body, "document");
        if (file == null) return VerificationServer.fieldError("document", "This field is required.");
        String signature = VerificationServer.fileSignature(file[0]);
        if (signature.isEmpty() || !file[1].startsWith(signature)) {
            return VerificationServer.error(400, "The document could not be read.", "DOCUMENT_UNREADABLE");
        }
        return passed(session, "PROOF_OF_ADDRESS");
    }

    private static VerificationServer.Answer passed(VerificationServer.Session session, String step) {
        session.stepStatus.put(step, "Approved");
        if ("FINISHED".equals(session.currentStep())) session.status = "Approved";
        JsonObject out = new JsonObject();
        out.addProperty("valid", true);
        out.addProperty("next_step", session.currentStep());
        return new VerificationServer.Answer(200, out);
    }

    /** The ID methods routes under /v1/kyc/id-verification/. */
    VerificationServer.Answer idVerification(JsonObject settings, JsonObject stepData, VerificationServer.Session session,
                                             String method, String path, Map<String, String> query, JsonObject body) {
        if (session == null) return VerificationServer.error(403, "Invalid or expired session token.", "invalid_session");
        if ("GET".equals(method) && path.endsWith("/lookup/status/")) {
            JsonObject last = lookups.get(session.id);
            return last == null ? VerificationServer.error(404, "No lookup was sent.", "lookup_not_found")
                    : new VerificationServer.Answer(200, last);
        }
        if ("GET".equals(method) && path.endsWith("/wallet/status/")) {
            JsonObject wallet = wallets.get(query.get("wallet_verification_id"));
            return wallet == null ? VerificationServer.error(404, "No such wallet sign-in.", "wallet_not_found")
                    : new VerificationServer.Answer(200, wallet.deepCopy());
        }
        if (!"POST".equals(method) || body == null) return VerificationServer.error(404, "Not found.", "not_found");
        String country = path.endsWith("/wallet/action/") ? null : VerificationServer.string(body, "country");
        JsonObject all = stepData == null ? null : VerificationServer.object(stepData, "id_verification_methods");
        JsonObject methods = country == null || all == null ? null : VerificationServer.object(all, country);
        if (path.endsWith("/lookup/")) return lookup(settings, session, methods, country, body);
        if (path.endsWith("/wallet/start/")) return startWallet(session, methods, country, body);
        if (path.endsWith("/wallet/action/")) return walletAction(session, body);
        return VerificationServer.error(404, "Not found.", "not_found");
    }

    /**
     * Looks the sent fields up in the country's records: a record matches when each of its fields
     * equals the one sent. A match passes the document step; a miss counts an attempt, and the last
     * one falls back to the document, or declines the session when the country has no fallback.
     */
    private VerificationServer.Answer lookup(JsonObject settings, VerificationServer.Session session, JsonObject methods,
                                             String country, JsonObject body) {
        JsonObject config = methods == null ? null : VerificationServer.object(methods, "id_lookup");
        if (config == null || !config.get("enabled").getAsBoolean()) {
            return VerificationServer.error(400, "ID lookup is not offered for this country.", "id_lookup_not_enabled");
        }
        if (!session.currentStep().startsWith("OCR")) return VerificationServer.error(400, "This step is not the current one.", "wrong_step");
        JsonObject sent = VerificationServer.object(body, "fields");
        JsonObject registry = VerificationServer.object(settings, "id_lookup_registry");
        boolean match = false;
        if (sent != null && registry != null && registry.has(country)) {
            for (JsonElement record : registry.getAsJsonArray(country)) {
                boolean all = true;
                for (Map.Entry<String, JsonElement> field : record.getAsJsonObject().entrySet()) {
                    all &= sent.has(field.getKey()) && field.getValue().getAsString().equalsIgnoreCase(sent.get(field.getKey()).getAsString());
                }
                match |= all;
            }
        }
        JsonObject previous = lookups.get(session.id);
        int used = previous == null ? 1 : previous.get("attempts_used").getAsInt() + 1;
        int max = config.has("max_attempts") ? config.get("max_attempts").getAsInt() : 3;
        JsonObject out = match ? passed(session, "OCR").body : new JsonObject();
        out.addProperty("id_lookup_verification_id", UUID.randomUUID().toString());
        out.addProperty("outcome", match ? "match" : "no_match");
        out.addProperty("attempts_used", used);
        out.addProperty("max_attempts", max);
        if (match) {
            out.addProperty("next_action", "complete");
        } else if (used < max) {
            out.addProperty("next_action", "retry");
        } else if (config.has("fallback_to_document") && config.get("fallback_to_document").getAsBoolean()) {
            out.addProperty("next_action", "fallback_to_document");
        } else {
            out.addProperty("next_action", "decline");
            session.stepStatus.put("OCR", "Declined");
            session.status = "Declined";
            session.declinedAt = java.time.Instant.now();
            out.addProperty("next_step", "FINISHED");
        }
        lookups.put(session.id, out);
        return new VerificationServer.Answer(200, out);
    }

    /**
     * Starts a sign-in with one of the country's wallet providers: an in-app one waits for the
     * person's code (wallet/action/), which sends the request to the wallet app; any other
     * interaction the provider's settings name has its page (authorize_url) opened in the browser.
     */
    private VerificationServer.Answer startWallet(VerificationServer.Session session, JsonObject methods, String country, JsonObject body) {
        JsonObject config = methods == null ? null : VerificationServer.object(methods, "wallet");
        String walletId = VerificationServer.string(body, "wallet_id");
        JsonObject provider = null;
        if (config != null && config.has("providers")) {
            for (JsonElement p : config.getAsJsonArray("providers")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(walletId)) provider = p.getAsJsonObject();
            }
        }
        if (provider == null) return VerificationServer.error(400, "This wallet is not offered for this country.", "wallet_not_enabled");
        JsonObject wallet = new JsonObject();
        wallet.addProperty("wallet_verification_id", UUID.randomUUID().toString());
        wallet.add("provider", provider.deepCopy());
        String interaction = provider.has("interaction") ? provider.get("interaction").getAsString() : "in_app";
        wallet.addProperty("interaction", interaction);
        if (!interaction.equals("in_app")) {
            wallet.addProperty("authorize_url", baseUrl.get() + "/wallet-sign-in/" + wallet.get("wallet_verification_id").getAsString() + "/");
        }
        wallet.addProperty("country", country);
        wallets.put(wallet.get("wallet_verification_id").getAsString(), wallet);
        lastWallets.put(session.id, wallet);
        return new VerificationServer.Answer(200, wallet.deepCopy());
    }

    /**
     * The person's code sends a new request to the wallet app, with the code the person picks there;
     * polls answer completed once the user has answered it in the app (answerWallet); cancel fails the sign-in.
     */
    private VerificationServer.Answer walletAction(VerificationServer.Session session, JsonObject body) {
        JsonObject wallet = wallets.get(VerificationServer.string(body, "wallet_verification_id"));
        if (wallet == null) return VerificationServer.error(404, "No such wallet sign-in.", "wallet_not_found");
        String action = VerificationServer.string(body, "action");
        JsonObject out = new JsonObject();
        if ("cancel".equals(action)) {
            wallet.addProperty("outcome", "failed");
            wallet.addProperty("next_action", "fallback_to_document");
            out.addProperty("completed", true);
            return new VerificationServer.Answer(200, out);
        }
        String code = VerificationServer.string(body, "personal_code");
        if (code != null && !code.isBlank()) {
            wallet.remove("outcome");
            wallet.remove("next_action");
            wallet.addProperty("verification_code", String.format("%04d", Math.abs(UUID.randomUUID().hashCode()) % 10000));
        }
        out.addProperty("completed", wallet.has("outcome"));
        if (wallet.has("verification_code")) out.add("verification_code", wallet.get("verification_code"));
        return new VerificationServer.Answer(200, out);
    }

    /**
     * The user answers the request waiting in the wallet app, or on the wallet's page: approved
     * verifies the sign-in and passes the document step, refused cancels it. False when none waits.
     */
    boolean answerWallet(VerificationServer.Session session, boolean approved) {
        JsonObject wallet = session == null ? null : lastWallets.get(session.id);
        if (wallet == null || !(wallet.has("verification_code") || wallet.has("authorize_url")) || wallet.has("outcome")) return false;
        wallet.addProperty("outcome", approved ? "verified" : "cancelled");
        wallet.addProperty("next_action", approved ? "complete" : "fallback_to_document");
        if (approved) passed(session, "OCR");
        return true;
    }
}
