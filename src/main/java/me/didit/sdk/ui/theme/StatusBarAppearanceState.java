/*
 * Counts how many camera screens are showing, keeping the number in a mutable state holder, and
 * reports that light system bar icons are forced while the count is above zero. Each appearance
 * needs a matching disappearance for the flag to turn off.
 */
package me.didit.sdk.ui.theme;

import unnamed.MutableStateHolder;
import unnamed.StateFactory;

public final class StatusBarAppearanceState {
    public static final int $stable = 0;
    public static final StatusBarAppearanceState INSTANCE = new StatusBarAppearanceState();
    private static final MutableStateHolder activeCameraScreensState = StateFactory.mutableStateOf(0);

    private StatusBarAppearanceState() {
    }

    private final void setActiveCameraScreens(int i) {
        activeCameraScreensState.setValue(i);
    }

    public final void cameraScreenAppeared() {
        setActiveCameraScreens(getActiveCameraScreens() + 1);
    }

    public final void cameraScreenDisappeared() {
        int count = getActiveCameraScreens() - 1;
        // Clamps at zero, so an extra disappearance with no screen showing leaves 0 instead of
        // going negative.
        if (count < 0) {
            count = 0;
        }
        setActiveCameraScreens(count);
    }

    public final int getActiveCameraScreens() {
        return ((Number) activeCameraScreensState.getValue()).intValue();
    }

    public final boolean getForcesLightSystemBarIcons() {
        return getActiveCameraScreens() > 0;
    }
}
