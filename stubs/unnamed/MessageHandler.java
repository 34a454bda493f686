// Stands for androidx.camera.core.ImageAnalysis.Analyzer, merged by R8 with other one-method
// interfaces; implementers that are not analyzers are never handed a frame.
package unnamed;

public interface MessageHandler {
    default void analyzeImage(ImageProxy image) {
        throw new UnsupportedOperationException("not an analyzer");
    }

    /** BasicMessageChannel.Reply, merged in: the answer to a message sent to Dart. */
    default void reply(Object reply) {
        throw new UnsupportedOperationException("not a reply");
    }
}
