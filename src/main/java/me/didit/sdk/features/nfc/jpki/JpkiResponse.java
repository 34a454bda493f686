package me.didit.sdk.features.nfc.jpki;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EnterManuallyClick;
import unnamed.am;

/** A card answer: its data and its trailing status word. */
public final class JpkiResponse {

    private final byte[] data;
    private final int statusWord;

    public JpkiResponse(byte[] data, int statusWord) {
        this.data = data;
        this.statusWord = statusWord;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final int getStatusWord() {
        return this.statusWord;
    }

    /** Whether the card reports the PIN as blocked. */
    public final boolean isPinBlocked() {
        int i = this.statusWord;
        return i == 27011 || i == 27012;
    }

    /** Whether this answer is `0x9000`, success. */
    public final boolean isSuccess() {
        return this.statusWord == SW_SUCCESS;
    }

    /** The tries left when this answer is `0x63Cx`, null otherwise. */
    public final Integer getTriesLeft() {
        int i = this.statusWord;
        return (i & 0xFFF0) == 25536 ? Integer.valueOf(i & 15) : null;
    }

    // The status-word values that matter to a read.
    public static final int SW_SUCCESS = 36864;
    public static final int SW_NOT_FOUND = 27266;

    public static final Companion Companion = new Companion(null);

    /** Static form of Companion.parse for Kotlin callers. */
    public static JpkiResponse parse(byte[] answer) {
        return Companion.parse(answer);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /** Splits a card answer into its trailing status word and the rest. */
        public final JpkiResponse parse(byte[] answer) {
            if (answer.length >= 2) {
                int statusWord = ((answer[answer.length - 2] & 255) << 8) | (answer[answer.length - 1] & 255);
                return new JpkiResponse(am.m(answer, 0, answer.length - 2), statusWord);
            }
            EnterManuallyClick.fail("Card answer shorter than a status word");
            return null;
        }
    }
}
