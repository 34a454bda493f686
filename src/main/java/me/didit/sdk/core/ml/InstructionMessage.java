/*
 * Maps each on-screen capture instruction to the id of its string resource, so callers store or
 * pass the enum and resolve the text only when displaying it. The resource entry name behind each
 * id, such as instruction_hold_still, is the key CopyOverrideResources uses when looking up a copy
 * override.
 */
package me.didit.sdk.core.ml;

import me.didit.sdk.R;

import unnamed.EnumEntries;
import unnamed.EnumEntryUtils;

public enum InstructionMessage {

    LOADING(R.string.common_loading),
    PLACE_DOCUMENT(R.string.instruction_place_document),
    PLACE_DOCUMENT_BACK(R.string.instruction_place_document_back),
    MOVE_CLOSER(R.string.instruction_move_closer),
    MOVE_AWAY(R.string.instruction_move_away),
    MOVE_LEFT(R.string.instruction_move_left),
    MOVE_RIGHT(R.string.instruction_move_right),
    MOVE_UP(R.string.instruction_move_up),
    MOVE_DOWN(R.string.instruction_move_down),
    HOLD_STILL(R.string.instruction_hold_still),
    BLURRY(R.string.instruction_blurry),
    TOO_DARK(R.string.instruction_too_dark),
    TOO_BRIGHT(R.string.instruction_too_bright),
    GLARE(R.string.instruction_glare),
    SCANNING(R.string.instruction_scanning),
    CAPTURED(R.string.instruction_captured);

    public final int getStringResId() {
        return this.stringResId;
    }

    private InstructionMessage(int stringResId) {
        this.stringResId = stringResId;
    }
    /**
     * Resource id from R.string, fixed per constant and resolved against whatever Resources the
     * caller uses.
     */
    private final int stringResId;

    private static final EnumEntries<InstructionMessage> $ENTRIES
            = EnumEntryUtils.enumEntries(InstructionMessage.values());

    public static EnumEntries<InstructionMessage> getEntries() {
        return $ENTRIES;
    }
}
