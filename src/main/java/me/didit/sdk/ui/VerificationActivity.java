/*
 * Hosts the verification UI and keeps its language independent of the device. attachBaseContext
 * saves the unlocalized base context and attaches a copy configured for the chosen language, and
 * getResources serves languageResources once a switch or configuration change has rebuilt them.
 * The composition in onCreate reads the language and configurationVersion state, so changing
 * either refreshes the provided Configuration, and a language change also refreshes the layout
 * direction. As the LanguageSwitcher, switchTo commits directly or requests a PixelCopy snapshot;
 * onSnapshotCopied lays such a snapshot over the content view and commits beneath it, and
 * fadeOutSnapshot and removeSnapshot fade and drop the overlay.
 */
package me.didit.sdk.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import me.didit.sdk.DiditSdk;
import me.didit.sdk.VerificationError;
import me.didit.sdk.VerificationResult;
import me.didit.sdk.core.localization.CopyOverrideResources;
import me.didit.sdk.core.localization.CopyOverrides;
import me.didit.sdk.core.localization.SupportedLanguage;
import me.didit.sdk.core.utils.SdkLogger;
import me.didit.sdk.ui.components.StateIllustrationKt;
import me.didit.sdk.ui.theme.StatusBarAppearanceStateKt;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.am4;
import unnamed.c15;
import unnamed.fp0;
import unnamed.gy3;
import unnamed.hf2;
import unnamed.hf6;
import unnamed.io0;
import unnamed.jn0;
import unnamed.jo0;
import unnamed.k65;
import unnamed.l43;
import unnamed.l65;
import unnamed.le1;
import unnamed.nf3;
import unnamed.nh6;
import unnamed.pk2;
import unnamed.qi;
import unnamed.qo0;
import unnamed.ve6;
import unnamed.wm0;

public final class VerificationActivity extends ComponentActivity implements LanguageSwitcher {
    public static final int $stable = 8;
    /**
     * Resources for the selected language; null until onConfigurationChanged or a commit builds
     * them, and until then getResources falls back to super, whose context attachBaseContext
     * already localized.
     */
    private Resources languageResources;
    /**
     * Observable language state; starts at the device language, but attachBaseContext overwrites
     * it before onCreate runs.
     */
    private final l43 language$delegate = ve6.c(SupportedLanguage.Companion.fromDeviceLocale());
    /**
     * Counter bumped on every configuration change; the composition uses it only as a key, so each
     * bump rebuilds the provided Configuration copy.
     */
    private final MutableIntState configurationVersion$delegate = new nf3(0);
    /**
     * Delivers PixelCopy results on the main thread, where the overlay views are touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Context before localization, kept so each localized context is built from the system
     * configuration rather than an already localized one; null before attachBaseContext, in which
     * case switchTo only calls its callback.
     */
    private Context unlocalizedBase;

    public static void onSnapshotCopied(VerificationActivity activity, SupportedLanguage language,
            VerificationActivity target, Context base, Function0 onCommitted, Bitmap bitmap, int result) {
        switchTo$lambda$6$lambda$5(activity, language, target, base, onCommitted, bitmap, result);
    }

    public static void fadeOutSnapshot(ViewGroup overlay, ImageView image) {
        switchTo$lambda$6$lambda$5$lambda$4(image, overlay);
    }

    public static void removeSnapshot(ViewGroup overlay, ImageView image) {
        switchTo$lambda$6$lambda$5$lambda$4$lambda$3(overlay, image);
    }

    private final int getConfigurationVersion() {
        return ((nf3) this.configurationVersion$delegate).h();
    }

    private final SupportedLanguage getLanguage() {
        return (SupportedLanguage) this.language$delegate.getValue();
    }

    /**
     * Copies the base configuration, sets both locale and layout direction from the language's
     * resource code, and wraps the resulting configuration context in CopyOverrideResources;
     * attachBaseContext attaches this context, the other callers keep only its Resources.
     */
    private final Context localizedContext(Context base, SupportedLanguage language) {
        Locale locale = parseLocale(language.getAndroidResourceCode());
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        CopyOverrideResources.Companion companion = CopyOverrideResources.Companion;
        Context createConfigurationContext = base.createConfigurationContext(config);
        createConfigurationContext.getClass();
        return companion.wrap(createConfigurationContext);
    }

