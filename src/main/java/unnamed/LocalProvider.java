/*
 * One class backs thirty single-argument functions, told apart by a kind byte from 0 to 29 that
 * invoke switches on. Each static instance fixes its kind and passes arity 1 to ArityLambda. Most
 * cases only cast the argument and return the shared unit value. The others read composition
 * locals through a LocalReader, set text properties, post work to a view's handler, mark a node
 * dirty, cancel a handle, pick a TV or mobile profile, or split a colour into components.
 * Behaviour follows the kind byte alone, not the field name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class LocalProvider extends ArityLambda implements ActionsHolder {

    /**
     * Kinds 0 to 28 have their own cases, and kind 29 falls through to the default case.
     */
    public final byte kind;

    public static final LocalProvider ConfigurationLocal = new LocalProvider(1, (byte) 0);

    public static final LocalProvider BooleanTrueLocal = new LocalProvider(1, (byte) 1);

    public static final LocalProvider BooleanFalseLocal = new LocalProvider(1, (byte) 2);

    public static final LocalProvider ResourcesLocal = new LocalProvider(1, (byte) 3);

    public static final LocalProvider LayoutDirectionLocal = new LocalProvider(1, (byte) 4);

    public static final LocalProvider DensityLocal = new LocalProvider(1, (byte) 5);

    public static final LocalProvider FontScaleLocal = new LocalProvider(1, (byte) 6);

    public static final LocalProvider ViewConfigLocal = new LocalProvider(1, (byte) 7);

    public static final LocalProvider HapticLocal = new LocalProvider(1, (byte) 8);

    public static final LocalProvider WindowInfoLocal = new LocalProvider(1, (byte) 9);

    public static final LocalProvider AccessibilityLocal = new LocalProvider(1, (byte) 10);

    public static final LocalProvider ClipboardLocal = new LocalProvider(1, (byte) 11);

    public static final LocalProvider FocusLocal = new LocalProvider(1, (byte) 12);

    public static final LocalProvider InputModeLocal = new LocalProvider(1, (byte) 13);

    public static final LocalProvider LifecycleLocal = new LocalProvider(1, (byte) 14);

    public static final LocalProvider SavedStateLocal = new LocalProvider(1, (byte) 15);

    public static final LocalProvider ViewModelLocal = new LocalProvider(1, (byte) 16);

    public static final LocalProvider ImageLocal = new LocalProvider(1, (byte) 17);

    public static final LocalProvider TextToolbarLocal = new LocalProvider(1, (byte) 18);

    public static final LocalProvider SoftwareKeyboardLocal = new LocalProvider(1, (byte) 19);

    public static final LocalProvider TvModeLocal = new LocalProvider(1, (byte) 20);

    public static final LocalProvider ScrollLocal = new LocalProvider(1, (byte) 21);

    public static final LocalProvider DragLocal = new LocalProvider(1, (byte) 22);

    public static final LocalProvider PointerLocal = new LocalProvider(1, (byte) 23);

    public static final LocalProvider WindowSizeLocal = new LocalProvider(1, (byte) 24);

    /**
     * Kind 25 is the branch that chooses between TvProfile and MobileProfile.
     */
    public static final LocalProvider TouchLocal = new LocalProvider(1, (byte) 25);

    public static final LocalProvider ContentLocal = new LocalProvider(1, (byte) 26);

    public static final LocalProvider ShapeLocal = new LocalProvider(1, (byte) 27);

    public static final LocalProvider ColorLocal = new LocalProvider(1, (byte) 28);

    public static final LocalProvider ElevationLocal = new LocalProvider(1, (byte) 29);

    /**
     * Every static instance passes 1 as the arity to ArityLambda; the byte becomes kind.
     */
    public LocalProvider(int i, byte b) {
        super(i);
        this.kind = b;
    }

    @Override
    public Object invoke(Object it) {
        byte b = this.kind;
        // Returned by every case that produces no value of its own.
        UnitResult unit = UnitResult.INSTANCE;
        switch (b) {
            case 0: {
                // Kind 0 only checks that the argument is a Configuration and then returns unit;
                // any other type throws ClassCastException.
                Configuration configuration = (Configuration) it;
                return unit;
            }
            case 1: {
                FocusNode focusTarget = (FocusNode) it;
                // Returns true whatever focus node is passed.
                return Boolean.TRUE;
            }
            case 2: {
                ScrollTarget scrollTarget = (ScrollTarget) it;
                // Returns false whatever scroll target is passed.
                return Boolean.FALSE;
            }
            case 3: {
                LocalReader reader = (LocalReader) it;
                // The configuration local is read and its value dropped. The result comes from the
                // Resources of the context local read below.
                LocalKey compositionLocal = new LocalKey(AndroidCompositionLocals_androidKt.getLocalConfiguration());
                // Dereferencing reader makes a null reader throw NullPointerException here, before
                // any local is read.
                reader.getClass();
                LocalAccess.current(reader, compositionLocal);
                return ((Context) LocalAccess.current(reader, new LocalKey(AndroidCompositionLocals_androidKt.getLocalContext()))).getResources();
            }
            case 4: {
                // The argument is cast to TextDelegate and then to PropertyConfig, and
                // MARKER_PRIMARY is set to unit on it.
                PropertyRef[] properties = PropertyHelpers.PROPERTIES;
                ((PropertyConfig) ((TextDelegate) it)).set(PropertyKeys.MARKER_PRIMARY, unit);
                return unit;
            }
            // Kinds 5, 6 and the default case unbox the argument as a Number, drop the long and
            // return unit.
            case 5:
                ((Number) it).longValue();
                return unit;
            case 6:
                ((Number) it).longValue();
                return unit;
            case 7: {
                PlacingScope scope = (PlacingScope) it;
                return unit;
            }
            case 8: {
                // Same as kind 4, but it sets MARKER_SECONDARY.
                PropertyRef[] properties = PropertyHelpers.PROPERTIES;
                ((PropertyConfig) ((TextDelegate) it)).set(PropertyKeys.MARKER_SECONDARY, unit);
                return unit;
            }
            case 9: {
                PlacingScope scope = (PlacingScope) it;
                return unit;
            }
            case 10: {
                ComposeHostView host = (ComposeHostView) it;
                // A RunnableAction built from the host's callbacks is posted to the view's
                // handler. It therefore runs later on that handler's thread rather than inside
                // invoke.
                host.getHandler().post(new RunnableAction(host.callbacks, (byte) 5));
                return unit;
            }
            case 11: {
                PlacingScope scope = (PlacingScope) it;
                return unit;
            }
            case 12: {
                TextDelegate receiver = (TextDelegate) it;
                return unit;
            }
            case 13: {
                View view = (View) it;
                return unit;
            }
            case 14:
                // Kind 14 returns its argument as is, including null.
                return it;
            case 15:
                ((Boolean) it).booleanValue();
                return it;
            case 16:
                ((Boolean) it).booleanValue();
                return it;
            case 17: {
                PlacingScope scope = (PlacingScope) it;
                return unit;
            }
            case 18:
                // The cast only checks the type; the same object is returned.
                return (WrappedValue) it;
            case 19:
                ((TreeNode) it).markDirty();
                return unit;
            case 20: {
                SemanticsState state = (SemanticsState) it;
                return unit;
            }
            case 21: {
                SemanticsState state = (SemanticsState) it;
                return unit;
            }
            case 22:
                ((CancelHandleImpl) ((CancelHandle) it)).cancel();
                return unit;
            case 23: {
                PlacingScope scope = (PlacingScope) it;
                return unit;
            }
            case 24: {
                PlacingScope scope = (PlacingScope) it;
                return unit;
            }
            case 25: {
                LocalReader reader = (LocalReader) it;
                LocalKey compositionLocal = new LocalKey(AndroidCompositionLocals_androidKt.getLocalContext());
                reader.getClass();
                Context context = (Context) LocalAccess.current(reader, compositionLocal);
                PackageManager pm = context.getPackageManager();
                // Devices that report the leanback feature (the Android TV software feature) get
                // TvProfile, and all others get MobileProfile.DEFAULT.
                if (pm.hasSystemFeature("android.software.leanback")) {
                    return TvProfile.INSTANCE;
                }
                // This call only dereferences the companion; the returned profile is the static
                // default.
                ProfileSelector.COMPANION.getClass();
                return MobileProfile.DEFAULT;
            }
            case 26:
                // Applies the value 0 to the text delegate through PropertyHelpers.
                PropertyHelpers.applyValue((TextDelegate) it, 0);
                return unit;
            case 27: {
                SemanticsState state = (SemanticsState) it;
                return unit;
            }
            case 28: {
                // Converts the stored value into ColorSpaceTable.OUTPUT, then reads alpha, red,
                // green and blue from the converted long to build ColorComponents.
                long converted = IconBrushDefaults.convert(((IconBrushDefaults) it).value, ColorSpaceTable.OUTPUT);
                return new ColorComponents(IconBrushDefaults.alpha(converted), IconBrushDefaults.red(converted), IconBrushDefaults.green(converted), IconBrushDefaults.blue(converted));
            }
            default:
                ((Number) it).longValue();
                return unit;
        }
    }
}
