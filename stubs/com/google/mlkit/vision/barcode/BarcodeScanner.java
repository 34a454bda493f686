// Stands for com.google.mlkit.vision.barcode.BarcodeScanner (ML Kit is not served here).
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

import unnamed.PendingTask;

public interface BarcodeScanner extends Closeable {
    /** A task of the barcodes found in the image. */
    PendingTask process(InputImage image);

    @Override
    void close();
}
