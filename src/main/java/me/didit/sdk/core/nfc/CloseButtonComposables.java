/*
 * Holds one shared ThreeArgFunction, built once in the static initializer by wrapping
 * CloseButtonContent in a ComposableSink; the getter returns that same instance to every caller,
 * such as the core-only NFC button.
 */
package me.didit.sdk.core.nfc;

import unnamed.ComposableSink;
import unnamed.ThreeArgFunction;

public final class CloseButtonComposables {
    public static final CloseButtonComposables INSTANCE = new CloseButtonComposables();

    private static ThreeArgFunction closeButtonLambda;

    static {
        CloseButtonContent content = CloseButtonContent.INSTANCE;
        closeButtonLambda = new ComposableSink(-88010855, false, content);
    }

    private CloseButtonComposables() {
    }

    public final ThreeArgFunction getCloseButtonLambda() {
        return closeButtonLambda;
    }
}
