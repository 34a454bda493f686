// Stands for CameraX's EncoderProfilesProxy.AudioProfileProxy (CameraX is not served here).
package unnamed;

public final class AudioProfileInfo {
    public final String mediaType;
    public final int codec, bitrate, sampleRate, channels, profile;

    public AudioProfileInfo(String mediaType, int codec, int bitrate, int sampleRate, int channels, int profile) {
        this.mediaType = mediaType;
        this.codec = codec;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.profile = profile;
    }
}
