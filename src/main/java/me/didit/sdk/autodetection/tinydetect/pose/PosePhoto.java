/*
 * Pairs an image's width and height with the reader that copies one pixel row into an int array,
 * so pose code reads the image only row by row.
 */
package me.didit.sdk.autodetection.tinydetect.pose;

import unnamed.RowReader;

public final class PosePhoto {
    public static final int $stable = 0;
    private final int height;
    private final RowReader readRow;
    private final int width;

    public PosePhoto(int width, int height, RowReader readRow) {
        this.width = width;
        this.height = height;
        this.readRow = readRow;
    }

    public final int getHeight() {
        return this.height;
    }

    public final RowReader getReadRow() {
        return this.readRow;
    }

    public final int getWidth() {
        return this.width;
    }
}
