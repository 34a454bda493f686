package me.didit.sdk.core.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

import unnamed.BitmapIdentityChecker;
import unnamed.EventFlow;
import unnamed.ListFactory;
import unnamed.MutableEventFlow;
import unnamed.OverflowPolicy;
import unnamed.ReadonlyEventFlow;
import unnamed.SharedFlowFactory;
import unnamed.StringSearch;
import unnamed.Unit;
import unnamed.EventSource;

/**
 * OkHttp interceptor on [ApiClient]'s client that broadcasts a refusal when a
 * 403 response says there are not enough credits.
 */
public final class InsufficientCredits implements Interceptor {
    public static final InsufficientCredits INSTANCE;
    public static final int $stable = 8;
    private static final long MAX_BODY_BYTES = 65536;
    private static final String MESSAGE_PREFIX = "You don't have enough credits";

    /** Detected refusals. */
    private static final MutableEventFlow _refusals;
    /** A read-only flow of detected refusals. Collect to react. */
    public static final EventFlow refusals;

    static {
        INSTANCE = new InsufficientCredits();
        _refusals = SharedFlowFactory.mutableSharedFlow(1, 1, OverflowPolicy.DROP_OLDEST);
        // Expose a read-only flow backed by the same mutable flow.
        refusals = new ReadonlyEventFlow((EventSource) _refusals, null);
    }

    private InsufficientCredits() {
    }

    /** A flow of detected 403 "not enough credits" refusals. */
    public final EventFlow getRefusals() {
        return refusals;
    }

    /**
     * Whether a 403 body is an insufficient-credits refusal, either by its
     * `code` or by a message starting with the known prefix.
     */
    public final boolean matches(int statusCode, String body) {
        if (statusCode != 403 || body == null) {
            return false;
        }
        if (BitmapIdentityChecker.areEqual(ApiErrorCodes.INSTANCE.parse(body), "insufficient_credits")) {
            return true;
        }
        JsonObject root;
        try {
            JsonElement parsed = JsonParser.parseString(body);
            root = parsed.getAsJsonObject();
        } catch (Exception e) {
            return false;
        }
        List keys = ListFactory.listOf(new String[]{"detail", "error", "message"});
        String message = null;
        Iterator it = keys.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            JsonElement primitive = root.get((String) it.next());
            if (primitive != null) {
                JsonElement prim = primitive.isJsonPrimitive() ? primitive : null;
                if (prim != null) {
                    String s = prim.getAsString();
                    if (s != null && s.length() != 0) {
                        message = s;
                        break;
                    }
                }
            }
        }
        return message != null && StringSearch.startsWith(message, MESSAGE_PREFIX, false);
    }

    /** Interceptor entry point: passes through, then signals a refusal. */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        chain.getClass();

        Response response = chain.proceed(chain.request());

        if (response.code() == 403 && matches(response.code(), response.peekBody(65536L).string())) {
            // {@code peekBody} (not {@code body}) so the response stays consumable.
            _refusals.tryEmit(Unit.INSTANCE);
        }
        return response;
    }
}
