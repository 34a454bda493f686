package com.eltaro.cloudmining.start;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The platform's PDF renderer, whose native part Robolectric lacks (its constructor reaches a libcore
 * method that the JVM has not, an Error no caller expects): here it opens no document, as for a file
 * it cannot read, so a picked PDF goes on without its preview. Named in robolectric.properties.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        throw new IOException("This device renders no PDF");
    }
}
