/*
 * Lists the three selfie how-to loops, each with light and dark video resources, poster and
 * first-frame drawables, a default card height and an aspect ratio. SelfieIntroVideo reads them.
 * The dark flag picks between each light/dark pair. The first-frame image covers the card while
 * the video starts, and the poster stands in when motion is off. boxHeightDp is the height used
 * when the caller gives none.
 */
package me.didit.sdk.features.face.ui;

import me.didit.sdk.R;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

public enum SelfieLoop {
    /**
     * In every constant the aspect ratio is 350 over boxHeightDp; here that is 350f / 300f, about
     * 1.167.
     */
    SELFIE(R.raw.selfie_howto_light,
            R.raw.selfie_howto_dark,
            R.drawable.selfie_howto_poster_light,
            R.drawable.selfie_howto_poster_dark,
            R.drawable.selfie_howto_first_light,
            R.drawable.selfie_howto_first_dark,
            300,
            350f / 300f
    ),
    /**
     * 350f / 220f is about 1.591, a wider ratio on a shorter 220 default height than SELFIE.
     */
    AGE(R.raw.age_selfie_light,
            R.raw.age_selfie_dark,
            R.drawable.age_selfie_poster_light,
            R.drawable.age_selfie_poster_dark,
            R.drawable.age_selfie_first_light,
            R.drawable.age_selfie_first_dark,
            220,
            350f / 220f
    ),
    /**
     * 350f / 210f is about 1.667, the widest ratio paired with the lowest default height.
     */
    MATCH(R.raw.face_match_light,
            R.raw.face_match_dark,
            R.drawable.face_match_poster_light,
            R.drawable.face_match_poster_dark,
            R.drawable.face_match_first_light,
            R.drawable.face_match_first_dark,
            210,
            350f / 210f
    );

    /**
     * Built once from values() when the enum class initialises, and getEntries returns this same
     * object.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());
    private final int light;
    private final int dark;
    private final int posterLight;
    private final int posterDark;
    private final int firstLight;
    private final int firstDark;
    private final float boxHeightDp;
    private final float aspectRatio;

    SelfieLoop(final int light, final int dark,
               final int posterLight, final int posterDark,
               final int firstLight, final int firstDark,
               final float boxHeightDp, final float aspectRatio) {
        this.light = light;
        this.dark = dark;
        this.posterLight = posterLight;
        this.posterDark = posterDark;
        this.firstLight = firstLight;
        this.firstDark = firstDark;
        this.boxHeightDp = boxHeightDp;
        this.aspectRatio = aspectRatio;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getLight() {
        return light;
    }

    public final int getDark() {
        return dark;
    }

    public final int getPosterLight() {
        return posterLight;
    }

    public final int getPosterDark() {
        return posterDark;
    }

    public final int getFirstLight() {
        return firstLight;
    }

    public final int getFirstDark() {
        return firstDark;
    }

    public final float getBoxHeightDp() {
        return boxHeightDp;
    }

    public final float getAspectRatio() {
        return aspectRatio;
    }
}
