/*
 * Holds three wrappers for the start-access screen (spinner, rotate icon and timer icon), each
 * built once at class load around its stateless singleton renderer and returned unchanged by its
 * getter, so every caller shares the same instances.
 */
package me.didit.sdk.ui.screens;

import unnamed.BinaryFunction;
import unnamed.ComposableSink;

public final class StartAccessScreenComposables {
    public static final StartAccessScreenComposables INSTANCE = new StartAccessScreenComposables();
    private static BinaryFunction rotateIcon = new ComposableSink(386783618, false, StartAccessRotateMark.INSTANCE);
    private static BinaryFunction spinner = new ComposableSink(568797401, false, StartAccessSpinner.INSTANCE);
    private static BinaryFunction timerIcon = new ComposableSink(1725547041, false, StartAccessTimerMark.INSTANCE);

    public StartAccessScreenComposables() {
    }

    public final BinaryFunction getSpinner() {
        return spinner;
    }

    public final BinaryFunction getRotateIcon() {
        return rotateIcon;
    }

    public final BinaryFunction getTimerIcon() {
        return timerIcon;
    }
}
