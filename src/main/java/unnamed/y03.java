/*
 * Contract for a codec that turns messages and envelopes into ByteBuffers and back, including
 * error envelopes with optional details.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface y03 {
    CodecEnvelope decodeEnvelope(ByteBuffer encoded);

    ByteBuffer encodeEnvelope(CodecEnvelope envelope);

    Object decodeMessage(ByteBuffer encoded);

    ByteBuffer encodeErrorEnvelope(String code, String message) throws IOException;

    ByteBuffer encodeErrorEnvelopeWithDetails(String code, String message, Object details);

    ByteBuffer encodeMessage(Object message);
}
