package me.didit.sdk.ui.components;

import me.didit.sdk.R;

/**
 * The how-to loops HowToLoop plays: each has a video and a still per theme, an optional first
 * frame shown as the poster while the video starts, the frame's height (dp) and its aspect ratio.
 */
public enum HowTo {
    ID_PHOTO(R.raw.howto_id_photo_light, R.raw.howto_id_photo_dark,
            R.drawable.howto_id_photo_still_light, R.drawable.howto_id_photo_still_dark, 220f, 350f / 220f),
    ID_FLIP(R.raw.howto_id_flip_light, R.raw.howto_id_flip_dark,
            R.drawable.howto_id_flip_still_light, R.drawable.howto_id_flip_still_dark, 220f, 350f / 220f),
    NFC_PASSPORT(R.raw.howto_nfc_passport_light, R.raw.howto_nfc_passport_dark,
            R.drawable.howto_nfc_passport_still_light, R.drawable.howto_nfc_passport_still_dark, 220f, 350f / 220f),
    NFC_CARD(R.raw.howto_nfc_card_light, R.raw.howto_nfc_card_dark,
            R.drawable.howto_nfc_card_still_light, R.drawable.howto_nfc_card_still_dark, 220f, 350f / 220f),
    // The flashing liveness loop takes the selfie loop's box.
    LIVENESS_FLASH(R.raw.howto_liveness_flash_light, R.raw.howto_liveness_flash_dark,
            R.drawable.howto_liveness_flash_still_light, R.drawable.howto_liveness_flash_still_dark, 300f, 350f / 300f);

    private final int light;
    private final int dark;
    private final int stillLight;
    private final int stillDark;
    private final float height;
    private final float ratio;

    HowTo(int light, int dark, int stillLight, int stillDark, float height, float ratio) {
        this.light = light;
        this.dark = dark;
        this.stillLight = stillLight;
        this.stillDark = stillDark;
        this.height = height;
        this.ratio = ratio;
    }

    public final int getLight() {
        return light;
    }

    public final int getDark() {
        return dark;
    }

    /** No loop has a separate first frame; the still stands in while the video starts. */
    public final Integer getFirstLight() {
        return null;
    }

    public final Integer getFirstDark() {
        return null;
    }

    public final int getStillLight() {
        return stillLight;
    }

    public final int getStillDark() {
        return stillDark;
    }

    /** The frame's height in dp. */
    public final float getHeight_D9Ej5fM() {
        return height;
    }

    public final float getRatio() {
        return ratio;
    }
}
