/*
 * Provides two static helpers: one turns the challenge string of a JSON options object into raw
 * bytes, and one builds an arrow-back vector icon on first use and keeps it in a static field for
 * reuse.
 */
package unnamed;

import android.util.Base64;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AuthHelpers {

    public static ImageVectorHolder cachedArrowBack;

    /**
     * Reads the challenge with an empty-string fallback, so a missing key and an empty value both
     * end in the same JSONException before any decoding.
     */
    public static byte[] decodeChallenge(JSONObject options) throws JSONException {
        LinkedHashMap defaults = StaticMapHolder.defaults;
        String challengeB64 = options.optString("challenge", "");
        if (challengeB64.length() == 0)
            throw new JSONException("Challenge not found in request or is unexpectedly empty");
        // Decodes as URL-safe Base64 with no line wraps and no padding expected; malformed input
        // makes Base64.decode throw IllegalArgumentException.
        byte[] challengeBytes = Base64.decode(challengeB64, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return challengeBytes;
    }

    public static final ImageVectorHolder arrowBackIcon() {
        // Returns the cached icon when present, so the path below is built only on a call that
        // finds the field null.
        ImageVectorHolder cached = AuthHelpers.cachedArrowBack;
        if (cached != null) {
            return cached;
        }

        VectorBuilder builder = new VectorBuilder(
                "AutoMirrored.Filled.ArrowBack",
                24.0f, 24.0f, 24.0f, 24.0f,
                0L, 0, true, 0x60
        );
        int defaultFillType = VectorDefaults.defaultFillType;
        BrushHolder brush = new BrushHolder(IconBrushDefaults.defaultBrush);
        PathBuilder path = new PathBuilder((byte) 3);
        ArrayList nodes = (ArrayList) path.nodes;
        path.moveTo(20.0f, 11.0f);
        nodes.add(new PathNode(7.83f));
        path.relativeLineTo(5.59f, -5.59f);
        path.quadTo(12.0f, 4.0f);
        path.relativeLineTo(-8.0f, 8.0f);
        path.relativeLineTo(8.0f, 8.0f);
        path.relativeLineTo(1.41f, -1.41f);
        path.quadTo(7.83f, 13.0f);
        nodes.add(new PathNode(20.0f));
        path.horizontalLineTo(-2.0f);
        path.close();
        VectorBuilder.addPath(builder, nodes, brush);
        ImageVectorHolder icon = builder.build();
        AuthHelpers.cachedArrowBack = icon;
        return icon;
    }
}
