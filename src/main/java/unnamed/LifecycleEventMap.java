/*
 * Maps each Event ordinal to a case number from 1 for ON_CREATE to 7 for ON_ANY, for switches over
 * events; an ordinal that is not listed stays 0.
 */
package unnamed;

public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$unnamed$Event;

    static {
        int[] ordinals = new int[Event.values().length];
        // Each assignment has its own guard, so a constant missing at run time raises
        // NoSuchFieldError and leaves only that slot at 0 instead of failing the whole
        // initializer.
        try {
            ordinals[Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Event.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Event.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Event = ordinals;
    }
}
