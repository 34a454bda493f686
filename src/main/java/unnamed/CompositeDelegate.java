/*
 * Bundles many unrelated callback and adapter roles into one class: the kind field records which
 * role a constructor set up, and delegate holds the object that role works on. Each interface
 * method casts delegate to the type it needs, so calling a method meant for another role fails
 * with a ClassCastException. The shared instance from getInstance holds a ConcurrentHashMap that
 * bindConnection fills and unbindConnection drains, so a tracked connection must be bound through
 * it before it is unbound. The list-based role (insertSorted, appendAll, kind 7 in toString) keeps
 * entries ordered by key.order, and toString, onResult and onError switch on kind to choose their
 * behaviour.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.Image;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class CompositeDelegate implements androidx.camera.core.ImageProxy.PlaneProxy, Resettable, Clickable, Dismissible, Closeable2, Stateful, OffsetMapping, Provider, Callback2, Observer, Attachable, Releasable {
   public static volatile CompositeDelegate instance;
   public static final Object instanceLock = new Object();
   /**
    * Role selector set by each constructor; toString switches on 1, 7 and 12, while onResult and
    * onError single out 21.
    */
   public byte kind;
   /**
    * Role-specific target; each method casts it to the one type it expects, so its runtime type
    * must match the role chosen by kind.
    */
   public Object delegate;

   /**
    * Marks the instance as kind 8 and applies target defaults to the supplied bundle, which is
    * changed in place through insertOption.
    */
   public CompositeDelegate(ConfigBundle config) {
      this.kind = 8;
      applyTargetDefaults(config);
   }

   // Stores the config, pins its target class and gives it a unique target name if none is set.
   private void applyTargetDefaults(ConfigBundle config) {
      this.delegate = config;
      ConfigOption targetClassOption = TargetOptions.TARGET_CLASS;
      Class targetClass = (Class)config.retrieveOption(targetClassOption, null);
      // A target class other than TargetClass goes to ArgumentErrors; an absent one is set to
      // TargetClass, so a bundle that passes always ends up carrying TargetClass.
      if (targetClass != null && !targetClass.equals(TargetClass.class)) {
         ArgumentErrors.raise("Invalid target class configuration for ", this, ": ", targetClass);
         throw null;
      } else {
         config.insertOption(targetClassOption, TargetClass.class);
         ConfigOption targetNameOption = TargetOptions.TARGET_NAME;
         // An existing name is kept; otherwise it becomes the canonical class name, a hyphen and a
         // random UUID, so two bundles defaulted this way get different names.
         if (config.retrieveOption(targetNameOption, null) == null) {
            StringBuilder bulider = new StringBuilder();
            bulider.append(TargetClass.class.getCanonicalName());
            bulider.append("-");
            bulider.append(UUID.randomUUID());
            config.insertOption(targetNameOption, bulider.toString());
         }
      }
   }

   /**
    * Fills delegate with the provider only while it is still null; a second assignment goes to
    * StateErrors.raise instead of overwriting, and get depends on this having run.
    */
   public static final void assignOnce(CompositeDelegate holder, Provider provider) {
      if ((Provider)holder.delegate == null) {
         holder.delegate = provider;
      } else {
         StateErrors.raise();
      }
   }

   /**
    * Maps network capabilities to transport labels in a fixed order (wifi, ethernet, vpn, mobile,
    * bluetooth, satellite), so a connection over several transports yields several labels, for
    * example wifi followed by vpn.
    */
   public static ArrayList transportNames(NetworkCapabilities capabilities) {
      ArrayList names = new ArrayList();
      // Null capabilities, or capabilities without capability 12, give the single label none.
      if (capabilities != null && capabilities.hasCapability(12)) {
         if (capabilities.hasTransport(1) || capabilities.hasTransport(5)) {
            names.add("wifi");
         }

         if (capabilities.hasTransport(3)) {
            names.add("ethernet");
         }

         if (capabilities.hasTransport(4)) {
            names.add("vpn");
         }

         if (capabilities.hasTransport(0)) {
            names.add("mobile");
         }

         if (capabilities.hasTransport(2)) {
            names.add("bluetooth");
         }

         // The satellite transport is only queried on API level 35 or later.
         if (Build.VERSION.SDK_INT >= 35 && capabilities.hasTransport(10)) {
            names.add("satellite");
         }

         // When capability 12 is present but no listed transport matched, the result is the single
         // label other.
         if (names.isEmpty() && capabilities.hasCapability(12)) {
            names.add("other");
         }

         if (names.isEmpty()) {
            names.add("none");
         }
      } else {
         names.add("none");
      }

      return names;
   }

   /**
    * Lazily creates the shared instance with double-checked locking; kind 0 falls to the byte
    * constructor's default branch, which gives it the ConcurrentHashMap used for connection
    * tracking.
    */
   public static CompositeDelegate getInstance() {
     if (instance == null) {
         synchronized (instanceLock) {
            if (instance == null) {
               instance = new CompositeDelegate((byte)0);
            }
         }
      }
      CompositeDelegate current = instance;
      Guards.checkNotNull(current);
      return current;
   }

   /**
    * Accepts code points 48 through 57 inclusive plus 35 and 42; any other value, including a
    * negative one, returns false.
    */
   public static boolean isDialChar(int c) {
      if (48 <= c && c <= 57 || c == 35 || c == 42) {
         return true;
      }
      return false;
   }

   public void unbindConnection(Context context, ServiceConnection connection) {
      ConcurrentHashMap<ServiceConnection, Object> connections = (ConcurrentHashMap<ServiceConnection, Object>)this.delegate;
      // Untracked connections and ones not recorded in the map are unbound directly; for a
      // recorded one, the value stored in the map is what gets unbound.
      if (!(connection instanceof UntrackedConnection) && connections.containsKey(connection)) {
         try {
            ServiceConnection tracked = (ServiceConnection)connections.get(connection);
            try {
                context.unbindService(tracked);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            }
         } finally {
            // Runs in finally, so the entry is dropped even if unbinding throws an exception other
            // than the three that are swallowed.
            connections.remove(connection);
         }
      } else {
          // Unbinding failures of these three types are ignored, so a repeated unbind of the same
          // connection does not throw them.
          try {
              context.unbindService(connection);
          } catch (IllegalArgumentException e) {
          } catch (IllegalStateException e) {
          } catch (NoSuchElementException e) {
          }
      }
   }

   /**
    * Binds a service and, unless the connection is an UntrackedConnection, records it in the map
    * for unbindConnection; tag is only used in the duplicate-binding warning.
    */
   public boolean bindConnection(Context context, String tag, Intent intent, ServiceConnection connection, int flags, Executor executor) {
      ConcurrentHashMap connections = (ConcurrentHashMap)this.delegate;
      ComponentName component = intent.getComponent();
      boolean bound;
      if (component != null) {
         boolean stopped;
         checkStopped: {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);

            // 0x200000 marks an application that is in the stopped state.
            try {
               if ((PackageWrappers.forContext(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                  stopped = true;
                  break checkStopped;
               }
            } catch (PackageManager.NameNotFoundException e) {
            }

            // A package that cannot be found counts as not stopped, so binding is still attempted.
            stopped = false;
         }

         // Binding into a stopped package is refused with false before anything is recorded;
         // intents without an explicit component skip this check.
         if (stopped) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
         }
      }

      if (connection instanceof UntrackedConnection) {
         if (executor == null) {
            executor = null;
         }

         // The executor overload is used only from API 29 and only when an executor was given;
         // otherwise the three-argument bindService is called.
         bound = Build.VERSION.SDK_INT >= 29 && executor != null
            ? context.bindService(intent, flags, executor, connection)
            : context.bindService(intent, connection, flags);
         return bound;
      } else {
         // Records the connection before binding; putIfAbsent leaves an existing entry untouched,
         // and only an existing value that differs triggers the warning.
         ServiceConnection existing = (ServiceConnection)connections.putIfAbsent(connection, connection);
         if (existing != null && connection != existing) {
            Log.w(
               "ConnectionTracker",
               String.format(
                  "Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, tag, intent.getAction()
               )
            );
         }

         if (executor == null) {
            executor = null;
         }

         bound = true;

         bindAttempt: {
            try {
               if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                  bound = context.bindService(
                     intent,
                     flags,
                     executor,
                     connection
                  );
                  break bindAttempt;
               }

               bound = context.bindService(intent, connection, flags);
            } catch (Throwable e) {
               // remove(key, value) drops the entry only if it still maps to this connection, then
               // the failure propagates unchanged.
               connections.remove(connection, connection);
               throw e;
            }

            if (bound) {
               break bindAttempt;
            }

            // A false result from bindService undoes the recording, so the map keeps only
            // connections whose bind reported success.
            connections.remove(connection, connection);
            return false;
         }

         if (!bound) {
            connections.remove(connection, connection);
            bound = false;
         }

         return bound;
      }
   }

   /**
    * Completes the pending continuation: a successful response resumes with its body, and any
    * other response resumes with an HttpFailureException wrapped in ThrowableWrapper, which marks
    * the result as a failure.
    */
   @Override
   public void onResponse(ApiCall call, ApiResponse response) {
      PendingContinuation continuation = (PendingContinuation)this.delegate;
      if (response.raw.isSuccessful()) {
         Object body = response.body;
         // A successful response with a null body becomes a NullBodyException naming the declaring
         // class and method taken from the request's InvocationTag, such as Api.fetch; a request
         // without that tag goes to NullErrors.raise.
         if (body == null) {
            Object tag = call.request().tag(InvocationTag.class);
            if (tag == null) {
               NullErrors.raise();
               throw null;
            }

            Method method = ((InvocationTag)tag).method;
            Class declaringClass = method.getDeclaringClass();
            continuation.resumeWith(new ThrowableWrapper(new NullBodyException("Response from " + declaringClass.getName() + '.' + method.getName() + " was null but response body type was declared as non-null")));
            return;
         }

         continuation.resumeWith(body);
         return;
      }

      continuation.resumeWith(new ThrowableWrapper(new HttpFailureException(response)));
   }

   @Override
   public void onCompletion(Throwable error) {
      ((ClosableResource)this.delegate).close();
   }

   /**
    * Only the root menu of a host that has an action bar, a window callback and is not destroyed
    * reports the menu as opened with feature id 108; the method returns true in every case.
    */
   @Override
   public boolean onOpenSubMenu(MenuModel menu) {
      PanelDelegate host = (PanelDelegate)this.delegate;
      Object root = menu.getRootMenu();
      if (menu == root && host.hasActionBar) {
         Window.Callback win = host.window.getCallback();
         if (win != null && !host.destroyed) {
            win.onMenuOpened(108, menu);
         }
      }

      return true;
   }

   @Override
   public ClipData getClip() {
      return ((ContentInfo)this.delegate).getClip();
   }

   @Override
   public int getRowStride() {
      return ((Image.Plane)this.delegate).getRowStride();
   }

   /**
    * Closes the panel that owns the menu; a submenu is swapped for its root first, so the panel
    * lookup matches on the root menu.
    */
   @Override
   public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
      PanelDelegate host = (PanelDelegate)this.delegate;
      MenuModel root = menu.getRootMenu();
      boolean isSubMenu = false;
      if (root != menu) {
         isSubMenu = true;
      }

      if (isSubMenu) {
         menu = root;
      }

      PanelState[] panels = host.panels;
      int count;
      // A null panel array is treated as empty, so no panel is found and nothing is closed.
      if (panels != null) {
         count = panels.length;
      } else {
         count = 0;
      }

      int index = 0;
      PanelState panel;

      // Linear search for the first non-null panel whose menu is the target; panel stays null when
      // none matches.
      while (true) {
         if (index >= count) {
            panel = null;
            break;
         }

         panel = panels[index];
         if (panel != null && panel.menu == menu) {
            break;
         }

         ++index;
      }

      if (panel != null) {
         // A close coming from a submenu first reports the panel closed with the root menu and
         // then closes it with true; a root close passes allMenusAreClosing through.
         if (isSubMenu) {
            host.dispatchPanelClosed(panel.featureId, panel, root);
            host.closePanel(panel, true);
         } else {
            host.closePanel(panel, allMenusAreClosing);
         }
      }
   }

   /**
    * Cancels the delayed hover action that onItemHoverEnter posted with this menu as its token.
    */
   @Override
   public void onItemHoverExit(MenuModel menu, MenuItem item) {
      ((CascadingPopup)this.delegate).handler.removeCallbacksAndMessages(menu);
   }

   @Override
   public Type getType() {
      return (Type)this.delegate;
   }

   /**
    * Wraps the completer in a handle, registers a kind-11 HandleRunnable on it as a listener, and
    * returns the handle.
    */
   @Override
   public Object attachCompleter(FutureCompleter completer) {
      CompleterHandle handle = new CompleterHandle(completer);
      completer.addListener(new HandleRunnable(handle, (byte)11));
      return handle;
   }

   @Override
   public int getPixelStride() {
      return ((Image.Plane)this.delegate).getPixelStride();
   }

   /**
    * Forwards to the provider set by assignOnce; before that, StateErrors.raise runs and null is
    * returned if it does not throw.
    */
   @Override
   public Object get() {
      Provider provider = (Provider)this.delegate;
      if (provider != null) {
         return provider.get();
      }
      StateErrors.raise();
      return null;
   }

   @Override
   public ByteBuffer getBuffer() {
      return ((Image.Plane)this.delegate).getBuffer();
   }

   @Override
   public void onReportServiceBinding(ConnectionStatus status) {
      // Status code 0 counts as success; any other code is passed to the failure listener only
      // when the adapter is present, and is dropped otherwise.
      boolean success = status.statusCode == 0;
      com.google.android.gms.common.internal.a helper = (com.google.android.gms.common.internal.a)this.delegate;
      if (!success) {
         FailureListenerAdapter adapter = helper.o;
         if (adapter != null) {
            ((ConnectionFailureListener)adapter.listener).onConnectionFailed(status);
         }
      } else {
         helper.h(null, helper.x);
      }
   }

   @Override
   public int getFlags() {
      return ((ContentInfo)this.delegate).getFlags();
   }

   /**
    * Each result consumes the oldest pending launch record, so results are matched to launches in
    * start order; an empty queue or an unknown fragment only logs a warning and drops the result.
    */
   @Override
   public void onActivityResult(Object result) {
      ActivityOutcome outcome = (ActivityOutcome)result;
      FragmentHost host = (FragmentHost)this.delegate;
      LaunchedIntentRecord record = (LaunchedIntentRecord)host.pendingIntentSenders.pollFirst();
      if (record == null) {
         Log.w("FragmentManager", "No IntentSenders were started for " + this);
      } else {
         String who = record.who;
         int requestCode = record.requestCode;
         FragmentNode fragment = host.fragmentStore.findByWho(who);
         if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
         } else {
            fragment.deliverActivityResult(requestCode, outcome.resultCode, outcome.data);
         }
      }
   }

   /**
    * Clears every pending hover callback, then schedules a DelayedHoverAction 200 ms ahead for the
    * entry after the hovered menu, or null when that menu is the last one shown.
    */
   @Override
   public void onItemHoverEnter(MenuModel menu, MenuItemModel item) {
      CascadingPopup popup = (CascadingPopup)this.delegate;
      Handler handler = popup.handler;
      handler.removeCallbacksAndMessages(null);
      ArrayList showing = popup.showingMenus;
      int count = showing.size();
      int index = 0;

      while (true) {
         if (index >= count) {
            index = -1;
            break;
         }

         // Identity comparison: nothing is scheduled unless the hovered menu is the same object as
         // a showing entry's menu.
         if (menu == ((MenuEntry)showing.get(index)).menu) {
            break;
         }

         ++index;
      }

      if (index != -1) {
         ++index;
         MenuEntry next;
         if (index < showing.size()) {
            next = (MenuEntry)showing.get(index);
         } else {
            next = null;
         }

         // Posting with the menu as token lets onItemHoverExit cancel exactly this action.
         handler.postAtTime(new DelayedHoverAction(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L);
      }
   }

   @Override
   public ContentInfo getContentInfo() {
      return (ContentInfo)this.delegate;
   }

   @Override
   public void onFailure(ApiCall call, Throwable error) {
      ((PendingContinuation)this.delegate).resumeWith(new ThrowableWrapper(error));
   }

   @Override
   public int getSource() {
      return ((ContentInfo)this.delegate).getSource();
   }

   /**
    * Keeps the list sorted by key.order by inserting before the first entry with a strictly
    * greater order, so equal orders keep insertion order. For orders 1, 3, 5, inserting 3 lands at
    * index 2, giving 1, 3, 3, 5.
    */
   public void insertSorted(OrderedEntry entry) {
      if ((ArrayList)this.delegate == null) {
         this.delegate = new ArrayList();
      }

      int index = 0;

      while (true) {
         ArrayList entries = (ArrayList)this.delegate;
         // Reaching the end means no larger order exists, so the entry is appended; an empty list
         // takes this path at once.
         if (index >= entries.size()) {
            entries.add(entry);
            return;
         }

         if (((OrderedEntry)entries.get(index)).key.order > entry.key.order) {
            break;
         }

         ++index;
      }

      ((ArrayList)this.delegate).add(index, entry);
   }

   /**
    * Kind 21 reports completion to a ResultConsumer as a unit result; every other kind signals
    * success on a ReplyChannel.
    */
   @Override
   public void onResult(Object result) {
      Void unused = (Void)result;
      switch (this.kind) {
         case 21:
            ((ResultConsumer)this.delegate).invoke(new ResultHolder(UnitValue.INSTANCE));
            break;
         default:
           ((ReplyChannel)this.delegate).success();
      }
   }

   @Override
   public void onSuccess(Object result) {
   }

   /**
    * Maps a raw offset to its position after separators are inserted at firstBreak and
    * secondBreak. With firstBreak 3, secondBreak 6 and maxLength 10: 2 stays 2, 3 becomes 4, 6
    * becomes 8, 10 becomes 12, and anything beyond 10 is clamped to 12.
    */
   @Override
   public int originalToTransformed(int offset) {
      SeparatorMask mask = (SeparatorMask)this.delegate;
      if (offset < mask.firstBreak) {
         return offset;
      }

      if (offset < mask.secondBreak) {
         return offset + 1;
      }

      if (offset <= mask.maxLength) {
         return offset + 2;
      }

      return mask.maxLength + 2;
   }

   @Override
   public void onError(Object error) {
      CredentialFailure failure = (CredentialFailure)error;
      switch (this.kind) {
         case 21:
            ResultConsumer consumer = (ResultConsumer)this.delegate;
            // Kind 21 hands the failure message to the ResultConsumer inside a
            // ClearFailedException.
            ClearFailedException clearFailure = new ClearFailedException("Clear Failed", failure.getMessage());
            consumer.invoke(new ResultHolder(new ThrowableWrapper(clearFailure)));
            break;
         default:
           ReplyChannel reply = (ReplyChannel)this.delegate;
           // Unsupported-feature and missing-provider failures mean there was nothing to clear, so
           // they are logged at debug level and reported as success; any other failure becomes a
           // reply error coded android-unhandled: followed by the failure type.
           if (!(failure instanceof UnsupportedFeatureFailure) && !(failure instanceof MissingProviderFailure)) {
               Log.e("MessageHandler", "onError called", failure);
               reply.error(new ReplyError("android-unhandled: ".concat(failure.type), failure.getMessage(), failure.details));
            } else {
               Log.d("MessageHandler", "Restore credentials unsupported, nothing to clear", failure);
               reply.success();
            }
      }
   }

   /**
    * Merges another instance's entries one by one through insertSorted, so the order invariant
    * holds; a null list in other leaves this one unchanged.
    */
   public void appendAll(CompositeDelegate other) {
      if ((ArrayList)other.delegate != null) {
         if ((ArrayList)this.delegate == null) {
            this.delegate = new ArrayList(((ArrayList)other.delegate).size());
         }

         ArrayList entries = (ArrayList)other.delegate;
         int size = entries.size();
         int index = 0;

         while (index < size) {
            Object entry = entries.get(index);
            index++;
            this.insertSorted((OrderedEntry)entry);
         }
      }
   }

   public void notifyResult(int virtualViewId, NodeInfo info, String key, Bundle arguments) {
   }

   /**
    * Treats delegate as the kind-8 config bundle and builds a ConfiguredTarget from
    * FrozenConfig.copyOf of it.
    */
   public ConfiguredTarget newPlaceholder() {
      return new ConfiguredTarget(FrozenConfig.copyOf((ConfigBundle)this.delegate));
   }

   public NodeInfo findFragment(int virtualViewId) {
      return null;
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 1: {
            StringBuilder builder = new StringBuilder("ResolvedFeatureGroup(features=");
            builder.append((LinkedHashSet)this.delegate);
            builder.append(')');
            return builder.toString();
         }
         // Prints each entry followed by a newline, or an empty string when no list was ever
         // created.
         case 7: {
            String text;
            if ((ArrayList)this.delegate == null) {
               text = "";
            } else {
               StringBuilder lines = new StringBuilder();
               ArrayList entries = (ArrayList)this.delegate;
               int size = entries.size();
               int index = 0;

               while (index < size) {
                  Object entry = entries.get(index);
                  index++;
                  lines.append(((OrderedEntry)entry).toString());
                  lines.append('\n');
               }

               text = lines.toString();
            }

            return text;
         }
         case 12:
            return "ContentInfoCompat{" + (ContentInfo)this.delegate + "}";
         default:
            return super.toString();
      }
   }

   /**
    * Inverse of originalToTransformed. With firstBreak 3, secondBreak 6 and maxLength 10: 2 stays
    * 2, 3 to 5 map to 2 to 4, 6 to 11 map to 4 to 9, and 12 or more clamp to 10.
    */
   @Override
   public int transformedToOriginal(int offset) {
      SeparatorMask mask = (SeparatorMask)this.delegate;
      if (offset <= mask.firstBreak - 1) {
         return offset;
      }

      if (offset <= mask.secondBreak - 1) {
         return offset - 1;
      }

      if (offset <= mask.maxLength + 1) {
         return offset - 2;
      }

      return mask.maxLength;
   }

   public NodeInfo findFragmentOrNull(int virtualViewId) {
      return null;
   }

   /**
    * Looks up a string resource by name in the base package; with a language tag it uses a context
    * whose configuration copies the base one with only the locale replaced.
    */
   public String getLocalizedString(String name, String languageTag) {
      Context base = ((LocaleResources)this.delegate).context;
      Context context;
      if (languageTag != null) {
         Locale locale = LocaleResources.toLocale(languageTag);
         Configuration config = new Configuration(base.getResources().getConfiguration());
         config.setLocale(locale);
         context = base.createConfigurationContext(config);
      } else {
         context = base;
      }

      String packageName = base.getPackageName();
      int identifier = context.getResources().getIdentifier(name, "string", packageName);
      // Identifier 0 means no such resource, so the method returns null instead of throwing.
      if (identifier != 0) {
         return context.getResources().getString(identifier);
      }

      return null;
   }

   public boolean handleCommand(int command, int code, Bundle getLatest) {
      return false;
   }

   public CompositeDelegate(Object delegate, byte kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * Builds the default target for a kind: 2 picks a node provider by API level, 7 leaves the
    * sorted list unset, 8 defaults a new ConfigBundle, and every other kind gets the
    * ConcurrentHashMap used for connection tracking.
    */
   public CompositeDelegate(byte kind) {
      this.kind = kind;
      switch (kind) {
         case 2:
            if (Build.VERSION.SDK_INT >= 26) {
               this.delegate = new ModernNodeProvider(this);
            } else {
               this.delegate = new LegacyNodeProvider(this);
            }
            break;
         case 7:
            this.delegate = null;
            break;
         case 8:
            applyTargetDefaults(ConfigBundle.create());
            break;
         default:
            this.delegate = new ConcurrentHashMap();
      }
   }

   public CompositeDelegate(com.google.android.gms.common.internal.a helper) {
      this.kind = 6;
      Objects.requireNonNull(helper);
      this.delegate = helper;
   }

   public CompositeDelegate(boolean initial) {
      this.kind = 5;
      this.delegate = new AtomicBoolean(initial);
   }

   public CompositeDelegate(QuirkSet quirks) {
      this.kind = 24;
      this.delegate = (IncorrectJpegMetadataQuirk)quirks.get(IncorrectJpegMetadataQuirk.class);
   }

   public CompositeDelegate(Context context) {
      this.kind = 13;
      this.delegate = context;
   }

   public CompositeDelegate(TextView view) {
      this.kind = 18;
      this.delegate = new TextViewHelper(view);
   }

   /**
    * Sets only kind and leaves delegate null, which assignOnce requires and insertSorted handles
    * by creating its list.
    */
   public CompositeDelegate(byte kind, boolean unused) {
      this.kind = kind;
   }

   /**
    * Kind 12 is the case toString uses to print ContentInfoCompat{...}.
    */
   public CompositeDelegate(ContentInfo info) {
      this.kind = 12;
      this.delegate = (ContentInfo)info;
   }
}
