package com.eltaro.cloudmining.start;

import android.graphics.Bitmap;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.coroutines.Continuation;

import me.didit.sdk.features.signature.SignatureCoordinator;
import me.didit.sdk.features.signature.SignaturePages;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.rendering.PDFRenderer;

/**
 * The device's PDF renderer: the platform's (PdfRenderer) needs a native library that Robolectric
 * lacks, so pdfbox reads the document and draws its pages. {@link #install} hands it to the SDK's
 * signature step in place of the platform's.
 */
final class PdfPages implements SignaturePages {
    /** pdfbox's own logger, quiet about the fonts it stands in for (held, so the level stays). */
    private static final Logger PDFBOX = Logger.getLogger("org.apache.pdfbox");

    private final PDDocument document;
    private final PDFRenderer renderer;
    private final List<Float> aspects = new ArrayList<>();

    private PdfPages(PDDocument document) {
        this.document = document;
        renderer = new PDFRenderer(document);
        for (PDPage page : document.getPages()) {
            aspects.add(page.getMediaBox().getWidth() / page.getMediaBox().getHeight());
        }
    }

    static void install() {
        PDFBOX.setLevel(Level.SEVERE);
        SignatureCoordinator.Companion.setOpenPdfOverride$sdk_core_release((bytes, continuation) -> {
            try {
                return new PdfPages(PDDocument.load(bytes));
            } catch (IOException e) {
                return null;
            }
        });
    }

    @Override
    public List<Float> getAspects() {
        return aspects;
    }

    @Override
    public synchronized Object render(int index, int widthPx, Continuation<? super ImageBitmap> continuation) {
        try {
            BufferedImage image = renderer.renderImage(index, widthPx / document.getPage(index).getMediaBox().getWidth());
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            return AndroidImageBitmap_androidKt.asImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public synchronized void close() throws IOException {
        document.close();
    }
}
