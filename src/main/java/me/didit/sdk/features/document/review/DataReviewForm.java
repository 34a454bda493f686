/*
 * Turns extracted document data into editable form values, picks which fields to show, and builds
 * an update payload from the user's edits. initialValues produces the starting map, keyed by the
 * scalar field names plus extra fields under the extra_fields. prefix. shownFields and payload
 * read maps with those keys, and payload compares the current map against the starting one through
 * isChanged. fieldErrors separately turns a JSON error body into per-field messages, and
 * formatFieldValue renders a JSON value as text.
 */
package me.didit.sdk.features.document.review;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.didit.sdk.models.DocumentDataReviewExtracted;

import unnamed.SetFactory;
import unnamed.StringUtils;
import unnamed.BitmapIdentityChecker;
import unnamed.MapFactory;
import unnamed.ThrowableWrapper;
import unnamed.ListFactory;
import unnamed.EmptyMap;
import unnamed.CollectionUtils;
import unnamed.ElementFormatter;
import unnamed.StringPrefixes;
import unnamed.ErrorCode;
import unnamed.MessageFormatter;

public final class DataReviewForm {
    /**
     * Marks the keys of non-scalar fields in the form maps; the methods below repeat this text
     * literally, so both must stay identical.
     */
    public static final String EXTRA_PREFIX = "extra_fields.";
    public static final DataReviewForm INSTANCE = new DataReviewForm();
    /**
     * This order sets the display order in shownFields and the order of the scalar part of
     * initialValues; fieldErrors keeps only these keys.
     */
    private static final List<String> SCALAR_FIELDS = ElementFormatter.listOf(new String[]{"first_name", "middle_name", "last_name", "date_of_birth", "gender", "nationality", "marital_status", "place_of_birth", "address", "document_number", "personal_number", "tax_number", "date_of_issue", "expiration_date"});
    /**
     * shownFields lists these even when their value is empty.
     */
    private static final Set<String> CORE_FIELDS = SetFactory.setOf(new String[]{"first_name", "last_name", "date_of_birth", "document_number", "expiration_date"});
    private static final Set<String> DATE_FIELDS = SetFactory.setOf(new String[]{"date_of_birth", "date_of_issue", "expiration_date"});
    private static final List<String> GENDER_OPTIONS = ElementFormatter.listOf(new String[]{"M", "F"});
    private static final List<String> MARITAL_OPTIONS = ElementFormatter.listOf(new String[]{"SINGLE", "MARRIED", "DIVORCED", "WIDOWED"});
    /**
     * Values that mean no choice was made; initialValues blanks them so the form starts without a
     * selection.
     */
    private static final Map<String, String> UNSELECTED = MapFactory.mapOf(new ErrorCode("gender", "U"), new ErrorCode("marital_status", "UNKNOWN"));
    public static final int $stable = 8;

    private DataReviewForm() {
    }

    public static CharSequence formatFieldValue$default(JsonElement jsonElement) {
        return formatFieldValue(jsonElement);
    }

    /**
     * Reads a JSON object of field errors and keeps one message per scalar field, for example
     * {"last_name":"Invalid","foo":"x"} gives {last_name=Invalid}.
     */
    public static Map<String, String> fieldErrors(String rawJson) {
        Object result;
        String str;
        try {
            result = JsonParser.parseString(rawJson == null ? "" : rawJson);
        } catch (Throwable th) {
            result = new ThrowableWrapper(th);
        }
        // A parse failure is kept as a wrapper and turned into null here, so null, unparseable or
        // non-object input returns an empty map instead of throwing.
        JsonElement root = (JsonElement) (result instanceof ThrowableWrapper ? null : result);
        if (root == null || !root.isJsonObject()) {
            return EmptyMap.INSTANCE;
        }
        Set<Map.Entry<String, JsonElement>> entrySet = root.getAsJsonObject().entrySet();
        ArrayList arrayList = new ArrayList();
        for (Object obj : entrySet) {
            Map.Entry entry = (Map.Entry) obj;
            if (SCALAR_FIELDS.contains(entry.getKey())) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            Map.Entry entry2 = (Map.Entry) obj2;
            String key = (String) entry2.getKey();
            JsonElement jsonElement = (JsonElement) entry2.getValue();
            // An array of messages is joined with ", " into one string; a nested object or JSON
            // null yields no message and the key is dropped.
            if (jsonElement.isJsonArray()) {
                JsonArray asJsonArray = jsonElement.getAsJsonArray();
                str = CollectionUtils.joinToString(asJsonArray, ", ", null, null, new StringPrefixes((byte) 14), 30);
            } else if (jsonElement.isJsonPrimitive()) {
                str = jsonElement.getAsString();
            } else {
                str = null;
            }
            // Blank messages are dropped
            ErrorCode pair = str != null && !StringUtils.isBlank(str) ? new ErrorCode(key, str) : null;
            if (pair != null) {
                arrayList2.add(pair);
            }
        }
        return MapFactory.toMap(arrayList2);
    }

    public final Set<String> getCORE_FIELDS() {
        return CORE_FIELDS;
    }

    public final Set<String> getDATE_FIELDS() {
        return DATE_FIELDS;
    }

    public final List<String> getGENDER_OPTIONS() {
        return GENDER_OPTIONS;
    }

    public final List<String> getMARITAL_OPTIONS() {
        return MARITAL_OPTIONS;
    }

    public final List<String> getSCALAR_FIELDS() {
        return SCALAR_FIELDS;
    }

