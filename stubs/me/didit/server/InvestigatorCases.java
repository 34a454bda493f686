// Part of the verification server stand-in (see VerificationServer): the investigator cases its
// settings hold, each a request or a decision that a link (id and token) opens.
package me.didit.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class InvestigatorCases {
    private InvestigatorCases() {
    }

    /**
     * Opens each case of the settings' investigator_cases: its kind ("requests" or "decisions"), id
     * and token, the reply limits (max_files, max_text_length), the messages so far and the page's
     * own fields (page: organization, copy, the steps asked for, the decision's reasons, ...).
     */
    static void load(JsonObject settings, Map<String, JsonObject> cases) {
        if (!settings.has("investigator_cases")) return;
        for (JsonElement entry : settings.getAsJsonArray("investigator_cases")) {
            JsonObject stored = entry.getAsJsonObject().deepCopy();
            if (!stored.has("messages")) stored.add("messages", new JsonArray());
            cases.put(stored.remove("id").getAsString(), stored);
        }
    }
}
