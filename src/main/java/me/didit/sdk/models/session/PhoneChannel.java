/*
 * Lists the phone messaging channels, each with the JSON value it is read from, a display label,
 * an icon name and an icon colour. Gson maps JSON through the @SerializedName annotations, while
 * from resolves a raw string by scanning the entries and comparing each value with
 * TextMatcher.matches. The icon getters switch over every constant, so a new constant needs a case
 * in each of them.
 */
package me.didit.sdk.models.session;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;

import unnamed.DefaultArgsMarker;
import unnamed.EnterManuallyClick;
import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;
import unnamed.TextMatcher;

public enum PhoneChannel {
    /**
     * Each serialized name equals the constant's value field, so Gson parsing and from accept the
     * same strings.
     */
    @SerializedName("sms")
    SMS("sms", "SMS"),
    @SerializedName("whatsapp")
    WHATSAPP("whatsapp", "WhatsApp"),
    @SerializedName("telegram")
    TELEGRAM("telegram", "Telegram"),
    @SerializedName("viber")
    VIBER("viber", "Viber");
    
    public static final Companion Companion = new Companion(null);

    public static me.didit.sdk.models.session.PhoneChannel from(String str) { return Companion.from(str); }

    private static final EnumEntries ENTRIES = EnumEntriesFactory.entriesOf(values());
    private final String displayName;
    private final String value;

    PhoneChannel(String str, String str2) {
        this.value = str;
        this.displayName = str2;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final boolean getUsesCustomIcon() {
        return true;
    }

    public final String getIconName() {
        switch (this) {
            case SMS:
                // SMS is the one channel whose icon name differs from its value.
                return "messages";
            case WHATSAPP:
                return "whatsapp";
            case TELEGRAM:
                return "telegram";
            case VIBER:
                return "viber";
            default:
                // Reached only by a constant that has no case above; every current constant has
                // one.
                EnterManuallyClick.unreachable();
                return null;
        }
    }

    public final String getIconColor() {
        switch (this) {
            case SMS:
                return "#9DA1A1";
            case WHATSAPP:
                return "#075E54";
            case TELEGRAM:
                return "#0088cc";
            case VIBER:
                return "#7360F2";
            default:
                EnterManuallyClick.unreachable();
                return null;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the first entry, in declaration order, whose value matches, or null when none
         * does. SessionCurrentStep.from differs here, because it falls back to UNKNOWN instead of
         * null.
         */
        public final me.didit.sdk.models.session.PhoneChannel from(String str) {
            Iterator it = me.didit.sdk.models.session.PhoneChannel.getEntries().iterator();
            while (it.hasNext()) {
                me.didit.sdk.models.session.PhoneChannel channel = (me.didit.sdk.models.session.PhoneChannel) it.next();
                if (TextMatcher.matches(channel.getValue(), str)) {
                    return channel;
                }
            }
            return null;
        }

        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }
    }
}
