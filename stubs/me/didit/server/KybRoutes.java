// Stands for the company (KYB) routes of the verification API beyond search and select, which are not reachable
// here: part of the local VerificationServer. The settings' kyb_registry is the company registry. The confirmed
// company (submit/) passes the registry step, and its registry status decides the company AML check (an active
// company passes, another is declined); documents/ takes the registry's document groups one upload at a time
// (PDF, JPEG or PNG); key-people/ takes the people who run or own the company, at least one named, and keeps their names.
package me.didit.server;

import static me.didit.server.VerificationServer.error;
import static me.didit.server.VerificationServer.fieldError;
import static me.didit.server.VerificationServer.object;
import static me.didit.server.VerificationServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class KybRoutes {
    /** The document groups a company hands in. */
    static final List<String> DOCUMENT_GROUPS = List.of("LEGAL_PRESENCE", "OWNERSHIP_STRUCTURE");

    private final Map<VerificationServer.Session, JsonObject> searches = new LinkedHashMap<>();
    private final Map<VerificationServer.Session, Set<String>> uploaded = new LinkedHashMap<>();

    /** Keeps a session's last search answer for search/status/. */
    void searched(VerificationServer.Session session, JsonObject answer) {
        searches.put(session, answer);
    }

    /** The answer of a KYB route other than search/ and select/, or null when none matches. */
    VerificationServer.Answer route(VerificationServer.Session session, JsonObject registry, String method, String path,
                Map<String, String> query, JsonObject json, String contentType, byte[] body) {
        if ("GET".equals(method) && path.equals("/v1/kyb/search/status/")) {
            JsonObject last = searches.get(session);
            return last == null ? error(404, "No search was made.", "kyb_search_not_found") : new VerificationServer.Answer(200, last);
        }
        if ("GET".equals(method) && path.equals("/v1/kyb/company-types/")) return companyTypes(registry, query.get("country_code"));
        if (!"POST".equals(method)) return null;
        switch (path) {
            case "/v1/kyb/submit/": return submit(session, registry, json);
            case "/v1/kyb/documents/": return documents(session, query.get("node_id"), contentType, body);
            case "/v1/kyb/key-people/": return keyPeople(session, json);
            default: return null;
        }
    }

    /** The company types the registry holds for a country. */
    private static VerificationServer.Answer companyTypes(JsonObject registry, String country) {
        Set<String> types = new LinkedHashSet<>();
        if (registry != null && country != null && registry.has(country.toUpperCase(Locale.ROOT))) {
            for (JsonElement company : registry.getAsJsonArray(country.toUpperCase(Locale.ROOT))) {
                types.add(string(company.getAsJsonObject(), "type"));
            }
        }
        JsonArray options = new JsonArray();
        for (String type : types) {
            JsonObject option = new JsonObject();
            option.addProperty("code", type.toLowerCase(Locale.ROOT).replace(' ', '_'));
            option.addProperty("label", type);
            options.add(option);
        }
        JsonObject out = new JsonObject();
        out.add("options", options);
        return new VerificationServer.Answer(200, out);
    }

    /**
     * The confirmed company: found in the registry by its registration number (or name) in its
     * country, it passes the registry step, and the company AML check follows from its registry
     * status; a company the registry lacks is entered by hand and passes both.
     */
    private VerificationServer.Answer submit(VerificationServer.Session session, JsonObject registry, JsonObject json) {
        JsonObject data = json == null ? null : object(json, "company_data");
        String name = data == null ? null : string(data, "company_name");
        if (name == null || name.isBlank()) return fieldError("company_name", "This field is required.");
        JsonObject found = null;
        String country = string(data, "country_code");
        if (registry != null && country != null && registry.has(country.toUpperCase(Locale.ROOT))) {
            for (JsonElement entry : registry.getAsJsonArray(country.toUpperCase(Locale.ROOT))) {
                JsonObject company = entry.getAsJsonObject();
                String number = string(data, "registration_number");
                if (number != null ? number.equals(string(company, "registration_number")) : name.equalsIgnoreCase(string(company, "name"))) {
                    found = company;
                }
            }
        }
        session.stepStatus.put("KYB_REGISTRY", "Approved");
        if (session.steps.contains("KYB_COMPANY_AML")) {
            boolean active = found == null || "active".equals(string(found, "status"));
            session.stepStatus.put("KYB_COMPANY_AML", active ? "Approved" : "Declined");
            if (!active) {
                session.status = "Declined";
                session.declinedAt = Instant.now();
                return next(session, "FINISHED");
            }
        }
        return next(session, null);
    }

    /** One upload of the document group named by node_id: each file must be a PDF, JPEG or PNG. */
    private VerificationServer.Answer documents(VerificationServer.Session session, String nodeId, String contentType, byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String name = nodeId != null ? nodeId : DOCUMENT_GROUPS.stream()
                .filter(g -> !uploaded.computeIfAbsent(session, s -> new LinkedHashSet<>()).contains(g)).findFirst().orElse(null);
        if (name == null || !DOCUMENT_GROUPS.contains(name)) return fieldError("node_id", "No such document group.");
        Matcher file = Pattern.compile("name=\"documents\"; filename=\"[^\"]*\"\r\n(?:[^\r\n]+\r\n)*\r\n(.{4})", Pattern.DOTALL).matcher(text);
        if (contentType == null || !file.find()) return fieldError("documents", "This field is required.");
        do {
            String start = file.group(1);
            if (!start.startsWith("%PDF") && !start.startsWith("\u00ff\u00d8") && !start.startsWith("\u0089PNG")) {
                JsonObject answer = new JsonObject();
                answer.addProperty("reason", "KYB_DOCUMENT_UNREADABLE");
                JsonObject out = new JsonObject();
                out.addProperty("detail", "The document could not be read.");
                out.addProperty("code", "KYB_DOCUMENT_UNREADABLE");
                out.add("document_answer", answer);
                return new VerificationServer.Answer(400, out);
            }
        } while (file.find());
        Set<String> done = uploaded.computeIfAbsent(session, s -> new LinkedHashSet<>());
        done.add(name);
        JsonObject groups = new JsonObject();
        for (String g : DOCUMENT_GROUPS) {
            JsonObject counts = new JsonObject();
            counts.addProperty("total", done.contains(g) ? 1 : 0);
            counts.addProperty("approved", done.contains(g) ? 1 : 0);
            counts.addProperty("pending", 0);
            counts.addProperty("other", 0);
            groups.add(g, counts);
        }
        if (done.containsAll(DOCUMENT_GROUPS)) session.stepStatus.put("KYB_DOCUMENTS", "Approved");
        JsonObject out = next(session, null).body;
        out.add("document_groups", groups);
        JsonArray required = new JsonArray();
        DOCUMENT_GROUPS.forEach(required::add);
        out.add("required_document_groups", required);
        return new VerificationServer.Answer(200, out);
    }

    /** The company's key people: at least one, each with a name (a person's or a company's); their names are kept. */
    private VerificationServer.Answer keyPeople(VerificationServer.Session session, JsonObject json) {
        JsonArray parties = json == null || !json.has("parties") ? new JsonArray() : json.getAsJsonArray("parties");
        if (parties.isEmpty()) return fieldError("parties", "At least one key person is required.");
        List<String> names = new ArrayList<>();
        for (JsonElement party : parties) {
            JsonObject p = party.getAsJsonObject();
            String name = string(p, "full_name") != null ? string(p, "full_name") : string(p, "first_name");
            if (name == null) name = string(p, "company_name");
            if (name == null || name.isBlank()) return fieldError("parties", "Each key person needs a name.");
            names.add(name);
        }
        session.keyPeople.clear();
        session.keyPeople.addAll(names);
        session.stepStatus.put("KYB_KEY_PEOPLE", "Approved");
        return next(session, null);
    }

    /** The session's next step (or the given one), as the KYB posts answer it. */
    private VerificationServer.Answer next(VerificationServer.Session session, String step) {
        if ("FINISHED".equals(session.currentStep()) && !"Declined".equals(session.status)) session.status = "Approved";
        JsonObject out = new JsonObject();
        out.addProperty("valid", true);
        out.addProperty("next_step", step != null ? step : session.currentStep());
        addStep(session, null, out);
        return new VerificationServer.Answer(200, out);
    }

    /** The KYB fields of the current step: the registry's countries, or the document groups to hand in. */
    void addStep(VerificationServer.Session session, JsonObject registry, JsonObject out) {
        if ("KYB_REGISTRY".equals(session.currentStep()) && registry != null) {
            JsonArray countries = new JsonArray();
            registry.keySet().forEach(countries::add);
            out.add("kyb_registry_enabled_countries", countries);
        }
        if (!"KYB_DOCUMENTS".equals(session.currentStep())) return;
        JsonArray required = new JsonArray();
        DOCUMENT_GROUPS.forEach(required::add);
        out.add("kyb_required_document_groups", required);
    }
}
