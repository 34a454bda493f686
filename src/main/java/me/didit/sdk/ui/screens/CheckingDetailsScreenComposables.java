/*
 * Exposes one shared composable wrapper around the checking-details spinner; it is built once at
 * class load and getSpinner returns that same instance every time.
 */
package me.didit.sdk.ui.screens;

import unnamed.BinaryFunction;
import unnamed.ComposableSink;

public final class CheckingDetailsScreenComposables {
    public static final CheckingDetailsScreenComposables INSTANCE = new CheckingDetailsScreenComposables();
    private static BinaryFunction spinner = new ComposableSink(-522485059, false, CheckingDetailsSpinner.INSTANCE);

    public CheckingDetailsScreenComposables() {
    }

    public final BinaryFunction getSpinner() {
        return spinner;
    }
}
