/*
 * Lets a composable keep a Retained value across recomposition and configuration changes.
 * rememberRetained fetches the RetainedSteps ViewModel from the current ViewModelStoreOwner,
 * obtains the Retained stored under the composer's current hash, and remembers it. A disposable
 * effect on the same key releases that entry when the composable leaves, unless the activity is
 * only changing configuration; in that case the ViewModel keeps it, and a recreated composition
 * that computes the same key finds it again. The two static methods expose the private lambdas.
 */
package me.didit.sdk.ui.flow;

import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import me.didit.sdk.core.utils.SystemSettingsKt;

import unnamed.ClassReferences;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositeKeyHasher;
import unnamed.CreationExtras;
import unnamed.DefaultContextHolder;
import unnamed.DisposableEffectHelper;
import unnamed.DisposableEffectResult;
import unnamed.DisposableEffectScope;
import unnamed.Dispatcher2;
import unnamed.HasDefaultViewModelProviderFactory;
import unnamed.InitialValueProvider;
import unnamed.RetainedStepsCallback;
import unnamed.ActionsHolder;
import unnamed.Unit;
import unnamed.ViewCompositionHelper;
import unnamed.ViewModel;
import unnamed.ViewModelProviderHelper;
import unnamed.ViewModelStoreOwner;
import unnamed.Preconditions;
import unnamed.CreationExtrasEmpty;

public final class RetainedStepsKt {
    /**
     * No-op that ignores its argument and returns Unit.
     */
    public static Unit defaultOnDispose(Object obj) {
        return rememberRetained$lambda$1$lambda$0(obj);
    }

    /**
     * Builds the release effect for the given activity, ViewModel and key.
     */
    public static DisposableEffectResult releaseOnDispose(Activity activity, RetainedSteps retainedSteps, int i, DisposableEffectScope disposableEffectScope) {
        return rememberRetained$lambda$5$lambda$4(activity, retainedSteps, i, disposableEffectScope);
    }

    /**
     * defaults is a bit mask: bit 1 means context was omitted and bit 2 means onDispose was
     * omitted; initializer has no default. The changed parameter is not read here.
     */
    public static final <T> Retained<T> rememberRetained(Dispatcher2 context, ActionsHolder onDispose, ActionsHolder initializer, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(391739693);
        if ((defaults & 1) != 0) {
            context = DefaultContextHolder.INSTANCE;
        }
        int onDisposeMissing = defaults & 2;
        Object empty = ComposerEmpty.Empty;
        // The default onDispose is created once and remembered, so recompositions pass the same
        // instance.
        if (onDisposeMissing != 0) {
            composerImpl.startGroup(1966280295);
            Object defaultOnDispose = composerImpl.rememberedValue();
            if (defaultOnDispose == empty) {
                defaultOnDispose = new InitialValueProvider((byte) 17);
                composerImpl.updateValue(defaultOnDispose);
            }
            onDispose = (ActionsHolder) defaultOnDispose;
            composerImpl.endGroup(false);
        }
        composerImpl.startNamedGroup(1729797275);
        ViewModelStoreOwner owner = ViewCompositionHelper.rememberViewOwner(composerImpl);
        if (owner != null) {
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtrasEmpty.INSTANCE;
            // The RetainedSteps instance comes from the owner, built with the owner's default
            // creation extras when it provides them.
            ViewModel viewModel = ViewModelProviderHelper.get(ClassReferences.getOrCreate(RetainedSteps.class), owner, extras, composerImpl);
            composerImpl.endGroup(false);
            RetainedSteps retainedSteps = (RetainedSteps) viewModel;
            // The key is the composer's current hash for this point in the composition, so
            // separate call sites get separate Retained entries.
            int key = CompositeKeyHasher.currentHash(composerImpl);
            Activity activity = SystemSettingsKt.findActivity((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            composerImpl.startGroup(1966287086);
            // Re-obtain only when the ViewModel or key changes; otherwise reuse the remembered
            // instance without touching the map.
            boolean retainedInvalid = composerImpl.changed(retainedSteps) | composerImpl.changed(key);
            Object retainedValue = composerImpl.rememberedValue();
            if (retainedInvalid || retainedValue == empty) {
                retainedValue = retainedSteps.obtain(key, context, initializer, onDispose);
                composerImpl.updateValue(retainedValue);
            }
            Retained retained = (Retained) retainedValue;
            composerImpl.endGroup(false);
            Integer keyValue = key;
            composerImpl.startGroup(1966290639);
            // The effect callback is rebuilt when the activity, ViewModel or key changes, so
            // release targets the current entry.
            boolean effectInvalid = composerImpl.changedInstance(activity) | composerImpl.changedInstance(retainedSteps) | composerImpl.changed(key);
            Object effectValue = composerImpl.rememberedValue();
            if (effectInvalid || effectValue == empty) {
                effectValue = new RetainedStepsCallback(activity, retainedSteps, key);
                composerImpl.updateValue(effectValue);
            }
            ActionsHolder effect = (ActionsHolder) effectValue;
            composerImpl.endGroup(false);
            // Releases the retained value when the composable leaves, except across configuration changes
            DisposableEffectHelper.disposableEffect(retainedSteps, keyValue, effect, composerImpl);
            composerImpl.endGroup(false);
            return retained;
        }
        // Without a ViewModelStoreOwner there is nowhere to retain the value, so the call fails
        // here.
        Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        return null;
    }

    private static final Unit rememberRetained$lambda$1$lambda$0(Object obj) {
        return Unit.INSTANCE;
    }

    private static final DisposableEffectResult rememberRetained$lambda$5$lambda$4(final Activity activity, final RetainedSteps retainedSteps, final int i, DisposableEffectScope disposableEffectScope) {
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                // With no activity the entry is released at once; with an activity it is released
                // unless isChangingConfigurations() reports a recreation in progress, which keeps
                // the value for the next composition.
                if (!(activity != null)) {
                    retainedSteps.release(i);
                }
                if (activity == null || activity.isChangingConfigurations()) {
                    return;
                }
                retainedSteps.release(i);
            }
        };
    }
}