    /**
     * A code that passes am4.v for "-" is split with am4.Q and only its first two parts become
     * language and country; any other code becomes a language-only Locale.
     */
    private final Locale parseLocale(String tag) {
        if (am4.v(tag, "-", false)) {
            List parts = am4.Q(tag, new String[]{"-"});
            return new Locale((String) parts.get(0), (String) parts.get(1));
        }
        return new Locale(tag);
    }

    private final void setConfigurationVersion(int i) {
        ((nf3) this.configurationVersion$delegate).i(i);
    }

    private final void setLanguage(SupportedLanguage supportedLanguage) {
        this.language$delegate.setValue(supportedLanguage);
    }

    /**
     * Order matters: the SDK language first, then new Resources, and only then the observed
     * language state, so the recomposition that the state change triggers rebuilds its remembered
     * Configuration from the already replaced Resources; onCommitted runs last.
     */
    private static final void switchTo$commit(SupportedLanguage supportedLanguage, VerificationActivity verificationActivity, Context context, Function0 onCommitted) {
        DiditSdk.INSTANCE.updateLanguage$sdk_core_release(supportedLanguage);
        verificationActivity.languageResources = verificationActivity.localizedContext(context, supportedLanguage).getResources();
        verificationActivity.setLanguage(supportedLanguage);
        onCommitted.invoke();
    }

    /**
     * Any copy result other than 0 (PixelCopy.SUCCESS) commits at once with no overlay.
     */
    private static final void switchTo$lambda$6$lambda$5(VerificationActivity activity, SupportedLanguage language, VerificationActivity target, Context base, Function0 onCommitted, Bitmap bitmap, int result) {
        if (result != 0) {
            switchTo$commit(language, target, base, onCommitted);
            return;
        }

        // Cover the window with the captured snapshot, switch underneath it, then fade it out.
        final ImageView image = new ImageView(activity);
        image.setImageBitmap(bitmap);
        image.setClickable(false);
        // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services ignore the still
        // image.
        image.setImportantForAccessibility(2);
        final ViewGroup overlay = (ViewGroup) activity.findViewById(android.R.id.content);
        // -1 by -1 is MATCH_PARENT both ways, so the image covers the whole content view; added
        // without an index, it goes last and draws above the existing children.
        overlay.addView(image, new ViewGroup.LayoutParams(-1, -1));

        switchTo$commit(language, target, base, onCommitted);

        // Posting defers l65 to a later turn of the main thread's queue instead of running it
        // inside this callback.
        image.post(new l65(image, overlay));
    }

    /**
     * Fades the overlay to transparent over 320 ms on a cubic curve with control points (0.16, 1)
     * and (0.3, 1), which rises steeply and then eases out; l65 runs as the end action.
     */
    private static final void switchTo$lambda$6$lambda$5$lambda$4(ImageView imageView, ViewGroup viewGroup) {
        imageView.animate()
                .alpha(0.0f)
                .setDuration(320)
                .setInterpolator(new PathInterpolator(0.16f, 1.0f, 0.3f, 1.0f))
                .withEndAction(new l65(viewGroup, imageView))
                .start();
    }

    /**
     * Removes the snapshot image from the given group.
     */
    private static final void switchTo$lambda$6$lambda$5$lambda$4$lambda$3(ViewGroup viewGroup, ImageView imageView) {
        viewGroup.removeView(imageView);
    }

    /**
     * Stores the raw base first, picks the SDK configuration's languageLocale (the device language
     * when the configuration or that field is null), and attaches a localized context, so even
     * super.getResources() is in that language before any switch.
     */
    @Override
    public void attachBaseContext(Context base) {
        base.getClass();
        this.unlocalizedBase = base;
        me.didit.sdk.Configuration sdkConfiguration = DiditSdk.INSTANCE.getConfiguration();
        SupportedLanguage languageLocale;
        setLanguage((sdkConfiguration == null || (languageLocale = sdkConfiguration.getLanguageLocale()) == null) ? SupportedLanguage.Companion.fromDeviceLocale() : languageLocale);
        super.attachBaseContext(localizedContext(base, getLanguage()));
    }

