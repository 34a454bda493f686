/*
 * Holds animation timing as public int durations, 160, 200, 320 and 460, with no unit stated, and
 * five cubic-bezier easing curves built once at class load and returned by getters.
 */
package me.didit.sdk.ui.theme;

import unnamed.CubicBezierEasing;

public final class FlowMotion {
    public static final int $stable = 0;
    public static final int BASE = 200;
    public static final int ENTER = 460;
    public static final int FAST = 160;
    public static final FlowMotion INSTANCE = new FlowMotion();
    public static final int SLOW = 320;
    /**
     * Each curve takes two control points as x1, y1, x2, y2. The spring curve's y1 of 1.56 lifts
     * it above 1, so values overshoot the end before settling, and the exit curve's zero y values
     * keep progress low until late.
     */
    private static final CubicBezierEasing standard = new CubicBezierEasing(0.2f, 0.8f, 0.2f, 1.0f);
    private static final CubicBezierEasing emphasized = new CubicBezierEasing(0.32f, 0.72f, 0.0f, 1.0f);
    private static final CubicBezierEasing enter = new CubicBezierEasing(0.16f, 1.0f, 0.3f, 1.0f);
    private static final CubicBezierEasing exit = new CubicBezierEasing(0.7f, 0.0f, 0.84f, 0.0f);
    private static final CubicBezierEasing spring = new CubicBezierEasing(0.34f, 1.56f, 0.64f, 1.0f);

    private FlowMotion() {
    }

    public final CubicBezierEasing getEmphasized() {
        return emphasized;
    }

    public final CubicBezierEasing getEnter() {
        return enter;
    }

    public final CubicBezierEasing getExit() {
        return exit;
    }

    public final CubicBezierEasing getSpring() {
        return spring;
    }

    public final CubicBezierEasing getStandard() {
        return standard;
    }
}
