/*
 * Wraps a sink so that an IOException from write, flush or close is reported to onError instead of
 * being thrown. After the first failure, writes stop reaching the delegate but still consume their
 * bytes, while flush and close are still attempted.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class ErrorHandlingSink extends ForwardingSink {
    public final ErrorCallback onError;
    /**
     * Set on the first IOException and never cleared, so one failure silences all later writes.
     */
    public boolean failed;

    public ErrorHandlingSink(final Sink sink, final ErrorCallback onError) {
        super(sink);
        this.onError = onError;
    }

    @Override
    public final void close() {
        try {
            super.close();
        } catch (IOException ex) {
            this.failed = true;
            this.onError.invoke(ex);
        }
    }

    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (IOException ex) {
            this.failed = true;
            this.onError.invoke(ex);
        }
    }

    @Override
    public final void write(final Buffer buffer, final long n) throws EOFException {
        if (this.failed) {
            // Skipping removes the n bytes from the source buffer, just as a successful write
            // would, so callers see the data consumed. Okio's Buffer.skip throws EOFException if
            // fewer than n bytes are present.
            buffer.skip(n);
        } else {
            try {
                super.write(buffer, n);
            } catch (IOException ex) {
                this.failed = true;
                this.onError.invoke(ex);
            }
        }
    }
}
