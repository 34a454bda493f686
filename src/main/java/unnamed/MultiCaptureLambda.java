/*
 * Packs three zero-argument callbacks into one class: each constructor fixes kind at 0, 1 or 2 and
 * spreads its arguments over shared slots, and invoke casts the slots back and calls the matching
 * screen function. Slot order differs by kind, so a constructor and its branch in invoke must
 * change together or the casts fail.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;

import me.didit.sdk.features.face.ui.PassiveCameraLifecycle;
import me.didit.sdk.features.face.ui.PassiveFaceCaptureScreenKt;
import me.didit.sdk.features.idmethods.ui.IdLookupFormScreenKt;
import me.didit.sdk.ui.components.NoCameraState;

public final class MultiCaptureLambda implements ActionCallback {
    // Selects which of the merged lambda bodies runs in invoke().
    public final byte kind;
    /**
     * Kind 0 stores the List here, kind 1 the NoCameraState, kind 2 the Context.
     */
    public final Object first;
    public final l43 state;
    /**
     * Kind 0 stores the Map here, kind 1 the Context, kind 2 the PassiveCameraLifecycle.
     */
    public final Object second;
    /**
     * Kind 0 stores the Function0 here, kind 1 the PassiveCameraLifecycle, kind 2 the
     * CaptureSession.
     */
    public final Object third;
    public final boolean flag;
    /**
     * Kind 0 stores a second l43 here, kind 1 the CaptureSession, kind 2 the l43 result.
     */
    public final Object fourth;

    /**
     * Kind 2 constructor; invoke routes it to the default branch.
     */
    public MultiCaptureLambda(Context context, l43 state, PassiveCameraLifecycle lifecycle, CaptureSession session,
            boolean flag, l43 result) {
        kind = 2;
        this.first = context;
        this.state = state;
        this.second = lifecycle;
        this.third = session;
        this.flag = flag;
        this.fourth = result;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Passes flag first, then list, map, callback and both l43 values, to continueClicked
            // and returns its result.
            case 0:
                {
                    List list = (List) first;
                    Map map = (Map) second;
                    kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) third;
                    l43 state = this.state;
                    l43 secondState = (l43) fourth;
                    return IdLookupFormScreenKt.continueClicked(this.flag, list, map, callback, state, secondState);
                }
            // Kind 1 reads the session from fourth, where kind 2 keeps it in third.
            case 1:
                return PassiveFaceCaptureScreenKt.A((NoCameraState) first, (Context) second, (PassiveCameraLifecycle) third,
                        (CaptureSession) fourth, this.flag, this.state);
            default:
                {
                    Context context = (Context) first;
                    PassiveCameraLifecycle lifecycle = (PassiveCameraLifecycle) second;
                    CaptureSession session = (CaptureSession) third;
                    boolean flag = this.flag;
                    l43 result = (l43) fourth;
                    return PassiveFaceCaptureScreenKt.j(context, this.state, lifecycle, session, flag, result);
                }
        }
    }

    public MultiCaptureLambda(NoCameraState noCameraState, Context context, PassiveCameraLifecycle lifecycle,
            CaptureSession session, boolean flag, l43 state) {
        kind = 1;
        this.first = noCameraState;
        this.second = context;
        this.third = lifecycle;
        this.fourth = session;
        this.flag = flag;
        this.state = state;
    }

    public MultiCaptureLambda(boolean flag, List list, Map map, kotlin.jvm.functions.Function0 callback, l43 state,
            l43 secondState) {
        kind = 0;
        this.flag = flag;
        this.first = list;
        this.second = map;
        this.third = callback;
        this.state = state;
        this.fourth = secondState;
    }
}
