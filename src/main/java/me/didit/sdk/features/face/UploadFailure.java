/*
 * Carries an error message string that is a JSON object in the shape of an AxiosError, built by
 * the two Companion factories: transport for timeouts and network failures, http for responses
 * with a status code. Both serialize a LinkedHashMap with the shared Gson instance, so the keys
 * appear in insertion order, and both embed the same CONFIG map naming a POST to
 * /v1/face/analyze/.
 */
package me.didit.sdk.features.face;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

import unnamed.ConstructorMarker;
import unnamed.ErrorCode;
import unnamed.MapFactory;
import unnamed.ToStringFormatter;

public final class UploadFailure {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion((ConstructorMarker) null);
    private static final Gson gson = new Gson();
    private static final LinkedHashMap<String, String> CONFIG = MapFactory.linkedMapOf(new ErrorCode("method", "post"), new ErrorCode("url", "/v1/face/analyze/"));
    private final String errorMessage;

    private UploadFailure(String str) {
        this.errorMessage = str;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public /* synthetic */ UploadFailure(String str, ConstructorMarker marker) {
        this(str);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(ConstructorMarker marker) {
            this();
        }

        public static UploadFailure transport(boolean z) {
            Gson access$getGson$cp = UploadFailure.gson;
            // true gives the timeout text built from 25000 together with code ECONNABORTED; false
            // gives "Network Error" with ERR_NETWORK.
            String str = z ? "timeout of " + 25000 + "ms exceeded" : "Network Error";
            ErrorCode errorCode = new ErrorCode("message", str);
            ErrorCode errorCode2 = new ErrorCode("name", "AxiosError");
            String str2 = z ? "ECONNABORTED" : "ERR_NETWORK";
            LinkedHashMap access$getCONFIG$cp = UploadFailure.CONFIG;
            // Keys come out as message, name, code, config; no status key is written for transport
            // failures.
            String json = access$getGson$cp.toJson((Object) MapFactory.linkedMapOf(errorCode, errorCode2, new ErrorCode("code", str2), new ErrorCode("config", access$getCONFIG$cp)));
            return new UploadFailure(json, (ConstructorMarker) null);
        }

        public static UploadFailure http(int i) {
            Gson access$getGson$cp = UploadFailure.gson;
            String str = ToStringFormatter.concat(i, "Request failed with status code ");
            ErrorCode errorCode = new ErrorCode("message", str);
            ErrorCode errorCode2 = new ErrorCode("name", "AxiosError");
            // Only 400 to 499 count as a bad request: 404 gives ERR_BAD_REQUEST, while 500, 302 or
            // 0 all give ERR_BAD_RESPONSE.
            String str2 = 400 <= i && i < 500 ? "ERR_BAD_REQUEST" : "ERR_BAD_RESPONSE";
            LinkedHashMap access$getCONFIG$cp = UploadFailure.CONFIG;
            String json = access$getGson$cp.toJson((Object) MapFactory.linkedMapOf(errorCode, errorCode2, new ErrorCode("code", str2), new ErrorCode("status", Integer.valueOf(i)), new ErrorCode("config", access$getCONFIG$cp)));
            return new UploadFailure(json, (ConstructorMarker) null);
        }
    }
}
