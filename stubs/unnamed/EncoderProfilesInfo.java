// Stands for CameraX's EncoderProfilesProxy.ImmutableEncoderProfilesProxy (CameraX is not served
// here).
package unnamed;

import java.util.List;

public final class EncoderProfilesInfo {
    public final int defaultDurationSeconds, recommendedFileFormat;
    public final List audioProfiles, videoProfiles;

    private EncoderProfilesInfo(int defaultDurationSeconds, int recommendedFileFormat, List audioProfiles, List videoProfiles) {
        this.defaultDurationSeconds = defaultDurationSeconds;
        this.recommendedFileFormat = recommendedFileFormat;
        this.audioProfiles = audioProfiles;
        this.videoProfiles = videoProfiles;
    }

    /**
     * Null lists are kept here, while CameraX's AutoValue class throws a NullPointerException for
     * them.
     */
    public static EncoderProfilesInfo create(int defaultDurationSeconds, int recommendedFileFormat, List audioProfiles, List videoProfiles) {
        return new EncoderProfilesInfo(defaultDurationSeconds, recommendedFileFormat, audioProfiles, videoProfiles);
    }
}
