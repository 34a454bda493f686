/*
 * Holds one shared wrapper around the back-text renderer for the start-KYC screen, created at
 * class load and returned unchanged by getBackText.
 */
package me.didit.sdk.ui.screens;

import unnamed.BinaryFunction;
import unnamed.ComposableSink;

public final class StartKycScreenComposables {
    public static final StartKycScreenComposables INSTANCE = new StartKycScreenComposables();
    private static BinaryFunction backText = new ComposableSink(490273406, false, StartKycBackText.INSTANCE);

    public StartKycScreenComposables() {
    }

    public final BinaryFunction getBackText() {
        return backText;
    }
}
