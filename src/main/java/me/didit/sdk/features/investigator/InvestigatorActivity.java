/*
 * Hosts the investigator flow on a Compose screen. Callers use Companion.present, which stores a
 * close callback in a static field and starts the activity with an intent that carries the link
 * fields and the base URL. onCreate rebuilds the link from those extras and finishes at once if
 * any required value is missing. Otherwise it creates an InvestigatorController, sets content that
 * renders InvestigatorPage with a finish callback, and starts loading. onDestroy cancels the
 * controller and, only when the activity is truly finishing, runs the stored close callback and
 * then clears it.
 */
package me.didit.sdk.features.investigator;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;

import me.didit.sdk.DiditSdk;
import me.didit.sdk.features.investigator.ui.InvestigatorScreensKt;
import me.didit.sdk.ui.theme.DiditThemeKt;
import me.didit.sdk.ui.theme.StatusBarAppearanceStateKt;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionCallback;
import unnamed.ActivityContent;
import unnamed.ActivitySetup;
import unnamed.BaseActivity;
import unnamed.BinaryFunction;
import unnamed.ComposableLambdas;
import unnamed.ComposableSink;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.DefaultConstructorMarker;
import unnamed.ThrowableWrapper;
import unnamed.Unit;

import kotlin.reflect.KFunction;

public final class InvestigatorActivity extends BaseActivity {

    /**
     * These are the intent extra keys. The intent method writes them and onCreate reads them back,
     * so both sides must use the same constants.
     */
    private static final String EXTRA_BASE_URL = "investigator_base_url";

    private static final String EXTRA_ID = "investigator_id";

    private static final String EXTRA_KIND = "investigator_kind";

    private static final String EXTRA_LANGUAGE = "investigator_language";

    private static final String EXTRA_TOKEN = "investigator_token";

    /**
     * This field is static, so it is shared by all instances. Each present call replaces any
     * earlier callback, and onDestroy clears it after running it once.
     */
    private static ActionCallback onClose;
    /**
     * This is set in onCreate only after the extras pass validation. It stays null when onCreate
     * finishes early, which is why onDestroy checks for null.
     */
    private InvestigatorController controller;

    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the link kind by its enum name so that onCreate can restore it with valueOf. The
         * language may be null and is passed through unchanged.
         */
        public final Intent intent(Context context, InvestigatorLink investigatorLink, String baseUrl) {
            Intent intentPutExtra = new Intent(context, (Class<?>) InvestigatorActivity.class).putExtra(InvestigatorActivity.EXTRA_KIND, investigatorLink.getKind().name()).putExtra(InvestigatorActivity.EXTRA_ID, investigatorLink.getId()).putExtra(InvestigatorActivity.EXTRA_TOKEN, investigatorLink.getToken()).putExtra(InvestigatorActivity.EXTRA_LANGUAGE, investigatorLink.getLanguage()).putExtra(InvestigatorActivity.EXTRA_BASE_URL, baseUrl);
            return intentPutExtra;
        }

