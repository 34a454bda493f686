// Stands for the bank-verification routes of the verification API (with the banks behind them), which are not
// reachable here: part of the local VerificationServer. The settings' bank block is the directory: its institutions,
// and its accounts, each at one institution with the login that opens it, its IBAN, the user (vendor data) who holds
// it and the two microdeposit amounts sent to it. A connection is started at a bank (start/), where the user logs in
// (submit-credentials), picks one of several accounts (select-account) and confirms a close holder name
// (confirm-holder); or goes another way: microdeposits to a typed IBAN, then their amounts, or a statement that names
// the holder. Each answer is the connection's status; one that verifies the holder passes the session's bank step.
package me.didit.server;

import static me.didit.server.VerificationServer.error;
import static me.didit.server.VerificationServer.object;
import static me.didit.server.VerificationServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class BankRoutes {
    static final String STEP = "BANK_VERIFICATION";
    private static final Pattern ATTEMPT = Pattern.compile("/v2/session/bank-verification/([^/]+)/(.+)/");
    private static final int DEPOSIT_ATTEMPTS = 3;

    /** One connection attempt of a session. */
    private static final class Attempt {
        final String id = UUID.randomUUID().toString();
        final VerificationServer.Session session;
        final JsonObject bank;
        final String method;
        final String country;
        JsonObject institution;
        String status = "pending";
        String reason;
        String nextAction;
        JsonObject account;
        List<JsonObject> choices = new ArrayList<>();
        String ownership;

        Attempt(VerificationServer.Session session, JsonObject bank, String method, String country) {
            this.session = session;
            this.bank = bank;
            this.method = method;
            this.country = country;
        }
    }

    private final Map<String, Attempt> attempts = new LinkedHashMap<>();
    private final Map<VerificationServer.Session, Integer> attemptsUsed = new LinkedHashMap<>();
    /** The wrong microdeposit amounts of each session, across all its deposits. */
    private final Map<VerificationServer.Session, Integer> depositAttemptsUsed = new LinkedHashMap<>();

    /** The answer of a bank route other than config/ and institutions/, or null when none matches. */
    VerificationServer.Answer route(VerificationServer.Session session, JsonObject bank, String method, String path,
                JsonObject json, String contentType, byte[] body) {
        if (!"POST".equals(method) && !path.endsWith("/status/")) return null;
        String base = "/v2/session/bank-verification/";
        // A declined bank step opens no new connection: a request on it (a way that the SDK's outcome still lists) is
        // answered with that outcome, which leads back to it or, for a login's start, to the flow's end.
        if ("POST".equals(method) && "Declined".equals(session.stepStatus.get(STEP))) return declined(session, path.equals(base + "start/"));
        if (path.equals(base + "start/")) return start(session, bank, json);
        if (path.equals(base + "continue/")) return skip(session, bank);
        if (path.equals(base + "microdeposits/")) return sendDeposits(session, bank, json);
        if (path.equals(base + "statement/")) return statement(session, bank, contentType, body);
        Matcher m = ATTEMPT.matcher(path);
        if (!m.matches()) return null;
        Attempt attempt = attempts.get(m.group(1));
        if (attempt == null || attempt.session != session) return error(404, "No such bank verification.", "not_found");
        switch (m.group(2)) {
            case "status": return ok(attempt);
            case "cancel":
                if ("connected".equals(attempt.status)) return error(409, "The connection is already made.", "conflict");
                return settle(attempt, "cancelled", "USER_CANCELLED");
            case "submit-credentials": return logIn(attempt, bank, json);
            case "select-account": return select(attempt, json);
            case "confirm-holder": return confirmHolder(attempt, json);
            case "submit-account": return submitAccount(attempt, bank, json);
            case "microdeposits/verify": return verifyDeposits(attempt, json);
            default: return null;
        }
    }

    /** Starts a connection at a bank of the directory (its login form), or an account lookup in a country. */
    private VerificationServer.Answer start(VerificationServer.Session session, JsonObject bank, JsonObject json) {
        if (json == null) return error(400, "A bank or a method is required.", "invalid_request");
        String country = string(json, "country");
        if ("account_lookup".equals(string(json, "method"))) {
            Attempt attempt = open(new Attempt(session, bank, "account_lookup", country));
            JsonObject out = ok(attempt).body;
            out.add("account_fields", ibanField());
            return new VerificationServer.Answer(200, out);
        }
        JsonObject institution = institution(bank, string(json, "institution_id"));
        if (institution == null) return error(400, "This bank is not in the directory.", "institution_unknown");
        if ("down".equals(string(institution, "status"))) return error(400, "This bank is down.", "institution_down");
        if (!bool(institution, "collects_credentials")) return error(400, "This bank has no login here.", "institution_not_oauth");
        Attempt attempt = open(new Attempt(session, bank, "credentials", string(institution, "country")));
        attempt.institution = institution;
        attempt.nextAction = "submit_credentials";
        JsonObject out = ok(attempt).body;
        JsonObject launcher = new JsonObject();
        launcher.addProperty("type", "credential_form");
        out.add("launcher", launcher);
        out.add("credential_fields", credentialFields());
        return new VerificationServer.Answer(200, out);
    }

    /** Leaves the bank step without a bank, where the directory allows it from the start. */
    private VerificationServer.Answer skip(VerificationServer.Session session, JsonObject bank) {
        if (!"from_start".equals(string(bank, "continue_without_bank"))) {
            return error(400, "The bank step can't be skipped.", "continue_not_allowed");
        }
        JsonObject out = new JsonObject();
        out.addProperty("valid", true);
        out.addProperty("next_step", pass(session));
        return new VerificationServer.Answer(200, out);
    }

    /** The login: the bank's accounts open to these credentials, one to check or several to choose from. */
    private VerificationServer.Answer logIn(Attempt attempt, JsonObject bank, JsonObject json) {
        JsonObject credentials = json == null ? null : object(json, "credentials");
        if (attempt.institution == null || credentials == null) return error(400, "Credentials are required.", "invalid_request");
        List<JsonObject> opened = new ArrayList<>();
        for (JsonObject account : accounts(bank)) {
            if (string(attempt.institution, "institution_id").equals(string(account, "institution_id"))
                    && string(account, "username").equals(string(credentials, "username"))
                    && string(account, "password").equals(string(credentials, "password"))) {
                opened.add(account);
            }
        }
        if (opened.isEmpty()) return error(400, "The bank refused these credentials.", "invalid_credentials");
        attempt.status = "connected";
        if (opened.size() > 1) {
            attempt.choices = opened;
            attempt.nextAction = "select_account";
            return ok(attempt);
        }
        return check(attempt, opened.get(0));
    }

    private VerificationServer.Answer select(Attempt attempt, JsonObject json) {
        String id = json == null ? null : string(json, "account_id");
        for (JsonObject account : attempt.choices) {
            if (string(account, "account_id").equals(id)) {
                attempt.choices = new ArrayList<>();
                return check(attempt, account);
            }
        }
        return error(400, "No such account.", "account_not_found");
    }

    private VerificationServer.Answer confirmHolder(Attempt attempt, JsonObject json) {
        if (!"confirm_holder".equals(attempt.nextAction)) return error(409, "Nothing to confirm.", "conflict");
        boolean confirmed = json != null && json.has("confirmed") && json.get("confirmed").getAsBoolean();
        attempt.ownership = confirmed ? "match" : "no_match";
        return finish(attempt);
    }

    /** The account lookup: the typed IBAN's account in the directory, or ACCOUNT_NOT_FOUND. */
    private VerificationServer.Answer submitAccount(Attempt attempt, JsonObject bank, JsonObject json) {
        JsonObject account = byIban(bank, json == null ? null : string(json, "iban"));
        if (account == null) return settle(attempt, "failed", "ACCOUNT_NOT_FOUND");
        attempt.status = "connected";
        return check(attempt, account);
    }

    /** Sends two microdeposits to the typed account; their amounts are the directory's for it. */
    private VerificationServer.Answer sendDeposits(VerificationServer.Session session, JsonObject bank, JsonObject json) {
        if (json == null || string(json, "country") == null) return error(400, "A country is required.", "invalid_request");
        Attempt attempt = open(new Attempt(session, bank, "microdeposits", string(json, "country")));
        JsonObject account = string(json, "iban") != null ? byIban(bank, string(json, "iban")) : byNumber(bank, json);
        if (account == null) return settle(attempt, "failed", "ACCOUNT_NOT_FOUND");
        attempt.account = account;
        attempt.status = "connected";
        attempt.nextAction = "enter_amounts";
        return ok(attempt);
    }

    private VerificationServer.Answer verifyDeposits(Attempt attempt, JsonObject json) {
        if (!"enter_amounts".equals(attempt.nextAction) || depositAttemptsLeft(attempt.session) == 0) return error(409, "No microdeposits are awaited.", "conflict");
        JsonArray sent = json == null || !json.has("amounts") ? new JsonArray() : json.getAsJsonArray("amounts");
        List<Double> amounts = new ArrayList<>();
        for (JsonElement amount : sent) amounts.add(amount.getAsDouble());
        List<Double> expected = new ArrayList<>();
        for (JsonElement amount : attempt.account.getAsJsonArray("microdeposits")) expected.add(amount.getAsDouble());
        amounts.sort(null);
        expected.sort(null);
        if (amounts.equals(expected)) return check(attempt, attempt.account);
        depositAttemptsUsed.merge(attempt.session, 1, Integer::sum);
        JsonObject out = status(attempt);
        out.addProperty("code", "microdeposit_amounts_incorrect");
        out.addProperty("detail", "The amounts don't match the microdeposits sent.");
        out.getAsJsonObject("connection").addProperty("reason_code", "MICRODEPOSITS_MISMATCH");
        out.getAsJsonObject("connection").addProperty("status", "failed");
        // Retry even with no tries left: the SDK shows the outcome (and its 0), where a decline without a next step
        // keeps it waiting; the spent tries end the session's deposits (a 409 to any later amounts).
        out.addProperty("next_action", "retry");
        return new VerificationServer.Answer(400, out);
    }

    /** A statement (PDF, JPEG or PNG) whose text names an account of the directory and its IBAN. */
    private VerificationServer.Answer statement(VerificationServer.Session session, JsonObject bank, String contentType, byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Attempt attempt = open(new Attempt(session, bank, "statement", VerificationServer.multipart(contentType, body).get("country")));
        String code = null;
        JsonObject named = null;
        if (contentType == null || !text.contains("name=\"document\"")
                || !(text.contains("%PDF") || text.contains("\u00ff\u00d8") || text.contains("\u0089PNG"))) {
            code = "not_a_bank_statement";
        } else {
            for (JsonObject account : accounts(bank)) {
                if (text.replace(" ", "").contains(string(account, "iban").replace(" ", ""))) named = account;
            }
            if (named == null) code = "statement_holder_missing";
        }
        if (code != null) {
            attempt.status = "failed";
            attempt.reason = "STATEMENT_REJECTED";
            attempt.nextAction = "retry";
            JsonObject out = status(attempt);
            out.addProperty("code", code);
            out.addProperty("detail", "The statement was not accepted.");
            return new VerificationServer.Answer(400, out);
        }
        attempt.status = "connected";
        return check(attempt, named);
    }

    /**
     * Whether the account's holder is the session's user: a match verifies, a close name (the same first and last
     * word, ignoring case, as with or without a middle name) asks the user to confirm it, another name is no match.
     */
    private VerificationServer.Answer check(Attempt attempt, JsonObject account) {
        attempt.account = account;
        String user = attempt.session.vendorData;
        String holder = string(account, "owner");
        String[] u = user.toLowerCase(Locale.ROOT).split(" ");
        String[] h = holder.toLowerCase(Locale.ROOT).split(" ");
        if (!user.equalsIgnoreCase(holder) && u[0].equals(h[0]) && u[u.length - 1].equals(h[h.length - 1])) {
            attempt.nextAction = "confirm_holder";
            return ok(attempt);
        }
        attempt.ownership = user.equalsIgnoreCase(holder) ? "match" : "no_match";
        return finish(attempt);
    }

    /** A match passes the step; no match is retried while attempts are left, and the last declines the session. */
    private VerificationServer.Answer finish(Attempt attempt) {
        boolean match = "match".equals(attempt.ownership);
        if (!match && attemptsUsed.get(attempt.session) < attempt.bank.get("max_attempts").getAsInt()) {
            attempt.nextAction = "retry";
            return ok(attempt);
        }
        attempt.nextAction = match ? "complete" : "decline";
        return outcome(attempt, match ? pass(attempt.session) : decline(attempt.session));
    }

    /** The attempt's last status, whether it verified the holder and the session's next step. */
    private VerificationServer.Answer outcome(Attempt attempt, String nextStep) {
        JsonObject out = status(attempt);
        out.addProperty("valid", "match".equals(attempt.ownership));
        out.addProperty("next_step", nextStep);
        return new VerificationServer.Answer(200, out);
    }

    /** The outcome of the session's declined attempt; to a start without its id, which the SDK would read as a new start. */
    private VerificationServer.Answer declined(VerificationServer.Session session, boolean start) {
        Attempt declined = null;
        for (Attempt attempt : attempts.values()) if (attempt.session == session && "decline".equals(attempt.nextAction)) declined = attempt;
        VerificationServer.Answer out = outcome(declined, "FINISHED");
        if (start) out.body.remove("bank_verification_id");
        return out;
    }

    /** Ends the attempt without a connection. */
    private VerificationServer.Answer settle(Attempt attempt, String status, String reason) {
        attempt.status = status;
        attempt.reason = reason;
        attempt.nextAction = "retry";
        return ok(attempt);
    }

    private static String pass(VerificationServer.Session session) {
        session.stepStatus.put(STEP, "Approved");
        if ("FINISHED".equals(session.currentStep())) session.status = "Approved";
        return session.currentStep();
    }

    private static String decline(VerificationServer.Session session) {
        session.stepStatus.put(STEP, "Declined");
        session.status = "Declined";
        session.declinedAt = Instant.now();
        return "FINISHED";
    }

    private Attempt open(Attempt attempt) {
        attempts.put(attempt.id, attempt);
        attemptsUsed.merge(attempt.session, 1, Integer::sum);
        attempt.session.stepStatus.put(STEP, "In Progress");
        return attempt;
    }

    private int depositAttemptsLeft(VerificationServer.Session session) {
        return DEPOSIT_ATTEMPTS - depositAttemptsUsed.getOrDefault(session, 0);
    }

    private VerificationServer.Answer ok(Attempt attempt) {
        return new VerificationServer.Answer(200, status(attempt));
    }

    /** The connection's status, in the shape of GET {id}/status/. */
    private JsonObject status(Attempt attempt) {
        JsonObject out = new JsonObject();
        out.addProperty("bank_verification_id", attempt.id);
        JsonObject connection = new JsonObject();
        connection.addProperty("status", attempt.status);
        if (attempt.reason != null) connection.addProperty("reason_code", attempt.reason);
        connection.addProperty("method", attempt.method);
        if (attempt.institution != null) connection.add("institution", attempt.institution);
        out.add("connection", connection);
        if (attempt.nextAction != null) out.addProperty("next_action", attempt.nextAction);
        out.addProperty("attempts_used", attemptsUsed.get(attempt.session));
        out.addProperty("max_attempts", attempt.bank.get("max_attempts").getAsInt());
        out.add("fallbacks", fallbacks(attempt.bank, attempt.country));
        if ("confirm_holder".equals(attempt.nextAction)) {
            JsonObject close = new JsonObject();
            close.add("holder_name", attempt.account.get("owner"));
            close.addProperty("reference_name", attempt.session.vendorData);
            out.add("close_match", close);
        }
        if (attempt.ownership != null) {
            JsonObject ownership = new JsonObject();
            ownership.addProperty("result", attempt.ownership);
            ownership.addProperty("account_mask", mask(attempt.account));
            out.add("ownership", ownership);
        }
        if (!attempt.choices.isEmpty()) {
            JsonArray choices = new JsonArray();
            for (JsonObject account : attempt.choices) {
                JsonObject choice = new JsonObject();
                choice.add("account_id", account.get("account_id"));
                choice.add("name", account.get("name"));
                choice.addProperty("mask", mask(account));
                choices.add(choice);
            }
            out.add("accounts_for_selection", choices);
        }
        if ("microdeposits".equals(attempt.method) && attempt.account != null) {
            JsonObject deposits = new JsonObject();
            deposits.addProperty("account_mask", mask(attempt.account));
            deposits.addProperty("arrives_at", LocalDate.now().plusDays(2).toString());
            // The tries left are told only once amounts were wrong.
            if (depositAttemptsUsed.containsKey(attempt.session)) {
                deposits.addProperty("attempts_left", depositAttemptsLeft(attempt.session));
                out.addProperty("attempts_left", depositAttemptsLeft(attempt.session));
            }
            out.add("microdeposits", deposits);
        }
        return out;
    }

    /** The bank's login form: a user name and a password. */
    private static JsonArray credentialFields() {
        JsonArray fields = new JsonArray();
        for (String key : new String[]{"username", "password"}) {
            JsonObject field = new JsonObject();
            field.addProperty("key", key);
            field.addProperty("kind", key.equals("password") ? "password" : "text");
            fields.add(field);
        }
        return fields;
    }

    private static JsonArray ibanField() {
        JsonArray fields = new JsonArray();
        fields.add("iban");
        return fields;
    }

    private static String mask(JsonObject account) {
        String iban = string(account, "iban").replace(" ", "");
        return "•••• " + iban.substring(iban.length() - 4);
    }

    /** The fallbacks the settings' country details give the attempt's country (none for another country). */
    private static JsonArray fallbacks(JsonObject bank, String country) {
        for (JsonElement entry : bank.getAsJsonArray("country_details")) {
            JsonObject detail = entry.getAsJsonObject();
            if (string(detail, "country").equalsIgnoreCase(country) && detail.has("fallbacks")) return detail.getAsJsonArray("fallbacks");
        }
        return new JsonArray();
    }

    private static JsonObject institution(JsonObject bank, String id) {
        for (JsonElement entry : bank.getAsJsonArray("institutions")) {
            if (entry.getAsJsonObject().get("institution_id").getAsString().equals(id)) return entry.getAsJsonObject();
        }
        return null;
    }

    private static List<JsonObject> accounts(JsonObject bank) {
        List<JsonObject> out = new ArrayList<>();
        if (bank.has("accounts")) bank.getAsJsonArray("accounts").forEach(a -> out.add(a.getAsJsonObject()));
        return out;
    }

    private static JsonObject byIban(JsonObject bank, String iban) {
        if (iban == null) return null;
        for (JsonObject account : accounts(bank)) {
            if (string(account, "iban").replace(" ", "").equalsIgnoreCase(iban.replace(" ", ""))) return account;
        }
        return null;
    }

    private static JsonObject byNumber(JsonObject bank, JsonObject json) {
        for (JsonObject account : accounts(bank)) {
            if (string(account, "iban").toUpperCase(Locale.ROOT).endsWith(String.valueOf(string(json, "account_number")))) return account;
        }
        return null;
    }

    private static boolean bool(JsonObject parent, String key) {
        JsonElement value = parent.get(key);
        return value != null && value.isJsonPrimitive() && value.getAsBoolean();
    }
}
