package unnamed;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.autofill.AutofillId;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

// Platform API helpers.
public abstract class CompatHelpers {
    // Registers a broadcast receiver; when flag 4 is set without a permission, the permission from ReceiverPermissions is used.
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler, int flags) {
        // Only this branch uses the overload without flags. ReceiverPermissions.get supplies the
        // permission, and its value is passed as the permission argument.
        if ((flags & 4) != 0 && permission == null) {
            String packageName = ReceiverPermissions.get(context);
            return context.registerReceiver(receiver, filter, packageName, scheduler);
        }
        // Passes the caller's flags to the platform.
        return context.registerReceiver(receiver, filter, permission, scheduler, flags);
    }

    public static Intent registerReceiverUnchecked(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler, int flags) {
        // Passes flags and permission to the platform as given.
        return context.registerReceiver(receiver, filter, permission, scheduler, flags);
    }

    // Sets the content description of the menu item.
    public static void setContentDescription(MenuItem item, CharSequence description) {
        // The MenuItem description, tooltip, shortcut-modifier and icon-tint setters below exist
        // only from API 26. Callers must check the level.
        item.setContentDescription(description);
    }

    // Sets the tooltip text of the menu item.
    public static void setTooltipText(MenuItem item, CharSequence tooltip) {
        item.setTooltipText(tooltip);
    }

    // Sets the alphabetic shortcut of the menu item with its modifiers.
    public static void setAlphabeticShortcut(MenuItem item, char alphaChar, int alphaModifiers) {
        item.setAlphabeticShortcut(alphaChar, alphaModifiers);
    }

    // Sets the numeric shortcut of the menu item with its modifiers.
    public static void setNumericShortcut(MenuItem item, char numericChar, int numericModifiers) {
        item.setNumericShortcut(numericChar, numericModifiers);
    }

    // Sets the icon tint list of the menu item.
    public static void setIconTintList(MenuItem item, ColorStateList tintList) {
        item.setIconTintList(tintList);
    }

    // Sets the icon tint mode of the menu item.
    public static void setIconTintMode(MenuItem item, PorterDuff.Mode tintMode) {
        item.setIconTintMode(tintMode);
    }

    // Sets the badge icon type of the notification to 0.
    public static void setBadgeIconType(Notification.Builder builder) {
        // These Notification.Builder setters, including setTimeoutAfter further down, exist only
        // from API 26.
        builder.setBadgeIconType(0);
    }

    // Sets the group alert behavior of the notification to 0.
    public static void setGroupAlertBehavior(Notification.Builder builder) {
        builder.setGroupAlertBehavior(0);
    }

    // Clears the settings text of the notification.
    public static void clearSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    // Clears the shortcut id of the notification.
    public static void clearShortcutId(Notification.Builder builder) {
        builder.setShortcutId(null);
    }

    // Creates an icon from an adaptive bitmap.
    public static Icon createAdaptiveIcon(Bitmap bitmap) {
            // Icon.createWithAdaptiveBitmap exists only from API 26.
            return Icon.createWithAdaptiveBitmap(bitmap);
    }

    // Sets the timeout of the notification to 0.
    public static void setTimeoutAfterZero(Notification.Builder builder) {
        builder.setTimeoutAfter(0L);
    }

    // Returns the HorizontalScrollFactor.
    public static float getScaledHorizontalScrollFactor(ViewConfiguration config) {
        // Both scaled scroll factors exist only from API 26.
        return config.getScaledHorizontalScrollFactor();
    }

    // Returns the VerticalScrollFactor.
    public static float getScaledVerticalScrollFactor(ViewConfiguration config) {
        return config.getScaledVerticalScrollFactor();
    }

    // Returns the autofill id of the view.
    public static AutofillId getAutofillId(View view) {
        // View.getAutofillId exists only from API 26.
        return view.getAutofillId();
    }

    /**
     * The channel-id constructor exists only from API 26.
     */
    public static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    // Moves source to target, replacing any existing file; returns false on I/O failure.
    public static boolean moveReplacing(File source, File target) {
        try {
            // Without REPLACE_EXISTING an existing target makes the move fail. Only IOException
            // becomes false; unchecked exceptions such as SecurityException propagate.
            Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // Maps a color space spec to the platform ColorSpace, falling back to sRGB.
    public static ColorSpace toColorSpace(ColorSpaceSpec spec) {
        ColorSpace namedSpace = null;
        // Named specs are tried in this order and the first match wins. ColorSpace itself needs
        // API 26.
        if (BitmapIdentityChecker.matches(spec, ColorSpecs.srgb)) {
            namedSpace = ColorSpace.get(ColorSpace.Named.SRGB);
        } else if (BitmapIdentityChecker.matches(spec, ColorSpecs.aces)) {
            namedSpace = ColorSpace.get(ColorSpace.Named.ACES);
        } else if (BitmapIdentityChecker.matches(spec, ColorSpecs.acescg)) {
            namedSpace = ColorSpace.get(ColorSpace.Named.ACESCG);
        } else if (BitmapIdentityChecker.matches(spec, ColorSpecs.adobeRgb)) {
            namedSpace = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
        } else if (BitmapIdentityChecker.matches(spec, ColorSpecs.bt2020)) {
            namedSpace = ColorSpace.get(ColorSpace.Named.BT2020);
        } else if (BitmapIdentityChecker.matches(spec, ColorSpecs.bt709)) {
            namedSpace = ColorSpace.get(ColorSpace.Named.BT709);
        } else if (BitmapIdentityChecker.matches(spec, ColorSpecs.cieLab)) {
            namedSpace = ColorSpace.get(ColorSpace.Named.CIE_LAB);
        } else if (BitmapIdentityChecker.matches(spec, ColorSpecs.cieXyz)) {
            namedSpace = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
        } else if (BitmapIdentityChecker.matches(spec, ColorSpecs.dciP3)) {
            namedSpace = ColorSpace.get(ColorSpace.Named.DCI_P3);
        } else if (BitmapIdentityChecker.matches(spec, ColorSpecs.displayP3)) {
            namedSpace = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        } else if (BitmapIdentityChecker.matches(spec, ColorSpecs.extendedSrgb)) {
            namedSpace = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
        } else if (BitmapIdentityChecker.matches(spec, ColorSpecs.linearExtendedSrgb)) {
            namedSpace = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
        } else if (BitmapIdentityChecker.matches(spec, ColorSpecs.linearSrgb)) {
            namedSpace = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
        } else if (BitmapIdentityChecker.matches(spec, ColorSpecs.ntsc1953)) {
            namedSpace = ColorSpace.get(ColorSpace.Named.NTSC_1953);
        } else if (BitmapIdentityChecker.matches(spec, ColorSpecs.proPhotoRgb)) {
            namedSpace = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
        } else if (BitmapIdentityChecker.matches(spec, ColorSpecs.smpteC)) {
            namedSpace = ColorSpace.get(ColorSpace.Named.SMPTE_C);
        } else {
            // BT2020_HLG and BT2020_PQ exist only from API 34. Below that, such specs go on to the
            // RGB branch or to sRGB.
            if (Build.VERSION.SDK_INT >= 34) {
                ColorSpace namedSpaceApi = null;
                if (BitmapIdentityChecker.matches(spec, ColorSpecs.bt2020Hlg)) {
                    namedSpaceApi = ColorSpace.get(ColorSpace.Named.BT2020_HLG);
                } else if (BitmapIdentityChecker.matches(spec, ColorSpecs.bt2020Pq)) {
                    namedSpaceApi = ColorSpace.get(ColorSpace.Named.BT2020_PQ);
                }
                if (namedSpaceApi != null) {
                    return namedSpaceApi;
                }
            }

            // An unmatched RGB spec is rebuilt as a custom space under its own name, primaries and
            // white point.
            if (spec instanceof RgbColorSpaceSpec) {
                String name = spec.name;
                RgbColorSpaceSpec rgb = (RgbColorSpaceSpec) spec;
                float[] white = rgb.whitePoint.toArray();
                TransferCoefficients transfer = rgb.transferParameters;
                ColorSpace.Rgb.TransferParameters parameters = null;
                // Parametric transfer coefficients win. Without them, the oetf and eotf functions
                // and the min/max range are used instead.
                if (transfer != null) {
                    parameters = new ColorSpace.Rgb.TransferParameters(transfer.coeffA, transfer.coeffB, transfer.coeffC, transfer.coeffD, transfer.coeffE, transfer.coeffF, transfer.gamma);
                }
                if (parameters != null) {
                    ColorSpaceApi.prepareRgb();
                    return new ColorSpace.Rgb(name, rgb.primaries, white, parameters);
                }

                ColorSpaceApi.prepareRgb();
                return new ColorSpace.Rgb(name, rgb.primaries, white, new TransferOperator(rgb.oetf, (byte) 0), new TransferOperator(rgb.eotf, (byte) 1), rgb.min, rgb.max);
            }
            // Any unmatched spec that is not RGB falls back to sRGB.
            namedSpace = ColorSpace.get(ColorSpace.Named.SRGB);
        }
        return namedSpace;
    }
}