    public final Map<String, String> initialValues(DocumentDataReviewExtracted extracted) {
        List<DocumentDataReviewExtracted.Field> fields = extracted.getFields();
        int capacity = MapFactory.mapCapacity(ElementFormatter.collectionSizeOrDefault(fields));
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (DocumentDataReviewExtracted.Field field : fields) {
            // If a name appears twice, the later value wins.
            linkedHashMap.put(field.getName(), field.getValue());
        }
        List<String> list = SCALAR_FIELDS;
        int scalarCapacity = MapFactory.mapCapacity(ElementFormatter.collectionSizeOrDefault(list));
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(scalarCapacity < 16 ? 16 : scalarCapacity);
        for (Object obj : list) {
            String str = (String) obj;
            // Missing scalar fields read as "" so the placeholder check never sees null; e.g.
            // gender "U" ends up "" while "M" is kept, and every one of the fourteen scalar keys
            // gets an entry.
            String str2 = (String) linkedHashMap.get(str);
            if (str2 == null) {
                str2 = "";
            }
            // "Unselected" placeholder values start out empty
            linkedHashMap2.put(obj, str2.equals(UNSELECTED.get(str)) ? "" : str2);
        }
        // Fields outside the scalar list become extra fields, copied as extracted without the ""
        // default.
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        for (Object obj2 : linkedHashMap.entrySet()) {
            Map.Entry entry = (Map.Entry) obj2;
            if (!SCALAR_FIELDS.contains(entry.getKey())) {
                linkedHashMap3.put(entry.getKey(), entry.getValue());
            }
        }
        LinkedHashMap linkedHashMap4 = new LinkedHashMap(MapFactory.mapCapacity(linkedHashMap3.size()));
        for (Object obj3 : linkedHashMap3.entrySet()) {
            Map.Entry entry = (Map.Entry) obj3;
            linkedHashMap4.put(MessageFormatter.withPrefix(entry.getKey(), "extra_fields."), entry.getValue());
        }
        // The merged map is the starting state that isChanged and payload compare against.
        return MapFactory.plus(linkedHashMap2, linkedHashMap4);
    }

    /**
     * Compares trimmed values and treats a missing key as "", so " Ann " against "Ann" counts as
     * unchanged; swapping the two maps gives the same answer.
     */
    public final boolean isChanged(String field, Map<String, String> initial, Map<String, String> current) {
        String str = initial.get(field);
        if (str == null) {
            str = "";
        }
        String obj = StringUtils.trim(str).toString();
        String str2 = current.get(field);
        return !BitmapIdentityChecker.areEqual(obj, StringUtils.trim(str2 == null ? "" : str2).toString());
    }

    /**
     * Sends only changed fields, walking the keys of current, so a key found only in initial is
     * never sent. Example: current {first_name=" Jo", last_name=""} against initial
     * {first_name="Jo", last_name="Doe"} gives {last_name=null}.
     */
    public final Map<String, Object> payload(Map<String, String> current, Map<String, String> initial) {
        Map linkedHashMap = new LinkedHashMap();
        Map linkedHashMap2 = new LinkedHashMap();
        ArrayList arrayList = new ArrayList();
        for (Object obj : current.keySet()) {
            String str = (String) obj;
            if (INSTANCE.isChanged(str, current, initial)) {
                arrayList.add(obj);
            }
        }
        for (Object obj2 : arrayList) {
            String str2 = (String) obj2;
            String str3 = current.get(str2);
            if (str3 == null) {
                str3 = "";
            }
            String obj3 = StringUtils.trim(str3).toString();
            // A field cleared to blank is sent as null rather than as an empty string.
            if (obj3.length() == 0) {
                obj3 = null;
            }
            // Extra fields go into a nested map with the prefix removed, so
            // extra_fields.eye_color=blue is sent as extra_fields={eye_color=blue}.
            if (ListFactory.startsWith(str2, "extra_fields.", false)) {
                linkedHashMap2.put(StringUtils.removePrefix(str2, "extra_fields."), obj3);
            } else {
                linkedHashMap.put(str2, obj3);
            }
        }
        // The nested entry is added only when at least one extra field changed.
        if (!linkedHashMap2.isEmpty()) {
            linkedHashMap.put("extra_fields", linkedHashMap2);
        }
        return linkedHashMap;
    }

    /**
     * Returns the scalar fields to show in SCALAR_FIELDS order, followed by every extra-field key
     * in the iteration order of current.
     */
    public final List<String> shownFields(Map<String, String> current) {
        List<String> list = SCALAR_FIELDS;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            String str = (String) obj;
            String str2 = current.get(str);
            if (str2 == null) {
                str2 = "";
            }
            // Any text counts, even spaces only, and core fields always show; an empty middle_name
            // is hidden while an empty first_name stays.
            if (str2.length() > 0 || CORE_FIELDS.contains(str)) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : current.keySet()) {
            if (ListFactory.startsWith((String) obj2, "extra_fields.", false)) {
                arrayList2.add(obj2);
            }
        }
        return CollectionUtils.plus(arrayList, arrayList2);
    }

    /**
     * Primitives give their plain value, so a JSON string loses its quotes; arrays, objects and
     * JSON null come out as JSON text.
     */
    private static final CharSequence formatFieldValue(JsonElement jsonElement) {
        String str2;
        if (jsonElement.isJsonPrimitive()) {
            str2 = jsonElement.getAsString();
        } else {
            str2 = jsonElement.toString();
        }
        return str2;
    }
}
