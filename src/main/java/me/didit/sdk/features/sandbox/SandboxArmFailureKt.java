/*
 * Decides whether a sandbox scenario may be armed, and classifies a failed arming call from its
 * HTTP status and response body. The body is read as JSON to pull out a reason text.
 * Classification uses that reason both to detect the already-started case and to report it back.
 */
package me.didit.sdk.features.sandbox;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Iterator;

import me.didit.sdk.models.SessionStatus;

import unnamed.am4;
import unnamed.mv3;
import unnamed.nv3;
import unnamed.oj0;

public final class SandboxArmFailureKt {
    private static final mv3 ALREADY_STARTED_MESSAGE = new mv3("scenario can only be armed before the verification starts", nv3.IGNORE_CASE);
    private static final int MAX_REASON_LENGTH = 240;

    /**
     * Returns true only for a sandbox session whose status is NOT_STARTED or RESUBMITTED; any
     * other status, including null, gives false.
     */
    public static final boolean canArmSandboxScenario(boolean isSandbox, SessionStatus sessionStatus) {
        return isSandbox && (sessionStatus == SessionStatus.NOT_STARTED || sessionStatus == SessionStatus.RESUBMITTED);
    }

    /**
     * A 400 whose reason contains the already-started phrase, in any letter case and anywhere in
     * the text, gives a flag of true. Any 403 gives false with the reason, which may be null.
     * Every other case gives false and no reason, including a null status or a 400 with a
     * different reason.
     */
    public static final SandboxArmFailure classifySandboxArmFailure(Integer num, String str) {
        String strReadReason = readReason(str);
        if (num != null && num.intValue() == 400 && strReadReason != null && ALREADY_STARTED_MESSAGE.a.matcher(strReadReason).find()) {
            return new SandboxArmFailure(true, strReadReason);
        }
        if (num != null && num.intValue() == 403) {
            return new SandboxArmFailure(false, strReadReason);
        }
        return new SandboxArmFailure(false, null);
    }

    private static final String readReason(String str) {
        if (str == null || am4.G(str)) {
            return null;
        }
        JsonElement jsonElementParseString;
        try {
            jsonElementParseString = JsonParser.parseString(str);
        } catch (Exception unused) {
            return null;
        }
        if (!jsonElementParseString.isJsonObject()) {
            return null;
        }
        JsonObject asJsonObject = jsonElementParseString.getAsJsonObject();
        String str2 = null;
        // The first string field among "detail" and "message" wins
        Iterator it = oj0.j(new String[]{"detail", "message"}).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            JsonElement jsonElement = asJsonObject.get((String) it.next());
            if (jsonElement != null && jsonElement.isJsonPrimitive() && jsonElement.getAsJsonPrimitive().isString()) {
                str2 = jsonElement.getAsString();
                if (str2 != null) {
                    break;
                }
            }
        }
        if (str2 != null) {
            if (am4.G(str2)) {
                str2 = null;
            }
            if (str2 != null) {
                // A reason that am4.G accepts is dropped; otherwise it is passed to am4.Y together
                // with MAX_REASON_LENGTH, which is 240.
                return am4.Y(MAX_REASON_LENGTH, str2);
            }
        }
        return null;
    }
}
