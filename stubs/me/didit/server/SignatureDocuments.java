// Part of the verification server stand-in (VerificationServer): the signature step's documents.
// Each document's file is a PDF made from its settings (its title, and as many pages as it has);
// each session keeps what its signer did to a document: the consent, and the values of its fields.
package me.didit.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

final class SignatureDocuments {
    /** For each session: by document id, its consent time and its fields' values (consented_at, values). */
    private static final Map<VerificationServer.Session, Map<String, JsonObject>> SIGNED = new WeakHashMap<>();

    private SignatureDocuments() {
    }

    /** The document of the step's settings with this id, or null. */
    static JsonObject find(JsonObject config, String id) {
        for (JsonElement document : config.getAsJsonArray("documents")) {
            if (id.equals(document.getAsJsonObject().get("id").getAsString())) {
                return document.getAsJsonObject();
            }
        }
        return null;
    }

    /** The document's file: its pages (A4), the first headed by its title, each with its number. */
    static byte[] pdf(JsonObject document) {
        int pages = document.has("pages") ? document.get("pages").getAsInt() : 1;
        try (PDDocument pdf = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int i = 1; i <= pages; i++) {
                PDPage page = new PDPage(PDRectangle.A4);
                pdf.addPage(page);
                try (PDPageContentStream text = new PDPageContentStream(pdf, page)) {
                    text.beginText();
                    text.newLineAtOffset(72, 760);
                    if (i == 1) {
                        text.setFont(PDType1Font.HELVETICA_BOLD, 20);
                        text.showText(document.get("title").getAsString());
                        text.newLineAtOffset(0, -28);
                    }
                    text.setFont(PDType1Font.HELVETICA, 12);
                    text.showText("Page " + i + " of " + pages);
                    text.endText();
                }
            }
            pdf.save(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The signer agreed to the document. */
    static void consent(VerificationServer.Session session, String id) {
        state(session, id).addProperty("consented_at", Instant.now().toString());
    }

    /**
     * Keeps the values sent for the document's fields ({field_id, value} each; a null value clears
     * the field); answers the ids sent that the document has no field for.
     */
    static List<String> fill(VerificationServer.Session session, JsonObject document, JsonArray values) {
        List<String> unknown = new ArrayList<>();
        JsonObject kept = state(session, document.get("id").getAsString()).getAsJsonObject("values");
        for (JsonElement element : values) {
            JsonObject value = element.getAsJsonObject();
            String id = value.get("field_id").getAsString();
            if (field(document, id) == null) {
                unknown.add(id);
            } else if (value.get("value") == null || value.get("value").isJsonNull()) {
                kept.remove(id);
            } else {
                kept.add(id, value.get("value"));
            }
        }
        return unknown;
    }

    /** The step's documents as the session holds them: consented ones with their time, fields with their values. */
    static JsonArray documents(VerificationServer.Session session, JsonArray configured) {
        JsonArray out = configured.deepCopy();
        for (JsonElement element : out) {
            JsonObject document = element.getAsJsonObject();
            JsonObject held = state(session, document.get("id").getAsString());
            if (held.has("consented_at")) {
                document.add("consented_at", held.get("consented_at"));
            }
            if (document.has("fields")) {
                for (JsonElement field : document.getAsJsonArray("fields")) {
                    JsonObject value = held.getAsJsonObject("values");
                    String id = field.getAsJsonObject().get("id").getAsString();
                    if (value.has(id)) {
                        field.getAsJsonObject().add("value", value.get(id));
                    }
                }
            }
        }
        return out;
    }

    /** The ids of the required fields (marks are required unless told otherwise) still without a value. */
    static List<String> missing(VerificationServer.Session session, JsonArray configured) {
        List<String> missing = new ArrayList<>();
        for (JsonElement element : documents(session, configured)) {
            JsonObject document = element.getAsJsonObject();
            if (!document.has("fields")) {
                continue;
            }
            for (JsonElement f : document.getAsJsonArray("fields")) {
                JsonObject field = f.getAsJsonObject();
                String type = field.get("type").getAsString();
                boolean required = field.has("required") ? field.get("required").getAsBoolean()
                        : type.equals("signature") || type.equals("initials");
                if (required && !field.has("value")) {
                    missing.add(field.get("id").getAsString());
                }
            }
        }
        return missing;
    }

    private static JsonObject field(JsonObject document, String id) {
        if (document.has("fields")) {
            for (JsonElement field : document.getAsJsonArray("fields")) {
                if (id.equals(field.getAsJsonObject().get("id").getAsString())) {
                    return field.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject state(VerificationServer.Session session, String id) {
        synchronized (SIGNED) {
            return SIGNED.computeIfAbsent(session, s -> new LinkedHashMap<>()).computeIfAbsent(id, d -> {
                JsonObject held = new JsonObject();
                held.add("values", new JsonObject());
                return held;
            });
        }
    }
}
