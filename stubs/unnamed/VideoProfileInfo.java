// Stands for CameraX's EncoderProfilesProxy.VideoProfileProxy (CameraX is not served here).
package unnamed;

public final class VideoProfileInfo {
    public final int codec;
    public final String mediaType;
    public final int bitrate, frameRate, width, height, profile, bitDepth, chromaSubsampling, hdrFormat;

    public VideoProfileInfo(int codec, String mediaType, int bitrate, int frameRate, int width, int height, int profile, int bitDepth, int chromaSubsampling, int hdrFormat) {
        this.codec = codec;
        this.mediaType = mediaType;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
        this.profile = profile;
        this.bitDepth = bitDepth;
        this.chromaSubsampling = chromaSubsampling;
        this.hdrFormat = hdrFormat;
    }
}