        public final void present(Context context, InvestigatorLink investigatorLink, String baseUrl, ActionCallback onClose) {
            InvestigatorActivity.onClose = onClose;
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which the platform requires when the
            // context is not itself an activity, such as an application context.
            context.startActivity(intent(context, investigatorLink, baseUrl).addFlags(268435456));
        }
    }

    public InvestigatorActivity() {
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Copies the incoming configuration and swaps in the SDK locale, so resources in this
        // activity resolve in the SDK language rather than the device language.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(DiditSdk.INSTANCE.getSdkLocale$sdk_core_release());
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ThemeManager.INSTANCE.followDevice(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        InvestigatorLink investigatorLinkOf;
        super.onCreate(savedInstanceState);
        Object kindResult;
        try {
            String kindName = getIntent().getStringExtra(EXTRA_KIND);
            if (kindName == null) {
                kindName = "";
            }
            // A missing extra becomes an empty string, and valueOf throws for an empty or unknown
            // name. The catch turns that into a null kind instead of a crash.
            kindResult = InvestigatorLinkKind.valueOf(kindName);
        } catch (Throwable error) {
            kindResult = new ThrowableWrapper(error);
        }
        InvestigatorLinkKind investigatorLinkKind = (InvestigatorLinkKind) (kindResult instanceof ThrowableWrapper ? null : kindResult);
        if (investigatorLinkKind != null) {
            InvestigatorLink.Companion linkCompanion = InvestigatorLink.Companion;
            String id = getIntent().getStringExtra(EXTRA_ID);
            if (id == null) {
                id = "";
            }
            String token = getIntent().getStringExtra(EXTRA_TOKEN);
            if (token == null) {
                token = "";
            }
            investigatorLinkOf = linkCompanion.of(investigatorLinkKind, id, token, getIntent().getStringExtra(EXTRA_LANGUAGE));
        } else {
            investigatorLinkOf = null;
        }
        final String baseUrl = getIntent().getStringExtra(EXTRA_BASE_URL);
        // Without a link or a base URL there is nothing to load, so the activity closes before any
        // content or controller is created.
        if (investigatorLinkOf == null || baseUrl == null) {
            finish();
            return;
        }
        ThemeManager themeManager = ThemeManager.INSTANCE;
        Configuration configuration = getResources().getConfiguration();
        // Syncs the theme with the current device configuration before the first composition.
        // onConfigurationChanged keeps it in sync afterwards.
        themeManager.followDevice(configuration);
        ActivitySetup.prepare(this);
        final InvestigatorController investigatorController = new InvestigatorController(investigatorLinkOf, baseUrl);
        this.controller = investigatorController;
        ActivityContent.setContent(this, new ComposableSink(538451318, true, new BinaryFunction() {
            public final void invoke(Composer composer, int i) {
                if ((i & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.D()) {
                        composerImpl.U();
                        return;
                    }
                }
                Window window = InvestigatorActivity.this.getWindow();
                StatusBarAppearanceStateKt.SyncSystemBarIconAppearance(window, composer, 0);
                final InvestigatorController pageController = investigatorController;
                DiditThemeKt.DiditTheme(ComposableLambdas.rememberLambda(1494566402, new BinaryFunction() {
                    public final void invoke(Composer innerComposer, int innerChanged) {
                        if ((innerChanged & 3) == 2) {
                            ComposerImpl skippingComposer = (ComposerImpl) innerComposer;
                            if (skippingComposer.D()) {
                                skippingComposer.U();
                                return;
                            }
                        }
                        ComposerImpl composerImpl = (ComposerImpl) innerComposer;
                        composerImpl.a0(-1866629995);
                        boolean activityChanged = composerImpl.h(InvestigatorActivity.this);
                        Object remembered = composerImpl.rememberedValue();
                        // A new FinishCallback is built only when the activity check reports a
                        // change or nothing has been remembered yet. Otherwise the remembered one
                        // is reused, so InvestigatorPage receives the same callback across passes.
                        if (activityChanged || remembered == ComposerEmpty.EMPTY) {
                            Object finishReference = new FinishCallback(InvestigatorActivity.this);
                            composerImpl.k0(finishReference);
                            remembered = finishReference;
                        }
                        KFunction reference = (KFunction) remembered;
                        composerImpl.p(false);
                        // The page closes this activity through this callback, and the onClose
                        // hook then fires from onDestroy.
                        InvestigatorScreensKt.InvestigatorPage(pageController, (ActionCallback) reference, innerComposer, 0);
                    }

                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                        invoke((Composer) composerArg, ((Number) changedArg).intValue());
                        return Unit.INSTANCE;
                    }
                }, composer), composer, 6);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }));
        // Loading starts only after the content is set and the controller is stored, so onDestroy
        // can always cancel it.
        investigatorController.load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InvestigatorController investigatorController = this.controller;
        if (investigatorController != null) {
            // Cancels the controller on every destroy, including recreation after a configuration
            // change.
            investigatorController.cancel();
        }
        // isFinishing is false when the system destroys the activity in order to recreate it, so
        // the close callback runs only when the activity was actually finished.
        if (isFinishing()) {
            ActionCallback actionCallback = onClose;
            if (actionCallback != null) {
                actionCallback.invoke();
            }
            // Clearing the static field makes the callback fire only once and releases the
            // reference to it.
            onClose = null;
        }
    }
}
