/*
 * Builds the Compose helper that opens a bank URL in a Custom Tabs browser and tells the
 * coordinator when that browser is dismissed. rememberBankRedirectLauncher remembers one
 * BankRedirectLauncher per activity result registry and coordinator, and closes it through a
 * disposable effect when it leaves the composition. It returns a remembered function that turns a
 * URL into an intent with bankRedirectIntent and hands it to the launcher with the coordinator's
 * current browser generation.
 */
package me.didit.sdk.features.bank;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import unnamed.MultiplexedLambda;
import unnamed.TaggedLambda;
import unnamed.bg2;
import unnamed.dh6;
import unnamed.ff5;
import unnamed.io0;
import unnamed.jo0;
import unnamed.l5;
import unnamed.nh6;
import unnamed.o5;
import unnamed.oj0;
import unnamed.qo0;
import unnamed.vd2;
import unnamed.x81;
import unnamed.ys2;

public final class BankRedirectLauncherKt {
   /**
    * Builds the disposable for the effect that closes the launcher; the scope is only
    * null-checked.
    */
   public static DisposableEffectResult createLauncherDisposable(BankRedirectLauncher launcher, x81 scope) {
      return rememberBankRedirectLauncher$lambda$4$lambda$3(launcher, scope);
   }

   /**
    * Returns true only when the launcher actually launched the redirect.
    */
   public static boolean launchBankRedirect(Context context, BankCoordinator coordinator, BankRedirectLauncher redirectLauncher, String url) {
      return rememberBankRedirectLauncher$lambda$6$lambda$5(context, coordinator, redirectLauncher, url);
   }

   /** The name MultiplexedLambda calls launchBankRedirect by. */
   public static boolean b(Context context, BankCoordinator coordinator, BankRedirectLauncher redirectLauncher, String url) {
      return launchBankRedirect(context, coordinator, redirectLauncher, url);
   }

   public static final Intent bankRedirectIntent(Context context, String url) {
      context.getClass();
      url.getClass();
      Uri uri = Uri.parse(url);
      if (bg2.a(uri.getScheme(), "https") || bg2.a(uri.getScheme(), "http")) {
         // Collect the packages of browsers that offer a Custom Tabs service
         Iterable<ResolveInfo> services = context.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
         services.getClass();
         ArrayList<String> packageNames = new ArrayList<>(oj0.e(services));

         for (ResolveInfo info : services) {
            packageNames.add(info.serviceInfo.packageName);
         }

         // The intent is pinned to the single package chosen here, so the page never opens in an
         // arbitrary app.
         String packageName = dh6.b(context, packageNames);
         if (packageName != null) {
            return ((Intent) new vd2((byte)28).j().b).setData(uri).setPackage(packageName);
         }
      }

      return null;
   }

   /**
    * The launcher is null when no registry owner is available, and every later step accepts that
    * null.
    */
   public static final Function1 rememberBankRedirectLauncher(BankCoordinator coordinator, jo0 composer, int $changed) {
      coordinator.getClass();
      qo0 $composer = (qo0)composer;
      $composer.a0(-843477091);
      Context context = (Context)$composer.j(AndroidCompositionLocals_androidKt.getLocalContext());
      o5 registryOwner = ys2.a($composer);
      l5 registry;
      if (registryOwner != null) {
         registry = registryOwner.getActivityResultRegistry();
      } else {
         registry = null;
      }

      $composer.a0(-1734313822);
      // A new launcher is built when the coordinator or registry changes, or on first composition
      // when nothing is remembered yet.
      boolean changed = false | $composer.f(coordinator) | $composer.f(registry);
      Object remembered = $composer.O();
      nh6 empty = io0.a;
      if (changed || remembered == empty) {
         remembered = registry != null ? new BankRedirectLauncher(registry) : null;
         $composer.k0(remembered);
      }

      BankRedirectLauncher launcher = (BankRedirectLauncher)remembered;
      $composer.p(false);
      $composer.a0(-1734310333);
      // The effect is keyed on the launcher, so replacing it disposes the old effect and closes
      // the old launcher.
      boolean launcherChanged = $composer.h(launcher);
      Object disposable = $composer.O();
      if (launcherChanged || disposable == empty) {
         disposable = new TaggedLambda(launcher, (byte)4);
         $composer.k0(disposable);
      }

      Function1 effect = (Function1)disposable;
      $composer.p(false);
      // Close the launcher when it leaves the composition
      ff5.a(launcher, effect, $composer);
      $composer.a0(-1734308223);
      // The returned function is rebuilt whenever the context, coordinator or launcher changes, so
      // it never calls a stale launcher.
      changed = false | $composer.h(context) | $composer.h(coordinator) | $composer.h(launcher);
      Object openRedirect = $composer.O();
      if (changed || openRedirect == empty) {
         openRedirect = new MultiplexedLambda(context, coordinator, launcher, (byte)1);
         $composer.k0(openRedirect);
      }

      Function1 result = (Function1)openRedirect;
      $composer.p(false);
      // Each a0 group is closed by a p(false); this second one closes the group opened at the
      // start of the method.
      $composer.p(false);
      return result;
   }

   private static final DisposableEffectResult rememberBankRedirectLauncher$lambda$4$lambda$3(BankRedirectLauncher launcher, x81 scope) {
      scope.getClass();
      return new BankRedirectLauncherKt$rememberBankRedirectLauncher$lambda$4$lambda$3$$inlined$onDispose$1(launcher);
   }

   /**
    * Returns false without launching when there is no intent, the coordinator has no browser
    * generation, or there is no launcher.
    */
   private static final boolean rememberBankRedirectLauncher$lambda$6$lambda$5(Context context, BankCoordinator coordinator, BankRedirectLauncher redirectLauncher, String url) {
      url.getClass();
      Intent intent = bankRedirectIntent(context, url);
      String browserGeneration = coordinator.getBrowserGeneration();
      boolean launched;
      if (intent != null && browserGeneration != null && redirectLauncher != null) {
         // The callback routes a browser dismissal back to coordinator.didDismissBrowser with the
         // generation it reports.
         launched = redirectLauncher.launch(intent, browserGeneration, new BankRedirectLauncherKt$rememberBankRedirectLauncher$2$1$1(coordinator));
      } else {
         launched = false;
      }

      return launched;
   }
}
