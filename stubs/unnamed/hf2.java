// Stands for Play Integrity's IntegrityTokenResponse. DeviceIdentifier only names it for reflection; the classic
// request it would make is not served here, so it has no members and the lookup finds none.
package unnamed;

public final class hf2 {
    private hf2() {}

    public static ComposableContent c(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposableSink.of(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, ComposerBlock.of(block), composer, 0));
    }
}
