package me.didit.sdk.features.face.capture;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

import unnamed.EnterManuallyClick;
import unnamed.ToStringFormatter;

// Builds Gson JSON trees from plain values (null, booleans, strings, numbers, maps and
// iterables), keeping explicit nulls, and wraps them so they are written with those nulls.
public final class JsJson {

    public static final JsJson INSTANCE = new JsJson();

    private JsJson() {}

    // Converts a value into a JsonElement: null → JsonNull, integral numbers → long,
    // other numbers through [number], maps → objects, iterables → arrays.
    public JsonElement element(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        if (value instanceof String) return new JsonPrimitive((String) value);
        // Integral boxed types keep their exact long value, which a double would lose above 2^53.
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte)
            return new JsonPrimitive(((Number) value).longValue());
        // Float, Double and any other Number go through double.
        if (value instanceof Number) return number(((Number) value).doubleValue());
        if (value instanceof Map) {
            JsonObject obj = new JsonObject();
            for (Object o : ((Map<?, ?>) value).entrySet()) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
                Object k = entry.getKey();
                Object v = entry.getValue();
                // Keys are stringified, so a null key becomes "null". Keys that stringify alike
                // collapse, and the later entry wins.
                obj.add(String.valueOf(k), element(v));
            }
            return obj;
        }
        if (value instanceof Iterable) {
            JsonArray arr = new JsonArray();
            for (Object o : (Iterable<?>) value) {
                arr.add(element(o));
            }
            return arr;
        }
        // Any other type is reported through fail, with the value in the message.
        EnterManuallyClick.fail(ToStringFormatter.withPrefix(value, "Not a JSON value: "));
        return null;
    }

    // A double as a JSON number, or JsonNull when it has no JSON number form.
    private JsonElement number(double n) {
        // A null from jsonNumber becomes JsonNull rather than an error.
        Number num = JsMathKt.jsonNumber(n);
        if (num != null) {
            return new JsonPrimitive(num);
        } else {
            return JsonNull.INSTANCE;
        }
    }

    // Wraps a value's JSON tree so it is serialized with explicit nulls.
    public ExplicitNulls wire(Object value) {
        return new ExplicitNulls(element(value));
    }

    // A JSON tree written through [Adapter], which keeps null fields.
    @JsonAdapter(ExplicitNulls.Adapter.class)
    public static final class ExplicitNulls {

        private final JsonElement element;

        public ExplicitNulls(JsonElement element) {
            this.element = element;
        }

        public JsonElement getElement() {
            return element;
        }

        // Writes the raw JSON tree with a serializeNulls Gson; reads any JSON back as a tree.
        public static final class Adapter extends TypeAdapter<ExplicitNulls> {

            /**
             * serializeNulls makes JsonNull object members get written. Gson omits them by
             * default.
             */
            private final Gson gson = new GsonBuilder().serializeNulls().create();

            @Override
            public void write(JsonWriter out, ExplicitNulls value) throws IOException {
                if (value == null) {
                    // A null wrapper is written as a JSON null.
                    out.nullValue();
                } else {
                    gson.toJson(value.getElement(), out);
                }
            }

            @Override
            public ExplicitNulls read(JsonReader in) {
                Object obj = gson.fromJson(in, JsonElement.class);
                JsonElement element = (JsonElement) obj;
                return new ExplicitNulls(element);
            }
        }
    }
}