    @Override
    public Resources getResources() {
        Resources resources = this.languageResources;
        if (resources == null) {
            Resources resources2 = super.getResources();
            resources2.getClass();
            return resources2;
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        newConfig.getClass();
        super.onConfigurationChanged(newConfig);
        ThemeManager.INSTANCE.followDevice(newConfig);
        // The incoming configuration carries the system locale, so resources are rebuilt from the
        // unlocalized base with the kept language; skipped while no base has been stored.
        Context base = this.unlocalizedBase;
        if (base != null) {
            this.languageResources = localizedContext(base, getLanguage()).getResources();
        }
        // Bumping the version invalidates the remembered Configuration in the composition even
        // when the language is unchanged, for example 0 becomes 1 on the first change.
        setConfigurationVersion(getConfigurationVersion() + 1);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // No step data and no start screens means there is no session to continue; the caller
        // receives Failed(NotInitialized) and the activity closes before any content is set.
        if (DiditSdk.INSTANCE.getSessionStepData$sdk_core_release() == null && !DiditSdk.INSTANCE.isShowingStartScreens$sdk_core_release()) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.w("DiditSDK", "[VerificationActivity] Recreated without session state (process death) - ending flow");
            }
            DiditSdk.INSTANCE.completeVerification$sdk_core_release(new VerificationResult.Failed(VerificationError.NotInitialized.INSTANCE, null));
            finish();
            return;
        }

        // Read only for the log line below.
        Locale activityLocale = getResources().getConfiguration().getLocales().get(0);
        if (SdkLogger.INSTANCE.isEnabled()) {
            Log.i("DiditSDK", "[VerificationActivity] onCreate with locale: " + activityLocale);
        }
        ThemeManager themeManager = ThemeManager.INSTANCE;
        Configuration configuration = getResources().getConfiguration();
        configuration.getClass();
        // The theme follows the current device configuration before the first composition.
        themeManager.followDevice(configuration);

        le1.a(this);

        // The callback is created disabled and its handler is empty, so the dispatcher passes back
        // presses on to other callbacks or the default handling.
        getOnBackPressedDispatcher().addCallback(this, new VerificationActivity$onCreate$3());

