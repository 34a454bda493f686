// Stands for the Flutter engine's JSONMethodCodec.INSTANCE; the in-memory messenger passes values
// without a codec, so none is made.
package unnamed;

public final class Codecs {
    public static final y03 methodCodec = null;

    private Codecs() {
    }
}
