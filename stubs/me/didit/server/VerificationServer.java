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
    private static final Pattern SANDBOX_ARM = Pattern.compile("/v3/session/([^/]+)/sandbox/arm/");
    private static final int CODE_SIZE = 6;
    private static final Pattern SIGNATURE_DOCUMENT = Pattern.compile("documents/([^/]+)/(file|consent|fields)/");
    private static final Pattern INVESTIGATOR = Pattern.compile("/v3/investigator/public/(requests|decisions)/([^/]+)/(contest/)?");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject settings;
    private final HttpServer http;

    private final Map<String, Session> sessionsByToken = new LinkedHashMap<>();
    private final Map<String, Session> sessionsById = new LinkedHashMap<>();
    private final Map<String, JsonObject> transactions = new LinkedHashMap<>();
    private final Map<String, String> monitoredEvents = new LinkedHashMap<>();
    private int failNextRequests;
    private int loseNextAnswers;
    private final Map<String, JsonObject> investigatorCases = new LinkedHashMap<>();
    private final DocumentRoutes documents = new DocumentRoutes(this::baseUrl);
    private final BankRoutes bankRoutes = new BankRoutes();
    private final KybRoutes kybRoutes = new KybRoutes();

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
        /** The geolocation step's open challenge (spent by a submit) and its submits so far. */
        public String geolocationNonce;
        public int geolocationAttempts;
        /** The questionnaire answers received, by question uuid (files as their part names). */
        public final Map<String, String> answers = new LinkedHashMap<>();
        /** The signature step's stage ("review", "signed", "declined") and who signed. */
        public String signatureStage = "review";
        public String signedName;
        public String signatureChallenge;
        public Instant signatureSettledAt;
        /** The sandbox scenario armed before the verification started, or null. */
        public String sandboxScenario;
        /** The JPKI challenge issued for the chip step, and the last chip submission's report. */
        public String jpkiChallenge;
        public JsonObject lastSubmission;
        /** The biometric consent decision sent, with the text hash it was given for. */
        public final Map<String, String> biometricConsent = new LinkedHashMap<>();
        /** Document AI: the keys of the documents accepted so far, and the uploads rejected. */
        public final List<String> documentAiUploaded = new ArrayList<>();
        public int documentAiRejected;
        /** The ID document step: the type and country of the accepted front, while its back is awaited. */
        public String ocrFrontType;
        public String ocrFrontCountry;
        /** The KYB key people last received, by name. */
        public final List<String> keyPeople = new ArrayList<>();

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
                if (!"Approved".equals(stepStatus.get(step))) return "OCR".equals(step) && ocrFrontType != null ? "OCR_BACK" : step;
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
        InvestigatorCases.load(settings, investigatorCases);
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

    /** The user answers the session's wallet sign-in request in the wallet app; false when none waits. */
    public synchronized boolean answerWallet(String sessionToken, boolean approved) {
        return documents.answerWallet(sessionsByToken.get(sessionToken), approved);
    }

    /** Answers the next requests with a server error, as an overloaded backend does. */
    /** The next count POSTs are carried out, but their answers are lost on the way back (502). */
    public synchronized void loseNextAnswers(int count) {
        loseNextAnswers = count;
    }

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
                    // An answer that names the next step also carries the session's status, which the SDK keeps.
                    Session session = sessionsByToken.get(exchange.getRequestHeaders().getFirst("Session-Token"));
                    if (session != null) DocumentRoutes.settleSandbox(settings, session);
                    if (session != null && answer.body != null && answer.body.has("next_step") && !answer.body.has("status")) {
                        answer.body.addProperty("status", session.status);
                    }
                    if (loseNextAnswers > 0 && "POST".equals(method)) {
                        loseNextAnswers--;
                        answer = error(502, "Bad gateway.", "bad_gateway");
                    }
                }
            }
            byte[] out = answer.pdf != null ? answer.pdf : answer.body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", answer.pdf != null ? "application/pdf" : "application/json");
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
        if (path.startsWith("/v2/session/bank-verification/")) return bank(method, path, query, exchange, body);
        if ("POST".equals(method) && (m = UNILINK.matcher(path)).matches()) {
            return createSession(m.group(1), query.get("device_id"), json(body));
        }
        if ("POST".equals(method) && path.equals("/v1/session/")) {
            // A host's backend creates a session for its user ({"workflow_id", "vendor_data"}) and
            // hands the app the session's token.
            JsonObject given = json(body);
            String workflowId = given == null ? null : string(given, "workflow_id");
            return workflowId == null ? fieldError("workflow_id", "This field is required.") : createSession(workflowId, null, given);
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
        if ("POST".equals(method) && path.equals("/v2/geolocation/")) return submitGeolocation(exchange, body);
        if ("POST".equals(method) && path.equals("/v1/session/biometric-consent/")) return biometricConsent(exchange, body);
        if (path.startsWith("/v1/kyc/id-verification/")) {
            Session session = sessionsByToken.get(exchange.getRequestHeaders().getFirst("Session-Token"));
            return documents.idVerification(settings, session == null ? null : workflowBlock(session, "step_data"),
                    session, method, path, query, json(body));
        }
        if ("POST".equals(method) && path.equals("/v2/poa/ocr/")) {
            return DocumentRoutes.poa(sessionsByToken.get(exchange.getRequestHeaders().getFirst("Session-Token")),
                    exchange.getRequestHeaders().getFirst("Content-Type"), body);
        }
        if ("POST".equals(method) && path.equals("/v1/face/analyze/")) {
            return FaceRoutes.analyze(sessionsByToken.get(exchange.getRequestHeaders().getFirst("Session-Token")),
                    exchange.getRequestHeaders().getFirst("Content-Type"), body);
        }
        if ("POST".equals(method) && path.equals("/v1/kyc/ocr/")) {
            return ocrUpload(exchange, exchange.getRequestHeaders().getFirst("Content-Type"), body);
        }
        if ("POST".equals(method) && path.equals("/v3/document-ai/documents/")) {
            return documentAiUpload(exchange, exchange.getRequestHeaders().getFirst("Content-Type"), body);
        }
        if ("POST".equals(method) && path.equals("/v1/transactions/")) {
            return submitTransaction(exchange.getRequestHeaders().getFirst("X-Transaction-Token"), json(body));
        }
        if ("POST".equals(method) && (m = TransactionActions.PAGE.matcher(path)).matches()) {
            JsonObject done = TransactionActions.complete(transactions, m.group(1));
            return done == null ? error(404, "Not found.", "not_found") : new Answer(200, done);
        }
        if ("GET".equals(method) && (m = TRANSACTION.matcher(path)).matches()) {
            return fetchTransaction(exchange.getRequestHeaders().getFirst("X-Transaction-Token"), m.group(1));
        }
        if ("POST".equals(method) && path.equals("/v2/questionnaire/submit/")) {
            return submitQuestionnaire(exchange.getRequestHeaders().getFirst("Session-Token"),
                    exchange.getRequestHeaders().getFirst("Content-Type"), body);
        }
        if (path.startsWith("/v2/session/signature/")) {
            return signature(method, path.substring("/v2/session/signature/".length()),
                    exchange.getRequestHeaders().getFirst("Session-Token"), json(body));
        }
        if ("GET".equals(method) && path.equals("/v1/sandbox/scenarios/")) {
            if (sessionsByToken.get(exchange.getRequestHeaders().getFirst("Session-Token")) == null) {
                return error(403, "Invalid or expired session token.", "invalid_session");
            }
            JsonObject out = new JsonObject();
            out.add("scenarios", settings.has("sandbox_scenarios") ? settings.get("sandbox_scenarios").deepCopy() : new JsonArray());
            return new Answer(200, out);
        }
        if ("POST".equals(method) && (m = SANDBOX_ARM.matcher(path)).matches()) {
            return armSandbox(m.group(1), exchange.getRequestHeaders().getFirst("Session-Token"), json(body));
        }
        if ("POST".equals(method) && path.equals("/v1/events/batch/")) {
            return monitorEvents(exchange.getRequestHeaders().getFirst("X-Monitoring-Token"), json(body));
        }
        if ("POST".equals(method) && path.startsWith("/v1/kyc/epassport/") || "POST".equals(method) && path.equals("/v1/kyc/jpki/")) {
            return chipSubmission(path, exchange.getRequestHeaders().getFirst("Session-Token"),
                    exchange.getRequestHeaders().getFirst("Idempotency-Key"), json(body));
        }
        if ((m = INVESTIGATOR.matcher(path)).matches()) {
            return investigator(m.group(1), m.group(2), m.group(3) != null, method, exchange, body);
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
            kybRoutes.searched(session, out);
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
            for (String key : new String[]{"registered_address", "incorporation_date"}) {
                if (company.has(key)) out.add(key, company.get(key));
            }
            if (company.has("type")) out.add("company_type", company.get("type"));
            for (String key : new String[]{"officers", "beneficial_owners", "addresses"}) {
                out.add(key, company.has(key) ? company.get(key) : new JsonArray());
            }
            return new Answer(200, out);
        }
        Answer routed = kybRoutes.route(session, object(settings, "kyb_registry"), method, path,
                query(exchange.getRequestURI().getRawQuery()), json, exchange.getRequestHeaders().getFirst("Content-Type"), body);
        if (routed != null) return routed;
        return error(404, "Not found.", "not_found");
    }

    /**
     * The bank step's directory: GET config/ answers the settings' bank block (countries and
     * scopes); GET institutions/ lists its banks, kept to the country when one is given and to
     * names containing q, with the first three of the country as popular.
     */
    private Answer bank(String method, String path, Map<String, String> query, HttpExchange exchange, byte[] body) {
        Session session = sessionsByToken.get(exchange.getRequestHeaders().getFirst("Session-Token"));
        if (session == null) return error(403, "Invalid or expired session token.", "invalid_session");
        JsonObject bank = object(settings, "bank");
        if (bank == null) return error(404, "Bank verification is not enabled.", "feature_disabled");
        if ("GET".equals(method) && path.endsWith("/config/")) {
            JsonObject out = new JsonObject();
            for (String key : new String[]{"countries", "scopes", "continue_without_bank", "max_attempts", "show_match_result", "country_details"}) {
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
        Answer routed = bankRoutes.route(session, bank, method, path, json(body), exchange.getRequestHeaders().getFirst("Content-Type"), body);
        if (routed != null) return routed;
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
        JsonObject review = object(workflow, "review");
        if (review != null) {
            // A session the reviewer decided on: it has the review's status, and the steps its
            // reasons name are to redo, the others were done.
            session.status = string(review, "status");
            List<String> redo = new ArrayList<>();
            for (JsonElement reason : object(review, "resubmit_reasons").asMap().values()) redo.add(string(reason.getAsJsonObject(), "feature"));
            for (String step : steps) if (!redo.contains(step)) session.stepStatus.put(step, "Approved");
        }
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
        JsonObject whiteLabel = workflowBlock(session, "white_label_customization");
        if (whiteLabel != null) out.add("white_label_customization", whiteLabel);
        JsonObject geo = geolocationSettings(session);
        if ("GEOLOCATION".equals(session.currentStep()) && geo != null) {
            if (session.geolocationNonce == null) session.geolocationNonce = UUID.randomUUID().toString();
            JsonObject block = new JsonObject();
            block.add("max_accuracy_radius_m", geo.get("max_accuracy_radius_m"));
            block.add("timeout_seconds", geo.get("timeout_seconds"));
            JsonObject challenge = new JsonObject();
            challenge.addProperty("nonce", session.geolocationNonce);
            block.add("challenge", challenge);
            out.add("geolocation", block);
        }
        if (session.sandboxScenario != null) out.addProperty("sandbox_scenario", session.sandboxScenario);
        JsonObject review = workflowBlock(session, "review");
        if (review != null && session.status.equals(string(review, "status"))) out.add("resubmit_reasons", review.get("resubmit_reasons"));
        DocumentRoutes.addStepData(session, workflowBlock(session, "step_data"), out);
        JsonObject questionnaire = questionnaire(session);
        if ("QUESTIONNAIRE".equals(session.currentStep()) && questionnaire != null) out.add("questionnaire", questionnaire);
        if ("NFC".equals(session.currentStep())) addChipStep(session, out);
        if (session.lastSubmission != null) out.add("last_submission", session.lastSubmission);
        kybRoutes.addStep(session, object(settings, "kyb_registry"), out);
        JsonObject docs = documentAiSettings(session);
        if ("DOCUMENT_AI".equals(session.currentStep()) && docs != null) {
            out.add("document_ai_documents", docs.get("documents"));
        }
        JsonObject ocr = workflowBlock(session, "document");
        if (session.currentStep().startsWith("OCR") && ocr != null) {
            out.add("documents_allowed", ocr.get("documents_allowed"));
            out.add("image_capture_methods_allowed", ocr.get("image_capture_methods_allowed"));
            if (session.ocrFrontType != null) {
                out.addProperty("document_type", session.ocrFrontType);
                out.addProperty("country", session.ocrFrontCountry);
            }
        }
        return out;
    }

    /**
     * One side of the ID document (multipart document_type, issuing_state and front_image or
     * back_image). A type the workflow does not allow for that country is refused as not supported;
     * an image that does not begin as a JPEG, PNG or PDF does is refused as unreadable. A front of a
     * type with a back moves the step to OCR_BACK; a passport front, or a back, passes the step.
     */
    private Answer ocrUpload(HttpExchange exchange, String contentType, byte[] body) {
        Session session = sessionsByToken.get(exchange.getRequestHeaders().getFirst("Session-Token"));
        if (session == null) return error(403, "Invalid or expired session token.", "invalid_session");
        JsonObject ocr = workflowBlock(session, "document");
        String current = session.currentStep();
        if (ocr == null || !current.startsWith("OCR")) return error(400, "This step is not the current one.", "wrong_step");
        boolean back = "OCR_BACK".equals(current);
        Map<String, String> fields = multipart(contentType, body);
        String type = fields.get("document_type");
        String country = fields.get("issuing_state");
        JsonObject allowedHere = object(object(ocr, "documents_allowed"), country == null ? "" : country);
        JsonObject details = allowedHere == null || type == null ? null : object(allowedHere, DOCUMENT_CODES.getOrDefault(type, type));
        if (details == null || details.get("enabled").getAsInt() != 1) {
            return error(400, "DOCUMENT_NOT_SUPPORTED_FOR_APPLICATION", "document_not_supported");
        }
        String[] file = multipartFile(contentType, body, back ? "back_image" : "front_image");
        if (file == null) return fieldError(back ? "back_image" : "front_image", "This field is required.");
        if (!file[1].startsWith(fileSignature(file[0])) || fileSignature(file[0]).isEmpty()) {
            return error(400, "The document image could not be read.", "image_unreadable");
        }
        if (!back && !"PASSPORT".equals(type)) {
            session.ocrFrontType = type;
            session.ocrFrontCountry = country;
        } else {
            session.ocrFrontType = null;
            session.stepStatus.put("OCR", "Approved");
            if ("FINISHED".equals(session.currentStep())) session.status = "Approved";
        }
        JsonObject out = new JsonObject();
        out.addProperty("valid", true);
        out.addProperty("next_step", session.currentStep());
        return new Answer(200, out);
    }

    /** The documents_allowed key of each document type the SDK sends by name. */
    private static final Map<String, String> DOCUMENT_CODES = Map.of(
            "PASSPORT", "P", "DRIVERS_LICENSE", "DL", "ID_CARD", "ID", "RESIDENCE_PERMIT", "RP");

    private JsonObject documentAiSettings(Session session) {
        return workflowBlock(session, "document_ai");
    }

    /**
     * One requested document (multipart document_key and document). A type the document does not
     * allow, or bytes that do not begin as that type's files do, is rejected; rejections are
     * retryable while attempts are left, and the last one declines the session. The step passes
     * once every requested document was accepted.
     */
    private Answer documentAiUpload(HttpExchange exchange, String contentType, byte[] body) {
        Session session = sessionsByToken.get(exchange.getRequestHeaders().getFirst("Session-Token"));
        if (session == null) return error(403, "Invalid or expired session token.", "invalid_session");
        JsonObject docs = documentAiSettings(session);
        if (docs == null || !"DOCUMENT_AI".equals(session.currentStep())) return error(400, "This step is not the current one.", "wrong_step");
        String key = multipart(contentType, body).get("document_key");
        JsonObject requested = null;
        for (JsonElement doc : docs.getAsJsonArray("documents")) {
            if (doc.getAsJsonObject().get("document_key").getAsString().equals(key)) requested = doc.getAsJsonObject();
        }
        if (requested == null) return error(400, "No such document is requested.", "DOCUMENT_AI_UNKNOWN_DOCUMENT");
        String[] file = multipartFile(contentType, body, "document");
        if (file == null) return fieldError("document", "This field is required.");
        String reason = null;
        if (!requested.getAsJsonArray("allowed_file_types").contains(new JsonPrimitive(file[0]))) {
            reason = "DOCUMENT_AI_UNSUPPORTED_FILE";
        } else if (!file[1].startsWith(fileSignature(file[0]))) {
            reason = "DOCUMENT_AI_UNREADABLE_DOCUMENT";
        }
        JsonObject out = new JsonObject();
        if (reason != null) {
            session.documentAiRejected++;
            int left = Math.max(docs.get("attempts").getAsInt() - session.documentAiRejected, 0);
            if (left == 0) {
                session.stepStatus.put("DOCUMENT_AI", "Declined");
                session.status = "Declined";
                session.declinedAt = Instant.now();
            }
            JsonObject rejection = new JsonObject();
            rejection.add("reasons", list(reason));
            rejection.addProperty("can_retry", left > 0);
            rejection.addProperty("retries_left", left);
            out.addProperty("valid", false);
            out.addProperty("next_step", left > 0 ? "DOCUMENT_AI" : "FINISHED");
            out.add("rejection", rejection);
            return new Answer(200, out);
        }
        if (!session.documentAiUploaded.contains(key)) session.documentAiUploaded.add(key);
        if (session.documentAiUploaded.size() == docs.getAsJsonArray("documents").size()) {
            session.stepStatus.put("DOCUMENT_AI", "Approved");
            if ("FINISHED".equals(session.currentStep())) session.status = "Approved";
        }
        JsonArray uploaded = new JsonArray();
        session.documentAiUploaded.forEach(uploaded::add);
        out.addProperty("valid", true);
        out.addProperty("next_step", session.currentStep());
        out.add("uploaded_document_keys", uploaded);
        out.add("document_ai_documents", docs.get("documents"));
        return new Answer(200, out);
    }

    /** How files of a type begin (ISO-8859-1 text of their first bytes). */
    static String fileSignature(String mimeType) {
        switch (mimeType) {
            case "application/pdf": return "%PDF";
            case "image/jpeg": return "\u00ff\u00d8";
            case "image/png": return "\u0089PNG";
            default: return "";
        }
    }

    /** A multipart file part's content type and bytes (as ISO-8859-1 text), or null. */
    static String[] multipartFile(String contentType, byte[] body, String field) {
        for (String[] part : parts(contentType, body)) {
            if (!part[0].contains("name=\"" + field + "\"") || !part[0].contains("filename=")) continue;
            Matcher type = Pattern.compile("(?i)Content-Type: *([^\r\n;]+)").matcher(part[0]);
            return new String[] {type.find() ? type.group(1).trim() : "", part[1]};
        }
        return null;
    }

    /**
     * Keeps a biometric consent decision ("given" or "declined") with the SHA-256 hash of the text
     * it answers. A decline ends the session, and the answer names the next step.
     */
    private Answer biometricConsent(HttpExchange exchange, byte[] body) {
        Session session = sessionsByToken.get(exchange.getRequestHeaders().getFirst("Session-Token"));
        if (session == null) return error(403, "Invalid or expired session token.", "invalid_session");
        JsonObject json = json(body);
        String decision = json == null ? null : string(json, "decision");
        if (!"given".equals(decision) && !"declined".equals(decision)) {
            return fieldError("decision", "Must be given or declined.");
        }
        String hash = string(json, "text_hash");
        if (hash == null || !hash.matches("[0-9a-f]{64}")) return fieldError("text_hash", "A SHA-256 hex digest is required.");
        session.biometricConsent.put("decision", decision);
        session.biometricConsent.put("text_hash", hash);
        session.biometricConsent.put("text_version", string(json, "text_version"));
        JsonObject out = new JsonObject();
        out.addProperty("decision", decision);
        if ("declined".equals(decision)) {
            session.status = "Declined";
            session.declinedAt = Instant.now();
            out.addProperty("valid", true);
            out.addProperty("next_step", "FINISHED");
            out.addProperty("status", session.status);
        }
        return new Answer(200, out);
    }

    /** The workflow's geolocation settings: radius, timeout, attempts and the allowed area. */
    private JsonObject geolocationSettings(Session session) {
        return workflowBlock(session, "geolocation");
    }

    /** A block of the session's workflow settings, or null. */
    private JsonObject workflowBlock(Session session, String key) {
        JsonObject workflows = object(settings, "workflows");
        JsonObject workflow = workflows == null ? null : object(workflows, session.workflowId);
        return workflow == null ? null : object(workflow, key);
    }

    /**
     * A geolocation submit spends the session's challenge. A granted position as accurate as the
     * radius inside the area's box passes the step; a wider one is low accuracy, one outside the
     * box is outside the area, and a permission other than granted is that outcome. Failed submits
     * are retryable while attempts are left; the last one declines the session.
     */
    private Answer submitGeolocation(HttpExchange exchange, byte[] body) {
        Session session = sessionsByToken.get(exchange.getRequestHeaders().getFirst("Session-Token"));
        if (session == null) return error(403, "Invalid or expired session token.", "invalid_session");
        JsonObject geo = geolocationSettings(session);
        if (geo == null || !"GEOLOCATION".equals(session.currentStep())) return error(404, "Not found.", "not_found");
        JsonObject json = json(body);
        String nonce = json == null ? null : string(json, "nonce");
        if (nonce == null || !nonce.equals(session.geolocationNonce)) {
            return error(400, "The challenge has expired.", "geolocation_challenge_expired");
        }
        session.geolocationNonce = null;
        session.geolocationAttempts++;
        String permission = string(json, "permission");
        JsonObject position = object(json, "position");
        JsonObject area = object(geo, "area");
        String outcome;
        JsonObject place = new JsonObject();
        Double accuracy = null;
        if (!"granted_precise".equals(permission) && !"granted_approximate".equals(permission)) {
            outcome = "dismissed".equals(permission) ? "denied" : permission;
        } else if (position == null) {
            outcome = "unavailable";
        } else {
            double lat = position.get("latitude").getAsDouble();
            double lon = position.get("longitude").getAsDouble();
            accuracy = position.has("accuracy_m") && !position.get("accuracy_m").isJsonNull()
                    ? position.get("accuracy_m").getAsDouble() : null;
            boolean inside = lat >= area.get("south").getAsDouble() && lat <= area.get("north").getAsDouble()
                    && lon >= area.get("west").getAsDouble() && lon <= area.get("east").getAsDouble();
            if (inside) place.add("country_code", area.get("country"));
            if (accuracy == null || accuracy > geo.get("max_accuracy_radius_m").getAsDouble()) outcome = "low_accuracy";
            else outcome = inside ? "verified" : "outside_geofence";
        }
        int maxAttempts = geo.get("attempts").getAsInt();
        int left = Math.max(maxAttempts - session.geolocationAttempts, 0);
        JsonObject out = new JsonObject();
        out.addProperty("outcome", outcome);
        out.addProperty("attempt", session.geolocationAttempts);
        out.addProperty("attempts_left", left);
        out.add("place", place);
        if (accuracy != null) out.addProperty("accuracy_m", accuracy);
        if ("verified".equals(outcome)) {
            session.stepStatus.put("GEOLOCATION", "Approved");
            if ("FINISHED".equals(session.currentStep())) session.status = "Approved";
            out.addProperty("retryable", false);
            out.addProperty("next_step", session.currentStep());
            out.addProperty("session_status", session.status);
        } else if (left > 0) {
            out.addProperty("retryable", true);
            JsonArray areas = new JsonArray();
            JsonObject allowed = new JsonObject();
            allowed.addProperty("kind", "country");
            allowed.add("label", area.get("label"));
            allowed.add("country", area.get("country"));
            areas.add(allowed);
            out.add("available_areas", areas);
        } else {
            session.stepStatus.put("GEOLOCATION", "Declined");
            session.status = "Declined";
            session.declinedAt = Instant.now();
            out.addProperty("retryable", false);
            out.addProperty("next_step", "FINISHED");
            out.addProperty("session_status", session.status);
        }
        return new Answer(200, out);
    }

    /** The questionnaire of the session's workflow (settings: workflows.<id>.questionnaire), or null. */
    private JsonObject questionnaire(Session session) {
        JsonObject workflows = object(settings, "workflows");
        JsonObject workflow = workflows == null ? null : object(workflows, session.workflowId);
        return workflow == null ? null : object(workflow, "questionnaire");
    }

    /** Takes the answers of the current questionnaire step; every required question needs one. */
    private Answer submitQuestionnaire(String token, String contentType, byte[] body) {
        Session session = sessionsByToken.get(token);
        if (session == null) return error(403, "Invalid or expired session token.", "invalid_session");
        JsonObject questionnaire = questionnaire(session);
        if (!"QUESTIONNAIRE".equals(session.currentStep()) || questionnaire == null) {
            return error(400, "The questionnaire is not available.", "session_questionnaire_unavailable");
        }
        Map<String, String> parts = multipart(contentType, body);
        for (JsonElement section : questionnaire.getAsJsonArray("sections")) {
            for (JsonElement item : section.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject question = item.getAsJsonObject();
                String uuid = string(question, "uuid");
                boolean required = question.has("is_required") && question.get("is_required").getAsBoolean();
                if (required && !parts.containsKey(uuid) && !parts.containsKey(uuid + "__0")) {
                    return error(400, "An answer to \"" + string(question, "title") + "\" is required.", "questionnaire_answer_required");
                }
            }
        }
        parts.forEach((name, value) -> {
            if (!name.equals("locale")) session.answers.put(name, value);
        });
        session.stepStatus.put("QUESTIONNAIRE", "Approved");
        session.status = "In Progress";
        String next = session.currentStep();
        if ("FINISHED".equals(next)) session.status = "Approved";
        JsonObject out = new JsonObject();
        out.addProperty("next_step", next);
        return new Answer(200, out);
    }

    /**
     * The signature step (settings: workflows.<id>.signature with documents, level,
     * signer_name_required and the config it echoes): its status; each document's file, consent
     * and field values (signatureDocument); at the simple level a one-tap sign with consent (and a
     * name when required), at other levels a code sent (stage "code") and a sign with the
     * challenge and code; a decline; moving past it once settled.
     */
    private Answer signature(String method, String action, String token, JsonObject body) {
        Session session = sessionsByToken.get(token);
        if (session == null) return error(403, "Invalid or expired session token.", "invalid_session");
        JsonObject workflow = object(object(settings, "workflows"), session.workflowId);
        JsonObject config = workflow == null ? null : object(workflow, "signature");
        if (config == null || !session.steps.contains("SIGNATURE")) return error(404, "Not found.", "not_found");
        boolean simple = !config.has("level") || "simple".equals(config.get("level").getAsString());
        boolean open = "SIGNATURE".equals(session.currentStep())
                && ("review".equals(session.signatureStage) || "code".equals(session.signatureStage));
        boolean nameRequired = config.has("signer_name_required") && config.get("signer_name_required").getAsBoolean();
        if ("GET".equals(method) && action.isEmpty()) return new Answer(200, signatureEnvelope(session, config, nameRequired));
        Matcher document = SIGNATURE_DOCUMENT.matcher(action);
        if (document.matches()) return signatureDocument(session, config, nameRequired, open, method, document.group(1), document.group(2), body);
        if (!"POST".equals(method)) return error(404, "Not found.", "not_found");
        switch (action) {
            case "code/": {
                if (!open || simple) return error(400, "The signature is not open.", "signature_not_open");
                int sends = session.attemptsLeft.getOrDefault("SIGNATURE_SENDS", 3);
                if (sends <= 0) return error(429, "No more codes can be sent.", "signature_resend_too_soon");
                StringBuilder code = new StringBuilder();
                for (int i = 0; i < CODE_SIZE; i++) code.append(random.nextInt(10));
                session.sentCodes.put("SIGNATURE", code.toString());
                session.attemptsLeft.put("SIGNATURE", 3);
                session.attemptsLeft.put("SIGNATURE_SENDS", sends - 1);
                session.signatureChallenge = UUID.randomUUID().toString();
                session.signatureStage = "code";
                return new Answer(200, signatureEnvelope(session, config, nameRequired));
            }
            case "sign/": {
                if (!open) return error(400, "The signature is not open.", "signature_not_open");
                if (!simple) {
                    String challenge = body == null ? null : string(body, "challenge_id");
                    if (!"code".equals(session.signatureStage) || challenge == null || !challenge.equals(session.signatureChallenge)) {
                        return error(400, "The challenge is no longer valid.", "signature_challenge_invalid");
                    }
                    if (!session.sentCodes.get("SIGNATURE").equals(string(body, "code"))) {
                        int left = session.attemptsLeft.merge("SIGNATURE", -1, Integer::sum);
                        if (left <= 0) session.signatureChallenge = null;
                        return error(400, "The code is not valid.", "signature_code_invalid");
                    }
                    session.sentCodes.remove("SIGNATURE");
                    session.signatureStage = "signed";
                    session.signatureSettledAt = Instant.now();
                    return new Answer(200, signatureEnvelope(session, config, nameRequired));
                }
                if (body == null || !body.has("electronic_signature_consent")
                        || !body.get("electronic_signature_consent").getAsBoolean()) {
                    return fieldError("electronic_signature_consent", "Consent is required.");
                }
                String name = string(body, "full_name");
                if (nameRequired && (name == null || name.trim().length() < 2)) {
                    return error(400, "The signer's full name is required.", "signature_name_required");
                }
                session.signatureStage = "signed";
                session.signedName = name;
                session.signatureSettledAt = Instant.now();
                session.stepStatus.put("SIGNATURE", "In Progress");
                session.status = "In Progress";
                return new Answer(200, signatureEnvelope(session, config, nameRequired));
            }
            case "decline/":
                if (!open) return error(400, "The signature is not open.", "signature_not_open");
                session.signatureStage = "declined";
                session.signatureSettledAt = Instant.now();
                return new Answer(200, signatureEnvelope(session, config, nameRequired));
            case "continue/": {
                if ("review".equals(session.signatureStage)) return error(400, "The signature is not settled.", "signature_not_settled");
                boolean signed = "signed".equals(session.signatureStage);
                session.stepStatus.put("SIGNATURE", signed ? "Approved" : "Declined");
                if (!signed) {
                    session.status = "Declined";
                    session.declinedAt = session.signatureSettledAt;
                }
                String next = signed ? session.currentStep() : "FINISHED";
                if (signed && "FINISHED".equals(next)) session.status = "Approved";
                JsonObject out = new JsonObject();
                out.addProperty("next_step", next);
                return new Answer(200, out);
            }
            default:
                return error(404, "Not found.", "not_found");
        }
    }

    /**
     * A document of the signature step: its file (GET), the signer's consent to it once its required
     * fields hold values, and its fields' values.
     */
    private Answer signatureDocument(Session session, JsonObject config, boolean nameRequired, boolean open,
            String method, String id, String action, JsonObject body) {
        JsonObject document = SignatureDocuments.find(config, id);
        if (document == null) return error(404, "Document not found.", "signature_document_not_found");
        if ("file".equals(action)) {
            return "GET".equals(method) ? new Answer(SignatureDocuments.pdf(document)) : error(404, "Not found.", "not_found");
        }
        if (!"POST".equals(method)) return error(404, "Not found.", "not_found");
        if (!open) return error(400, "The signature is not open.", "signature_not_open");
        if ("consent".equals(action)) {
            if (body == null || !body.has("consent") || !body.get("consent").getAsBoolean()) {
                return fieldError("consent", "Consent is required.");
            }
            JsonArray one = new JsonArray();
            one.add(document);
            List<String> missing = SignatureDocuments.missing(session, one);
            if (!missing.isEmpty()) {
                Answer refused = error(400, "Required fields have no value.", "signature_field_required");
                refused.body.add("fields", new Gson().toJsonTree(missing));
                return refused;
            }
            SignatureDocuments.consent(session, id);
        } else {
            JsonArray values = body == null || !body.has("values") ? new JsonArray() : body.getAsJsonArray("values");
            List<String> unknown = SignatureDocuments.fill(session, document, values);
            if (!unknown.isEmpty()) return error(400, "The document has no field " + unknown.get(0) + ".", "signature_field_not_found");
        }
        return new Answer(200, signatureEnvelope(session, config, nameRequired));
    }

    private JsonObject signatureEnvelope(Session session, JsonObject config, boolean nameRequired) {
        JsonObject out = new JsonObject();
        out.addProperty("id", "sig-" + session.id);
        out.addProperty("status", session.signatureStage);
        boolean simple = !config.has("level") || "simple".equals(config.get("level").getAsString());
        out.addProperty("level", simple ? "simple" : config.get("level").getAsString());
        out.addProperty("requires_code", !simple);
        if ("code".equals(session.signatureStage)) {
            out.addProperty("challenge_id", session.signatureChallenge);
            out.addProperty("attempts_remaining", session.attemptsLeft.get("SIGNATURE"));
            out.addProperty("sends_remaining", session.attemptsLeft.get("SIGNATURE_SENDS"));
        }
        out.addProperty("signer_name_required", nameRequired);
        JsonObject signer = new JsonObject();
        signer.addProperty("name", session.signedName == null ? session.vendorData : session.signedName);
        out.add("signer", signer);
        out.add("documents", SignatureDocuments.documents(session, config.getAsJsonArray("documents")));
        if (config.has("config")) out.add("config", config.get("config").deepCopy());
        if ("signed".equals(session.signatureStage)) out.addProperty("signed_at", session.signatureSettledAt.toString());
        if ("declined".equals(session.signatureStage)) {
            out.addProperty("declined_at", session.signatureSettledAt.toString());
            JsonArray warnings = new JsonArray();
            JsonObject declined = new JsonObject();
            declined.addProperty("code", "SIGNATURE_DECLINED");
            warnings.add(declined);
            out.add("warnings", warnings);
        }
        return out;
    }

    /** Arms a sandbox scenario on a session that has not started yet. */
    private Answer armSandbox(String sessionId, String token, JsonObject body) {
        Session session = sessionsById.get(sessionId);
        if (session == null) return error(404, "Session not found.", "session_not_found");
        if (!session.token.equals(token)) return error(403, "Invalid or expired session token.", "invalid_session");
        String scenario = body == null ? null : string(body, "scenario");
        if (scenario == null || scenario.isBlank()) return fieldError("scenario", "This field is required.");
        if (!"Not Started".equals(session.status)) {
            return error(400, "A scenario can only be armed before the verification starts.", "sandbox_already_started");
        }
        session.sandboxScenario = scenario;
        JsonObject out = new JsonObject();
        out.addProperty("session_id", session.id);
        out.addProperty("scenario", scenario);
        out.addProperty("status", session.status);
        return new Answer(200, out);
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
        TransactionActions.require(settings, body, stored, baseUrl());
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
        if (stored.has("action_required")) out.add("action_required", stored.get("action_required"));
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

    static final class Answer {
        final int status;
        final JsonObject body;
        /** A file sent instead of JSON (a signature document's PDF). */
        byte[] pdf;

        Answer(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }

        Answer(byte[] pdf) {
            this(200, null);
            this.pdf = pdf;
        }
    }

    static Answer error(int status, String detail, String code) {
        JsonObject out = new JsonObject();
        out.addProperty("detail", detail);
        out.addProperty("code", code);
        return new Answer(status, out);
    }

    static Answer fieldError(String field, String message) {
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

    static JsonObject object(JsonObject parent, String key) {
        JsonElement value = parent.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    static String string(JsonObject parent, String key) {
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
    static Map<String, String> multipart(String contentType, byte[] body) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String[] part : parts(contentType, body)) {
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part[0]);
            if (!name.find()) continue;
            out.put(name.group(1), part[0].contains("filename=")
                    ? part[1].length() + " bytes"
                    : new String(part[1].getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Each multipart part's headers and value (as ISO-8859-1 text). */
    private static List<String[]> parts(String contentType, byte[] body) {
        List<String[]> out = new ArrayList<>();
        if (contentType == null || !contentType.contains("boundary=")) return out;
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            out.add(new String[] {part.substring(0, split), value});
        }
        return out;
    }

    // endregion

    // region NFC chip step

    /** The chip step's settings of the session's workflow ("nfc"), or an empty object. */
    private JsonObject chipSettings(Session session) {
        JsonObject workflow = object(object(settings, "workflows"), session.workflowId);
        JsonObject nfc = workflow == null ? null : object(workflow, "nfc");
        return nfc == null ? new JsonObject() : nfc;
    }

    /** The chip step's fields: the document, the BAC key from its MRZ, or the JPKI challenge. */
    private void addChipStep(Session session, JsonObject out) {
        JsonObject nfc = chipSettings(session);
        out.addProperty("document_type", string(nfc, "document_type"));
        out.addProperty("allow_nfc_skip", nfc.has("allow_skip") && nfc.get("allow_skip").getAsBoolean());
        if ("jpki".equals(string(nfc, "chip_protocol"))) {
            if (session.jpkiChallenge == null) session.jpkiChallenge = UUID.randomUUID().toString();
            out.addProperty("chip_protocol", "jpki");
            JsonObject jpki = new JsonObject();
            jpki.addProperty("challenge", session.jpkiChallenge);
            jpki.add("certificate_types", nfc.get("certificate_types"));
            out.add("jpki", jpki);
        } else if (string(nfc, "document_number") != null) {
            out.addProperty("mrz_key", withCheckDigit(string(nfc, "document_number"))
                    + withCheckDigit(string(nfc, "birth_date")) + withCheckDigit(string(nfc, "expiry_date")));
        }
    }

    /** An MRZ field followed by its ICAO 9303 check digit (weights 7, 3, 1; '<' counts 0). */
    static String withCheckDigit(String field) {
        int[] weights = {7, 3, 1};
        int sum = 0;
        for (int i = 0; i < field.length(); i++) {
            char c = field.charAt(i);
            int value = Character.isDigit(c) ? c - '0' : Character.isLetter(c) ? c - 'A' + 10 : 0;
            sum += value * weights[i % 3];
        }
        return field + (sum % 10);
    }

    /** POST /v1/kyc/epassport/, its skip/, and /v1/kyc/jpki/: checked against the step, then the step is passed. */
    private Answer chipSubmission(String path, String token, String requestId, JsonObject body) {
        Session session = sessionsByToken.get(token);
        if (session == null) return error(403, "Invalid or expired session token.", "invalid_session");
        if (!"NFC".equals(session.currentStep())) return error(400, "The session is not on the chip step.", "wrong_step");
        JsonObject nfc = chipSettings(session);
        String refusal = null;
        if (path.endsWith("/skip/")) {
            if (!nfc.has("allow_skip") || !nfc.get("allow_skip").getAsBoolean()) refusal = "Skipping the chip is not allowed.";
        } else if (path.equals("/v1/kyc/jpki/")) {
            refusal = jpkiRefusal(session, nfc, body);
        } else {
            JsonObject dgs = body == null ? null : object(body, "dgs");
            String dg1 = dgs == null ? null : string(dgs, "DG1");
            if (dg1 == null || string(dgs, "DG2") == null) refusal = "DG1 and DG2 are required.";
            else if (!nfc.has("document_number") || !hexText(dg1).contains(string(nfc, "document_number")))
                refusal = "The chip does not belong to this document.";
        }
        if (requestId != null) {
            session.lastSubmission = new JsonObject();
            session.lastSubmission.addProperty("id", requestId);
            session.lastSubmission.addProperty("outcome", refusal == null ? "accepted" : "rejected");
            session.lastSubmission.addProperty("status_code", refusal == null ? 200 : 400);
        }
        if (refusal != null) return error(400, refusal, "chip_rejected");
        session.stepStatus.put("NFC", "Approved");
        session.jpkiChallenge = null;
        String next = session.currentStep();
        if ("FINISHED".equals(next)) session.status = "Approved";
        JsonObject out = new JsonObject();
        out.addProperty("valid", true);
        out.addProperty("next_step", next);
        return new Answer(200, out);
    }

    /** Why a JPKI upload is refused: another challenge, or a requested certificate missing or unsigned. */
    private static String jpkiRefusal(Session session, JsonObject nfc, JsonObject body) {
        if (body == null || session.jpkiChallenge == null || !session.jpkiChallenge.equals(string(body, "challenge"))) {
            return "The challenge does not match.";
        }
        java.util.Set<String> signed = new java.util.HashSet<>();
        if (body.has("certificates")) {
            for (JsonElement cert : body.getAsJsonArray("certificates")) {
                JsonObject c = cert.getAsJsonObject();
                if (string(c, "certificate") != null && string(c, "signature") != null && !string(c, "signature").isEmpty()) {
                    signed.add(string(c, "type"));
                }
            }
        }
        for (JsonElement type : nfc.has("certificate_types") ? nfc.getAsJsonArray("certificate_types") : new JsonArray()) {
            if (!signed.contains(type.getAsString())) return "Certificate " + type.getAsString() + " is missing.";
        }
        return null;
    }

    private static String hexText(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    // endregion

    // region Investigator

    /** Opens an investigator case (kind "requests" or "decisions") and returns {id, token}. */
    public synchronized String[] addInvestigatorCase(String kind, int maxFiles, int maxTextLength) {
        JsonObject stored = new JsonObject();
        String id = UUID.randomUUID().toString();
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 64; i++) token.append(Character.forDigit(random.nextInt(16), 16));
        stored.addProperty("kind", kind);
        stored.addProperty("token", token.toString());
        stored.addProperty("max_files", maxFiles);
        stored.addProperty("max_text_length", maxTextLength);
        stored.add("messages", new JsonArray());
        investigatorCases.put(id, stored);
        return new String[]{id, token.toString()};
    }

    private Answer investigator(String kind, String id, boolean contest, String method, HttpExchange exchange, byte[] body) {
        JsonObject stored = investigatorCases.get(id);
        String header = "requests".equals(kind) ? "X-Investigator-Request-Token" : "X-Investigator-Decision-Token";
        if (stored == null || !kind.equals(string(stored, "kind"))
                || !string(stored, "token").equals(exchange.getRequestHeaders().getFirst(header))) {
            return error(404, "Not found.", "not_found");
        }
        if ("POST".equals(method)) {
            if (contest != "decisions".equals(kind)) return error(404, "Not found.", "not_found");
            List<String[]> parts = multipartParts(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            String text = null;
            JsonArray attachments = new JsonArray();
            for (String[] part : parts) {
                if ("text".equals(part[0])) text = part[2];
                else if (part[1] != null) {
                    JsonObject file = new JsonObject();
                    file.addProperty("name", part[1]);
                    attachments.add(file);
                }
            }
            if (text != null && text.length() > stored.get("max_text_length").getAsInt()) {
                return fieldError("text", "Ensure this field has no more than " + stored.get("max_text_length") + " characters.");
            }
            if (attachments.size() > stored.get("max_files").getAsInt()) return fieldError("files", "Too many files.");
            if (contest && stored.has("contested_at")) return error(400, "Already contested.", "already_contested");
            JsonObject message = new JsonObject();
            message.addProperty("author", "person");
            message.addProperty("text", text);
            message.add("attachments", attachments);
            message.addProperty("created_at", Instant.now().toString());
            stored.getAsJsonArray("messages").add(message);
            if (contest) stored.addProperty("contested_at", Instant.now().toString());
        }
        return new Answer(200, investigatorPayload(id, stored));
    }

    private static JsonObject investigatorPayload(String id, JsonObject stored) {
        JsonObject out = new JsonObject();
        out.addProperty("language", "en");
        out.addProperty("organization_name", "Examplo");
        out.add("copy", new JsonObject());
        if ("requests".equals(string(stored, "kind"))) {
            // Answered once the person wrote back (the investigator's own messages may come first).
            boolean answered = false;
            for (JsonElement message : stored.getAsJsonArray("messages")) answered |= "person".equals(string(message.getAsJsonObject(), "author"));
            out.addProperty("request_id", id);
            out.addProperty("status", answered ? "answered" : "pending");
            out.addProperty("can_reply", !answered);
            out.add("max_files", stored.get("max_files"));
            out.add("max_text_length", stored.get("max_text_length"));
            out.add("messages", stored.get("messages"));
        } else {
            out.addProperty("decision_id", id);
            out.addProperty("outcome", "declined");
            out.addProperty("automated", true);
            out.addProperty("details_withheld", false);
            JsonObject contest = new JsonObject();
            contest.addProperty("allowed", true);
            if (stored.has("contested_at")) contest.add("contested_at", stored.get("contested_at"));
            contest.add("max_text_length", stored.get("max_text_length"));
            out.add("contest", contest);
        }
        // A case from the settings shows its own page: organization, copy, steps, reasons, ...
        if (stored.has("page")) stored.getAsJsonObject("page").entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return out;
    }

    /** Each part of a multipart/form-data body as {name, file name or null, text}. */
    private static List<String[]> multipartParts(String contentType, byte[] body) {
        List<String[]> out = new ArrayList<>();
        if (contentType == null || !contentType.contains("boundary=")) return out;
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            out.add(new String[]{name.group(1), file.find() ? file.group(1) : null,
                    new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)});
        }
        return out;
    }

    // endregion
}
