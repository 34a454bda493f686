// Stands for the Didit verification API that the SDK calls (https://verification.example), which is
// not reachable here: a small local HTTP server on 127.0.0.1. It keeps each session and its steps
// (a workflow's steps come from workflows.json beside this file), answers from that state and from
// what was sent, and moves a session on as its steps are submitted. It also keeps transactions and
// monitored events. Start it with start(), or run main() (arguments: settings file, port).
package me.didit.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VerificationServer implements AutoCloseable {
    /** The settings file beside this source: workflows, transaction and monitoring tokens. */
    public static final String SETTINGS = "stubs/me/didit/server/workflows.json";

    private static final Pattern UNILINK = Pattern.compile("/v1/session/unilink/([^/]+)/");
    private static final Pattern EVENTS = Pattern.compile("/v1/session/([^/]+)/events/create/");
    private static final Pattern TRANSACTION = Pattern.compile("/v1/transactions/([^/]+)/");
    private static final int CODE_SIZE = 6;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject settings;
    private final HttpServer http;

    private final Map<String, Session> sessionsByToken = new LinkedHashMap<>();
    private final Map<String, Session> sessionsById = new LinkedHashMap<>();
    private final Map<String, JsonObject> transactions = new LinkedHashMap<>();
    private final Map<String, String> monitoredEvents = new LinkedHashMap<>();
    private int failNextRequests;

    /** One verification session: its workflow's steps, each with a status, and what was sent. */
    public static final class Session {
        public final String id = UUID.randomUUID().toString();
        public final String token = UUID.randomUUID().toString().replace("-", "");
        public final String workflowId;
        public final String vendorData;
        public final int attempt;
        public String status = "Not Started";
        public final List<String> steps;
        public final Map<String, String> stepStatus = new LinkedHashMap<>();
        public final Map<String, String> sentCodes = new LinkedHashMap<>();
        public final Map<String, Integer> attemptsLeft = new LinkedHashMap<>();
        public final List<JsonObject> events = new ArrayList<>();
        public Instant declinedAt;

        Session(String workflowId, String vendorData, int attempt, List<String> steps) {
            this.workflowId = workflowId;
            this.vendorData = vendorData;
            this.attempt = attempt;
            this.steps = steps;
            for (String step : steps) stepStatus.put(step, "Not Started");
        }

        /** The first step not yet approved, or FINISHED. */
        public String currentStep() {
            for (String step : steps) {
                if (!"Approved".equals(stepStatus.get(step))) return step;
            }
            return "FINISHED";
        }

        boolean isOver() {
            return "Approved".equals(status) || "Declined".equals(status);
        }
    }

    private VerificationServer(JsonObject settings, int port) throws IOException {
        this.settings = settings;
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 with the given settings; port 0 picks a free port. */
    public static VerificationServer start(Path settingsFile, int port) throws IOException {
        JsonObject settings = JsonParser.parseString(Files.readString(settingsFile)).getAsJsonObject();
        VerificationServer server = new VerificationServer(settings, port);
        server.http.start();
        return server;
    }

    /** Starts a server with the settings file beside this source, found from the working directory up. */
    public static VerificationServer start() throws IOException {
        return start(findSettings(), 0);
    }

    static Path findSettings() throws IOException {
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve(SETTINGS);
            if (Files.exists(candidate)) return candidate;
        }
        throw new IOException("No " + SETTINGS + " above " + Paths.get("").toAbsolutePath());
    }

    public static void main(String[] args) throws IOException {
        Path file = args.length > 0 ? Paths.get(args[0]) : findSettings();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        VerificationServer server = start(file, port);
        System.out.println("Verification server at " + server.baseUrl());
    }

    /** The base URL to give the SDK (ApiConfig.debugBaseUrlOverride), without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    @Override
    public void close() {
        http.stop(0);
    }

    /** The session created with this token, or null. */
    public synchronized Session session(String token) {
        return sessionsByToken.get(token);
    }

    /** The code last sent for a step (PHONE or EMAIL) of the session, as the user would receive it. */
    public synchronized String sentCode(String sessionToken, String step) {
        Session session = sessionsByToken.get(sessionToken);
        return session == null ? null : session.sentCodes.get(step);
    }

    /** Answers the next requests with a server error, as an overloaded backend does. */
    public synchronized void failNextRequests(int count) {
        failNextRequests = count;
    }

    // region Dispatch

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            String method = exchange.getRequestMethod();
            byte[] body = exchange.getRequestBody().readAllBytes();
            Answer answer;
            synchronized (this) {
                if (failNextRequests > 0) {
                    failNextRequests--;
                    answer = error(500, "Internal server error.", "server_error");
                } else {
                    answer = route(method, path, query(uri.getRawQuery()), exchange, body);
                }
            }
            byte[] out = answer.body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(answer.status, out.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    private Answer route(String method, String path, Map<String, String> query, HttpExchange exchange, byte[] body) {
        Matcher m;
        if (path.equals("/") || path.isEmpty()) return probe();
        if (path.startsWith("/v1/kyb/")) return kyb(method, path, exchange, body);
        if (path.startsWith("/v2/session/bank-verification/")) return bank(method, path, query, exchange);
        if ("POST".equals(method) && (m = UNILINK.matcher(path)).matches()) {
            return createSession(m.group(1), query.get("device_id"), json(body));
        }
        if ("GET".equals(method) && path.equals("/v1/session/current-step/")) {
            Session session = sessionsByToken.get(exchange.getRequestHeaders().getFirst("Session-Token"));
            return session == null ? error(403, "Invalid or expired session token.", "invalid_session")
                    : new Answer(200, step(session));
        }
        if ("POST".equals(method) && (m = EVENTS.matcher(path)).matches()) {
            return sessionEvent(m.group(1), exchange.getRequestHeaders().getFirst("Session-Token"),
                    exchange.getRequestHeaders().getFirst("Content-Type"), body);
        }
        if ("POST".equals(method) && path.equals("/v1/phone/verify/")) return sendCode(exchange, body, "PHONE", "phone_number");
        if ("POST".equals(method) && path.equals("/v1/phone/verify/check/")) return checkCode(exchange, body, "PHONE");
        if ("POST".equals(method) && path.equals("/v1/email/verify/")) return sendCode(exchange, body, "EMAIL", "email");
        if ("POST".equals(method) && path.equals("/v1/email/verify/check/")) return checkCode(exchange, body, "EMAIL");
        if ("POST".equals(method) && path.equals("/v1/transactions/")) {
            return submitTransaction(exchange.getRequestHeaders().getFirst("X-Transaction-Token"), json(body));
        }
        if ("GET".equals(method) && (m = TRANSACTION.matcher(path)).matches()) {
            return fetchTransaction(exchange.getRequestHeaders().getFirst("X-Transaction-Token"), m.group(1));
        }
        if ("POST".equals(method) && path.equals("/v1/events/batch/")) {
            return monitorEvents(exchange.getRequestHeaders().getFirst("X-Monitoring-Token"), json(body));
        }
        return error(404, "Not found.", "not_found");
    }

    private Answer probe() {
        JsonObject out = new JsonObject();
        out.addProperty("service", "verification");
        out.addProperty("sessions", sessionsByToken.size());
        return new Answer(200, out);
    }

    // endregion

    // region KYB

    /** Companies the last registry searches found, by kyb_response_id. */
    private final Map<String, JsonObject> kybFound = new LinkedHashMap<>();

    /**
     * The company registry: POST /v1/kyb/search/ looks companies up in the settings' kyb_registry
     * (by country; a name matches when it contains the query, a number when equal); POST
     * /v1/kyb/select/ answers the chosen company's check. A country without a registry answers
     * kyb_registry_country_unsupported.
     */
    private Answer kyb(String method, String path, HttpExchange exchange, byte[] body) {
        Session session = sessionsByToken.get(exchange.getRequestHeaders().getFirst("Session-Token"));
        if (session == null) return error(403, "Invalid or expired session token.", "invalid_session");
        JsonObject json = json(body);
        if ("POST".equals(method) && path.equals("/v1/kyb/search/")) {
            String country = json == null ? null : string(json, "country_code");
            if (country == null || country.isBlank()) return fieldError("country_code", "This field is required.");
            String name = string(json, "name");
            String number = string(json, "registration_number");
            if (name == null && number == null) return fieldError("name", "A name or a registration number is required.");
            JsonObject registry = object(settings, "kyb_registry");
            if (registry == null || !registry.has(country.toUpperCase(Locale.ROOT))) {
                return error(400, "The company registry does not cover this country.", "kyb_registry_country_unsupported");
            }
            JsonArray companies = new JsonArray();
            for (JsonElement entry : registry.getAsJsonArray(country.toUpperCase(Locale.ROOT))) {
                JsonObject company = entry.getAsJsonObject();
                boolean byName = name != null && string(company, "name").toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT));
                boolean byNumber = number != null && number.equals(string(company, "registration_number"));
                if (!byName && !byNumber) continue;
                JsonObject found = company.deepCopy();
                String id = country.toUpperCase(Locale.ROOT) + "-" + string(company, "registration_number");
                found.addProperty("kyb_response_id", id);
                found.addProperty("country_code", country.toUpperCase(Locale.ROOT));
                kybFound.put(id, found);
                companies.add(found);
            }
            JsonObject pagination = new JsonObject();
            pagination.addProperty("total", companies.size());
            pagination.addProperty("page", 1);
            pagination.addProperty("per_page", Math.max(companies.size(), 1));
            JsonObject out = new JsonObject();
            out.add("companies", companies);
            out.add("pagination", pagination);
            out.addProperty("search_status", "completed");
            out.addProperty("search_resolved", true);
            out.addProperty("searched_by", number != null ? "registration_number" : "name");
            session.stepStatus.put("KYB_REGISTRY", "In Progress");
            return new Answer(200, out);
        }
        if ("POST".equals(method) && path.equals("/v1/kyb/select/")) {
            JsonObject company = json == null ? null : kybFound.get(string(json, "kyb_response_id"));
            if (company == null) return error(404, "No such search result.", "kyb_result_not_found");
            JsonObject out = new JsonObject();
            out.addProperty("uuid", UUID.nameUUIDFromBytes(string(company, "kyb_response_id").getBytes(StandardCharsets.UTF_8)).toString());
            out.addProperty("node_id", "KYB_REGISTRY");
            out.addProperty("company_name", string(company, "name"));
            out.addProperty("registration_number", string(company, "registration_number"));
            out.addProperty("country_code", string(company, "country_code"));
            out.addProperty("status", company.has("status") ? string(company, "status") : "active");
            out.addProperty("is_editable", true);
            return new Answer(200, out);
        }
        return error(404, "Not found.", "not_found");
    }

    /**
     * The bank step's directory: GET config/ answers the settings' bank block (countries and
     * scopes); GET institutions/ lists its banks, kept to the country when one is given and to
     * names containing q, with the first three of the country as popular.
     */
    private Answer bank(String method, String path, Map<String, String> query, HttpExchange exchange) {
        Session session = sessionsByToken.get(exchange.getRequestHeaders().getFirst("Session-Token"));
        if (session == null) return error(403, "Invalid or expired session token.", "invalid_session");
        JsonObject bank = object(settings, "bank");
        if (bank == null) return error(404, "Bank verification is not enabled.", "feature_disabled");
        if ("GET".equals(method) && path.endsWith("/config/")) {
            JsonObject out = new JsonObject();
            for (String key : new String[]{"countries", "scopes", "continue_without_bank", "max_attempts", "show_match_result"}) {
                if (bank.has(key)) out.add(key, bank.get(key));
            }
            return new Answer(200, out);
        }
        if ("GET".equals(method) && path.endsWith("/institutions/")) {
            String country = query.get("country");
            String q = query.get("q");
            JsonArray institutions = new JsonArray();
            JsonArray popular = new JsonArray();
            for (JsonElement entry : bank.getAsJsonArray("institutions")) {
                JsonObject row = entry.getAsJsonObject();
                if (country != null && !country.equalsIgnoreCase(string(row, "country"))) continue;
                if (q != null && !string(row, "name").toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) continue;
                institutions.add(row);
                if (country != null && q == null && popular.size() < 3) popular.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("institutions", institutions);
            out.add("popular", popular);
            return new Answer(200, out);
        }
        return error(404, "Not found.", "not_found");
    }

    // endregion

    // region Sessions

    private Answer createSession(String workflowId, String deviceId, JsonObject body) {
        JsonObject workflow = object(settings, "workflows") == null ? null : object(object(settings, "workflows"), workflowId);
        if (workflow == null) return error(404, "Workflow not found.", "workflow_not_found");
        String vendorData = body == null ? null : string(body, "vendor_data");
        if (vendorData == null) return fieldError("vendor_data", "This field is required.");

        // The newest session of this user in this workflow decides: one still running is resumed,
        // a declined one is retried while attempts are left.
        Session last = null;
        int attempts = 0;
        for (Session s : sessionsByToken.values()) {
            if (s.workflowId.equals(workflowId) && s.vendorData.equals(vendorData)) {
                last = s;
                attempts++;
            }
        }
        int maxAttempts = workflow.has("max_retry_attempts") ? workflow.get("max_retry_attempts").getAsInt() : 3;
        int windowDays = workflow.has("retry_window_days") ? workflow.get("retry_window_days").getAsInt() : 30;
        if (last != null && !last.isOver()) return new Answer(200, created(last, workflow, true, maxAttempts, windowDays, attempts));
        if (last != null && "Declined".equals(last.status) && attempts >= maxAttempts) {
            JsonObject out = created(last, workflow, true, maxAttempts, windowDays, attempts);
            out.addProperty("can_retry", false);
            out.addProperty("retry_resets_at", last.declinedAt.plusSeconds(windowDays * 86400L).toString());
            return new Answer(200, out);
        }

        List<String> steps = new ArrayList<>();
        for (JsonElement step : workflow.getAsJsonArray("steps")) steps.add(step.getAsString());
        Session session = new Session(workflowId, vendorData, attempts + 1, steps);
        sessionsByToken.put(session.token, session);
        sessionsById.put(session.id, session);
        return new Answer(201, created(session, workflow, false, maxAttempts, windowDays, attempts + 1));
    }

    private JsonObject created(Session session, JsonObject workflow, boolean existing, int maxAttempts, int windowDays, int used) {
        JsonObject out = new JsonObject();
        out.addProperty("session_id", session.id);
        out.addProperty("session_token", session.token);
        out.addProperty("url", baseUrl() + "/session/" + session.token);
        out.addProperty("status", session.status);
        out.addProperty("workflow_id", session.workflowId);
        out.addProperty("workflow_label", workflow.has("label") ? workflow.get("label").getAsString() : session.workflowId);
        out.addProperty("requires_email", session.steps.contains("EMAIL"));
        out.addProperty("is_existing_session", existing);
        out.addProperty("can_retry", used < maxAttempts || !"Declined".equals(session.status));
        out.addProperty("retry_attempts_used", used);
        out.addProperty("max_retry_attempts", maxAttempts);
        out.addProperty("retry_window_days", windowDays);
        return out;
    }

    /** The session's current step, in the shape of GET /v1/session/current-step/. */
    private JsonObject step(Session session) {
        JsonObject out = new JsonObject();
        out.addProperty("session_id", session.id);
        out.addProperty("current_step", session.currentStep());
        JsonArray steps = new JsonArray();
        for (String step : session.steps) {
            JsonObject item = new JsonObject();
            item.addProperty("node_id", step);
            item.addProperty("status", session.stepStatus.get(step));
            steps.add(item);
        }
        out.add("steps", steps);
        out.addProperty("status", session.status);
        out.addProperty("features", String.join(" + ", session.steps));
        out.addProperty("session_reference", session.vendorData);
        return out;
    }

    private Answer sessionEvent(String sessionId, String token, String contentType, byte[] body) {
        Session session = sessionsById.get(sessionId);
        if (session == null) return error(404, "Session not found.", "session_not_found");
        if (!session.token.equals(token)) return error(403, "Invalid or expired session token.", "invalid_session");
        Map<String, String> parts = multipart(contentType, body);
        if (!parts.containsKey("event_type")) return fieldError("event_type", "This field is required.");
        JsonObject event = new JsonObject();
        parts.forEach(event::addProperty);
        session.events.add(event);
        JsonObject out = new JsonObject();
        out.addProperty("event_id", session.events.size());
        return new Answer(201, out);
    }

    // endregion

    // region Steps

    private Answer sendCode(HttpExchange exchange, byte[] body, String step, String field) {
        Session session = sessionsByToken.get(exchange.getRequestHeaders().getFirst("Session-Token"));
        if (session == null) return error(403, "Invalid or expired session token.", "invalid_session");
        if (!step.equals(session.currentStep())) return error(400, "This step is not the current one.", "wrong_step");
        JsonObject json = json(body);
        String address = json == null ? null : string(json, field);
        if (address == null || address.isBlank()) return fieldError(field, "This field is required.");
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_SIZE; i++) code.append(random.nextInt(10));
        session.sentCodes.put(step, code.toString());
        session.attemptsLeft.put(step, 3);
        session.stepStatus.put(step, "In Progress");
        session.status = "In Progress";
        JsonObject out = new JsonObject();
        out.addProperty("code_size", CODE_SIZE);
        out.addProperty(field, address);
        if (json.has("preferred_channel")) out.add("preferred_channel", json.get("preferred_channel"));
        out.addProperty("status", "Code Sent");
        return new Answer(200, out);
    }

    private Answer checkCode(HttpExchange exchange, byte[] body, String step) {
        Session session = sessionsByToken.get(exchange.getRequestHeaders().getFirst("Session-Token"));
        if (session == null) return error(403, "Invalid or expired session token.", "invalid_session");
        String sent = session.sentCodes.get(step);
        if (sent == null) return error(400, "No code was sent.", "code_not_sent");
        JsonObject json = json(body);
        String code = json == null ? null : string(json, "code");
        if (!sent.equals(code)) {
            int left = session.attemptsLeft.merge(step, -1, Integer::sum);
            if (left <= 0) {
                session.stepStatus.put(step, "Declined");
                session.status = "Declined";
                session.declinedAt = Instant.now();
            }
            JsonObject out = new JsonObject();
            out.addProperty("detail", "Invalid OTP");
            out.addProperty("attempts_remaining", Math.max(left, 0));
            out.addProperty("can_retry", left > 0);
            return new Answer(400, out);
        }
        session.sentCodes.remove(step);
        session.stepStatus.put(step, "Approved");
        String next = session.currentStep();
        if ("FINISHED".equals(next)) session.status = "Approved";
        JsonObject out = new JsonObject();
        out.addProperty("next_step", next);
        return new Answer(200, out);
    }

    // endregion

    // region Transactions

    private Answer submitTransaction(String token, JsonObject body) {
        Answer refused = checkToken(token, "transaction_tokens");
        if (refused != null) return refused;
        if (body == null) return fieldError("non_field_errors", "A JSON body is required.");
        JsonObject errors = new JsonObject();
        String txnId = string(body, "txnId");
        if (txnId == null || txnId.isBlank()) errors.add("txnId", list("This field is required."));
        JsonObject info = object(body, "info");
        Double amount = info == null ? null : number(info, "amount");
        if (amount == null || amount <= 0) errors.add("info.amount", list("A positive amount is required."));
        if (info == null || string(info, "currency") == null) errors.add("info.currency", list("This field is required."));
        if (errors.size() > 0) return new Answer(400, errors);

        // The same txnId sent again with the same token is the same transaction.
        for (JsonObject stored : transactions.values()) {
            if (txnId.equals(stored.get("txn_id").getAsString()) && token.equals(stored.get("token").getAsString())) {
                return new Answer(200, publicTransaction(stored));
            }
        }
        double threshold = settings.has("review_amount") ? settings.get("review_amount").getAsDouble() : Double.MAX_VALUE;
        Double inDefault = number(info, "amountInDefaultCurrency");
        double compared = inDefault != null ? inDefault : amount;
        JsonObject stored = new JsonObject();
        stored.addProperty("transaction_id", UUID.randomUUID().toString());
        stored.addProperty("txn_id", txnId);
        stored.addProperty("token", token);
        stored.addProperty("status", compared > threshold ? "IN_REVIEW" : "APPROVED");
        if (object(body, "travelRule") != null) stored.addProperty("travel_rule_status", "PENDING");
        stored.add("payload", body);
        transactions.put(stored.get("transaction_id").getAsString(), stored);
        return new Answer(201, publicTransaction(stored));
    }

    private Answer fetchTransaction(String token, String id) {
        Answer refused = checkToken(token, "transaction_tokens");
        if (refused != null) return refused;
        JsonObject stored = transactions.get(id);
        if (stored == null || !token.equals(stored.get("token").getAsString())) {
            return error(404, "Transaction not found.", "not_found");
        }
        return new Answer(200, publicTransaction(stored));
    }

    private JsonObject publicTransaction(JsonObject stored) {
        JsonObject out = new JsonObject();
        out.add("transaction_id", stored.get("transaction_id"));
        out.add("status", stored.get("status"));
        if (stored.has("travel_rule_status")) out.add("travel_rule_status", stored.get("travel_rule_status"));
        return out;
    }

    // endregion

    // region Monitored events

    private Answer monitorEvents(String token, JsonObject body) {
        if (settings.has("monitoring_disabled") && settings.get("monitoring_disabled").getAsBoolean()) {
            return error(403, "Event monitoring is disabled for this application.", "event_monitoring_disabled");
        }
        Answer refused = checkToken(token, "monitoring_tokens");
        if (refused != null) return refused;
        JsonArray events = body == null ? null : body.has("events") && body.get("events").isJsonArray()
                ? body.getAsJsonArray("events") : null;
        if (events == null) return fieldError("events", "A list of events is required.");
        JsonArray results = new JsonArray();
        for (int i = 0; i < events.size(); i++) {
            JsonObject result = new JsonObject();
            result.addProperty("index", i);
            JsonObject event = events.get(i).isJsonObject() ? events.get(i).getAsJsonObject() : new JsonObject();
            JsonObject errors = new JsonObject();
            for (String field : new String[]{"event_id", "event_category", "action_type", "occurred_at"}) {
                if (string(event, field) == null) errors.add(field, list("This field is required."));
            }
            String occurredAt = string(event, "occurred_at");
            if (occurredAt != null && !isInstant(occurredAt)) errors.add("occurred_at", list("Not an ISO 8601 time."));
            if (errors.size() > 0) {
                result.addProperty("outcome", "rejected");
                result.add("errors", errors);
            } else {
                String key = token + "/" + string(event, "event_id");
                String uuid = monitoredEvents.get(key);
                result.addProperty("outcome", uuid == null ? "accepted" : "replayed");
                if (uuid == null) {
                    uuid = UUID.randomUUID().toString();
                    monitoredEvents.put(key, uuid);
                }
                result.addProperty("event_uuid", uuid);
                result.addProperty("status", "recorded");
            }
            results.add(result);
        }
        JsonObject out = new JsonObject();
        out.add("results", results);
        return new Answer(200, out);
    }

    /** Null for a token the settings list and that has not expired, else the refusal. */
    private Answer checkToken(String token, String kind) {
        JsonObject tokens = object(settings, kind);
        JsonObject entry = token == null || tokens == null ? null : object(tokens, token);
        if (entry == null) return error(401, "Invalid token.", "invalid_token");
        String expires = string(entry, "expires_at");
        if (expires != null && Instant.parse(expires).isBefore(Instant.now())) {
            return error(401, "The token has expired.", "token_expired");
        }
        return null;
    }

    // endregion

    // region Helpers

    private static final class Answer {
        final int status;
        final JsonObject body;

        Answer(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    private static Answer error(int status, String detail, String code) {
        JsonObject out = new JsonObject();
        out.addProperty("detail", detail);
        out.addProperty("code", code);
        return new Answer(status, out);
    }

    private static Answer fieldError(String field, String message) {
        JsonObject out = new JsonObject();
        out.add(field, list(message));
        return new Answer(400, out);
    }

    private static JsonArray list(String message) {
        JsonArray array = new JsonArray();
        array.add(message);
        return array;
    }

    private static JsonObject json(byte[] body) {
        try {
            JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject object(JsonObject parent, String key) {
        JsonElement value = parent.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    private static String string(JsonObject parent, String key) {
        JsonElement value = parent.get(key);
        return value instanceof JsonPrimitive ? value.getAsString() : null;
    }

    private static Double number(JsonObject parent, String key) {
        JsonElement value = parent.get(key);
        return value instanceof JsonPrimitive && ((JsonPrimitive) value).isNumber() ? value.getAsDouble() : null;
    }

    private static boolean isInstant(String text) {
        try {
            Instant.parse(text);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    /** The text parts of a multipart/form-data body; file parts are kept as their byte count. */
    private static Map<String, String> multipart(String contentType, byte[] body) {
        Map<String, String> out = new LinkedHashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) return out;
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            out.put(name.group(1), headers.contains("filename=")
                    ? value.length() + " bytes"
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return out;
    }

    // endregion
}