        Function2 content = new Function2() {
            public final void invoke(jo0 composer, int changed) {
                if ((changed & 3) == 2) {
                    qo0 composerImpl = (qo0) composer;
                    if (composerImpl.D()) {
                        composerImpl.U();
                        return;
                    }
                }
                Window window = VerificationActivity.this.getWindow();
                window.getClass();
                StatusBarAppearanceStateKt.SyncSystemBarIconAppearance(window, composer, 0);
                SupportedLanguage language = VerificationActivity.this.getLanguage();
                int version = VerificationActivity.this.getConfigurationVersion();
                qo0 composerImpl = (qo0) composer;
                composerImpl.a0(795843749);
                // The non-short-circuit | makes both f and d run on every pass, even when the
                // first already returns true.
                boolean configurationChanged = composerImpl.f(language) | composerImpl.d(version);
                VerificationActivity activity = VerificationActivity.this;
                Object rememberedConfiguration = composerImpl.O();
                nh6 empty = io0.a;
                if (configurationChanged || rememberedConfiguration == empty) {
                    // A copy of the activity's current configuration, rebuilt only when language
                    // or version changed or nothing was stored; after a commit it comes from the
                    // new languageResources.
                    rememberedConfiguration = new Configuration(activity.getResources().getConfiguration());
                    composerImpl.k0(rememberedConfiguration);
                }
                Configuration configuration = (Configuration) rememberedConfiguration;
                composerImpl.p(false);
                SupportedLanguage language2 = VerificationActivity.this.getLanguage();
                composerImpl.a0(795847541);
                boolean languageChanged = composerImpl.f(language2);
                VerificationActivity verificationActivity = VerificationActivity.this;
                Object rememberedDirection = composerImpl.O();
                if (languageChanged || rememberedDirection == empty) {
                    // 1 is View.LAYOUT_DIRECTION_RTL, so right-to-left locales get pk2.Rtl and all
                    // others pk2.Ltr; recomputed only when the language changes.
                    rememberedDirection = TextUtils.getLayoutDirectionFromLocale(verificationActivity.parseLocale(verificationActivity.getLanguage().getAndroidResourceCode())) == 1 ? pk2.Rtl : pk2.Ltr;
                    composerImpl.k0(rememberedDirection);
                }
                qi[] providedValues = new qi[3];
                pk2 layoutDirection = (pk2) rememberedDirection;
                composerImpl.p(false);
                // Provides the copied Configuration, the direction's real value through fp0.n, and
                // this activity as the language switcher to the start-gate content built by
                // VerificationActivity$onCreate$4$1.
                providedValues[0] = qi.of(AndroidCompositionLocals_androidKt.getLocalConfiguration().provides(configuration));
                providedValues[1] = qi.of(fp0.n.provides(layoutDirection.real));
                providedValues[2] = LanguageSwitchKt.getLocalLanguageSwitcher().a(VerificationActivity.this);
                hf6.b(providedValues, hf2.c(1425169970, new VerificationActivity$onCreate$4$1(VerificationActivity.this), composerImpl), composerImpl, 56);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                invoke((jo0) composer, ((Number) changed).intValue());
                return c15.a;
            }
        };
        wm0.a(this, new jn0(-892687630, true, content));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the activity is destroyed only to be recreated, so copy
        // overrides survive recreation and are cleared only when the activity is closing for good.
        if (isFinishing()) {
            CopyOverrides.INSTANCE.clear();
        }
        if (SdkLogger.INSTANCE.isEnabled()) {
            Log.d("DiditSDK", "[VerificationActivity] onDestroy");
        }
    }

    @Override
    public void switchTo(SupportedLanguage language, final Function0 onCommitted) {
        language.getClass();
        onCommitted.getClass();
        final Context base = this.unlocalizedBase;
        // Without a stored base no localized resources can be built, and an unchanged language
        // needs no work; either way the caller is told at once.
        if (base == null || language == getLanguage()) {
            onCommitted.invoke();
            return;
        }

        View source = getWindow().getDecorView();
        source.getClass();
        // Commits without animation when the window-based PixelCopy request is unavailable (before
        // API 26), animationsDisabled reports true, or the decor view has no size yet, since a
        // zero width or height also makes createBitmap throw.
        if (Build.VERSION.SDK_INT < 26 || StateIllustrationKt.animationsDisabled(this) || source.getWidth() == 0 || source.getHeight() == 0) {
            switchTo$commit(language, this, base, onCommitted);
            return;
        }

        // Snapshot the current window so the language change can cross-fade.
        Object result;
        try {
            // A full-window ARGB_8888 bitmap takes 4 bytes per pixel, for example 1080 by 2400
            // needs about 10.4 MB, so a failed allocation is caught and wrapped in gy3.
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (Throwable th) {
            result = new gy3(th);
        }
        // A gy3 result means there is no bitmap, and the switch falls back to an immediate commit.
        Object snapshot = result instanceof gy3 ? null : result;
        if (snapshot == null) {
            switchTo$commit(language, this, base, onCommitted);
            return;
        }
        final Bitmap bitmap = (Bitmap) snapshot;
        final SupportedLanguage supportedLanguage = language;
        final VerificationActivity verificationActivity = this;
        try {
            // The copy result is delivered through k65 on mainHandler; once the request is
            // accepted, this method itself does not commit.
            PixelCopy.request(getWindow(), new Rect(0, 0, source.getWidth(), source.getHeight()), bitmap,
                    new k65(verificationActivity, supportedLanguage, verificationActivity, base, onCommitted, bitmap), this.mainHandler);
            result = c15.a;
        } catch (Throwable th2) {
            result = new gy3(th2);
        }
        // A request that throws is treated like a failed snapshot, and the language is committed
        // directly.
        if (result instanceof gy3) {
            switchTo$commit(language, this, base, onCommitted);
        }
    }
}
