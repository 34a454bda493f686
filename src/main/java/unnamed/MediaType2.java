/*
 * Media kinds with fixed raw codes, image 0 and video 1, read through getRaw.
 */
package unnamed;

public enum MediaType2 {
    IMAGE(0),
    VIDEO(1);

    private static final POEntry $ENTRIES = new EnumEntriesImpl(values());
    public static final MediaType2Companion Companion = new MediaType2Companion();
    private final int raw;

    MediaType2(int raw) {
        this.raw = raw;
    }

    public final int getRaw() {
        return this.raw;
    }
}
