package me.didit.sdk.features.face.capture;

import android.graphics.Bitmap;

import me.didit.sdk.core.utils.SdkLogger;

import unnamed.BinaryFunction;
import unnamed.HashCombiner;
import unnamed.Unit;

// Decides whether a still image is dark from the mean luma of every [SAMPLE_STRIDE]-th
// pixel; a bitmap that cannot be read counts as not dark.
public final class StillLuma {

    public static final StillLuma INSTANCE = new StillLuma();

    private StillLuma() {}

    // Copies pixel row `y` of the bitmap into `row`.
    public static Unit readRow(Bitmap bitmap, int y, int[] row) {
        // The stride is the bitmap width, so row must hold at least width entries.
        bitmap.getPixels(row, 0, bitmap.getWidth(), 0, y, bitmap.getWidth(), 1);
        return Unit.INSTANCE;
    }

    // Mean luma of every [SAMPLE_STRIDE]-th pixel in row-major order; `row` fills the
    // buffer with the pixels of a given row index, and is only asked for rows that
    // hold a sample.
    public static double meanLuma(int width, int height, BinaryFunction row) {
        int[] rowPixels = new int[width];
        double lumaSum = 0.0;
        long linearIndex = 0L;
        int sampledCount = 0;
        for (int rowIndex = 0; rowIndex < height; rowIndex++) {
            // Computed in long so width × height cannot overflow on large bitmaps.
            long rowEnd = (rowIndex + 1) * (long) width;
            // Rows holding no sample are never read. With width 30, samples 0, 100 and 200 fall in
            // rows 0, 3 and 6.
            if (linearIndex < rowEnd) {
                row.invoke(rowIndex, rowPixels);
                // This step must stay equal to SAMPLE_STRIDE.
                for (; linearIndex < rowEnd; linearIndex += 100L) {
                    // The column is the linear index minus the row start.
                    lumaSum = luma(rowPixels[(int) (linearIndex - rowIndex * (long) width)]) + lumaSum;
                    sampledCount++;
                }
            }
        }
        // Zero width or height gives 0/0 = NaN. NaN < 60 is false, so the image is not dark.
        return lumaSum / sampledCount;
    }

    // A mean luma below this (strict `<`) counts as dark.
    public static final double DARK_MEAN_LUMA = 60.0;

    public static boolean isDark(Bitmap bitmap) {
        try {
            return isDark(meanLuma(bitmap.getWidth(), bitmap.getHeight(), (BinaryFunction) (y, row) -> readRow(bitmap, (Integer) y, (int[]) row)));
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                HashCombiner.log("[StillLuma] ", e.getMessage(), "AcmeVerify");
            }
            return false;
        }
    }

    public static boolean isDark(double meanLuma) {
        // This literal must stay equal to DARK_MEAN_LUMA.
        return meanLuma < 60.0;
    }

    // Every SAMPLE_STRIDE-th pixel is sampled.
    public static final int SAMPLE_STRIDE = 100;

    // Mean luma over every [SAMPLE_STRIDE]-th entry (entry 0 always included). An empty
    // array gives 0/0 = NaN, which is not dark.
    public static double meanLuma(int[] rowPixels) {
        double lumaSum = 0.0;
        long sampledCount = 0L;
        long linearIndex = 0L;
        for (; Math.toIntExact(linearIndex) < rowPixels.length; linearIndex++) {
            // The 100 must stay equal to SAMPLE_STRIDE.
            if ((linearIndex % 100L) == 0L) {
                int pixel = rowPixels[Math.toIntExact(linearIndex)];
                // Luma: red ×0.299, green ×0.587, blue ×0.114.
                double blueContribution = 0.114 * (pixel & 255);
                double greenContribution = 0.587 * ((pixel >> 8) & 255);
                double redContribution = 0.299 * ((pixel >> 16) & 255);
                lumaSum += redContribution + greenContribution + blueContribution;
                sampledCount += 1L;
            }
        }
        return lumaSum / (double) (int)sampledCount;
    }

    /**
     * The alpha byte is ignored. The weights sum to 1.0, so a grey of value v has luma v, and
     * white gives 255.
     */
    public static double luma(int pixel) {
        // Luma: red ×0.299, green ×0.587, blue ×0.114.
        double blueContribution = 0.114 * (pixel & 255);
        double greenContribution = 0.587 * ((pixel >> 8) & 255);
        double redContribution = 0.299 * ((pixel >> 16) & 255);
        return redContribution + greenContribution + blueContribution;
    }
}
