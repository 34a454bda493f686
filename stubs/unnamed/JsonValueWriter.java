// Stands for com.google.firebase.encoders.json.JsonValueObjectEncoderContext: writes a value as
// JSON (here through Gson, the encoders being Firebase's).
package unnamed;

import android.util.JsonWriter;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Ignores the given encoders and ignoreNulls, unlike Firebase's encoder; add writes each value
 * through Gson.
 */
public final class JsonValueWriter {
    public final JsonWriter jsonWriter;
    private final Writer writer;

    public JsonValueWriter(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder,
            boolean ignoreNulls) {
        this.writer = writer;
        this.jsonWriter = new JsonWriter(writer);
    }

    public JsonValueWriter add(Object value) throws IOException {
        writer.write(new Gson().toJson(value));
        return this;
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
