package me.didit.sdk.features.face.models;

import me.didit.sdk.R;

import unnamed.EnumEntriesKt;
import unnamed.EnumEntries;

/**
 * User-facing framing instruction shown while capturing a face image.
 * <p>
 * Each instruction carries the string resource rendered for it;
 * {@link #getFramingState()} groups it into a {@link FaceFramingState}.
 */
public enum FaceInstruction {
    /** No face detected — user is asked to position their head in frame. */
    PLACE_HEAD(R.string.face_instruction_place_head, FaceFramingState.SEARCHING),
    /** Face too far — user is asked to move closer. */
    MOVE_CLOSER(R.string.face_instruction_move_closer, FaceFramingState.ADJUST),
    /** Good frame held — capture is in progress. */
    HOLD_ON(R.string.face_instruction_hold_on, FaceFramingState.CAPTURING),
    /** Capture complete. */
    RECOGNISED(R.string.face_instruction_recognised, FaceFramingState.SUCCESS),
    /** User is asked to face the camera. */
    FACE_CAMERA(R.string.face_instruction_face_camera, FaceFramingState.ADJUST),
    /** Too close — user is asked to move away. */
    MOVE_AWAY(R.string.face_instruction_move_away, FaceFramingState.ADJUST),
    /** User is asked to move left. */
    MOVE_TO_LEFT(R.string.face_instruction_move_left, FaceFramingState.ADJUST),
    /** User is asked to move right. */
    MOVE_TO_RIGHT(R.string.face_instruction_move_right, FaceFramingState.ADJUST),
    /** User is asked to move up. */
    MOVE_TO_TOP(R.string.face_instruction_move_up, FaceFramingState.ADJUST),
    /** User is asked to move down. */
    MOVE_TO_BOTTOM(R.string.face_instruction_move_down, FaceFramingState.ADJUST),
    /**
     * Photo-capture variant of {@link #PLACE_HEAD}: the user is asked to
     * put their head into the frame.
     */
    PLACE_HEAD_PHOTO(R.string.face_instruction_place_head_photo, FaceFramingState.SEARCHING);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Android string resource id shown for this instruction. Each constant names its own resource.
     */
    private final int stringRes;
    /**
     * Many-to-one grouping: FACE_CAMERA and all six distance and direction prompts map to ADJUST,
     * so the state alone cannot tell which prompt is on screen.
     */
    private final FaceFramingState framingState;

    /**
     * Every new constant must supply both a string resource and a framing state, since neither has
     * a default.
     */
    FaceInstruction(int stringRes, FaceFramingState framingState) {
        this.stringRes = stringRes;
        this.framingState = framingState;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public int getStringRes() {
        return stringRes;
    }

    public FaceFramingState getFramingState() {
        return framingState;
    }
}
