package me.didit.sdk.ui.components;

import android.content.Context;

import me.didit.sdk.features.document.camera.CameraManager;

import unnamed.MutableIntState;
import unnamed.MutableStateHolder;
import unnamed.MutableStateKt;
import unnamed.RetryCounter;

/**
 * State for the "no camera available" page: whether the page is shown and how many
 * times a retry was made. A retry hides the page again once a camera is available.
 */
public final class NoCameraState {

    public static final int $stable = 0;

    private final MutableStateHolder isShownState;
    private final RetryCounter retriesState;

    public NoCameraState(boolean shown) {
        isShownState = MutableStateKt.mutableStateOf(shown);
        retriesState = new MutableIntState(0);
    }

    private final void setRetries(int retries) {
        ((MutableIntState) retriesState).setIntValue(retries);
    }

    public final int getRetries() {
        return ((MutableIntState) retriesState).getIntValue();
    }

    public final boolean isShown() {
        return ((Boolean) isShownState.getValue()).booleanValue();
    }

    /**
     * Every attempt is counted, even when the camera is still unavailable. Returns true when a
     * camera is now present and the page is hidden.
     */
    public final boolean retry(Context context) {
        setRetries(getRetries() + 1);
        setShown(CameraManager.Companion.isCameraUnavailable(context));
        return !isShown();
    }

    public final void setShown(boolean shown) {
        isShownState.setValue(Boolean.valueOf(shown));
    }
}
