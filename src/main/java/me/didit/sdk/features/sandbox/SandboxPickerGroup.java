/*
 * Lists the groups under which sandbox scenarios are sorted in the picker. Each constant pairs a
 * lookup key with a string resource used as its heading. The of method maps a key back to a
 * constant by scanning the entries in declaration order.
 */
package me.didit.sdk.features.sandbox;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import me.didit.sdk.R;

import unnamed.bg2;
import unnamed.nj6;
import unnamed.th1;

public enum SandboxPickerGroup {
    ID_DOCUMENT("id_document", R.string.sandbox_group_id_document),
    SELFIE("selfie", R.string.flow_step_selfie),
    PHONE_EMAIL("phone_email", R.string.sandbox_group_phone_email),
    ADDRESS("address", R.string.flow_step_address),
    QUESTIONNAIRE("questionnaire", R.string.flow_step_form),
    DATABASE("database", R.string.sandbox_group_database),
    AML("aml", R.string.sandbox_group_aml),
    BANK("bank", R.string.flow_step_bank),
    LOCATION("location", R.string.flow_step_location),
    SIGNATURE("signature", R.string.flow_step_signature),
    COMPANY("company", R.string.flow_step_company),
    OTHER("other", R.string.sandbox_group_other);

    /**
     * Built from values(), so its order matches the declaration order above.
     */
    private static final th1 ENTRIES = nj6.b(values());
    public static final Companion Companion = new Companion(null);

    public static SandboxPickerGroup of(String str) { return Companion.of(str); }
    private final int heading;
    private final String key;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        // Unknown keys fall back to OTHER
        public final SandboxPickerGroup of(String str) {
            // Returns the first constant whose key equals str under bg2.a. The scan over the
            // twelve constants is linear; for example, "bank" stops at BANK, the eighth entry.
            Object next;
            Iterator it = SandboxPickerGroup.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                if (bg2.a(((SandboxPickerGroup) next).getKey(), str)) {
                    break;
                }
            }
            SandboxPickerGroup sandboxPickerGroup = (SandboxPickerGroup) next;
            // A key such as "passport" matches no entry, so next stays null and OTHER is returned;
            // callers never receive null.
            return sandboxPickerGroup == null ? SandboxPickerGroup.OTHER : sandboxPickerGroup;
        }
    }

    SandboxPickerGroup(String str, int i) {
        this.key = str;
        this.heading = i;
    }

    public static th1 getEntries() {
        return ENTRIES;
    }

    public final int getHeading() {
        return this.heading;
    }

    public final String getKey() {
        return this.key;
    }
}
