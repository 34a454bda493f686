/*
 * Handles incoming messages for a URL launcher API, one operation per action value fixed at
 * construction. Each branch unpacks the message list by position, calls into UrlLauncherPlugin and
 * sends a reply. The reply is either the wrapped result or a wrapped error built from any
 * Throwable thrown inside the branch's try block. Action 0 checks whether a VIEW intent resolves
 * to a real activity, 1 starts a VIEW intent with headers from the current activity, 2 delegates
 * to openUrl, 3 asks findPackage for a package, and any other value broadcasts a close intent.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class UrlLauncher implements ReplyCallback {
    public final byte action;
    public final LauncherApi launcher;

    public UrlLauncher(LauncherApi launcher, byte action) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override // unnamed.ReplyCallback
    public final void onMessage(Object message, MessageReply reply) {
        List replyArgs;
        // The action byte widens to int. Negative values and anything above 3 take the default
        // branch.
        int colonIndex = this.action;
        // started stays false unless a branch sets it, and action 3 also uses it as its false
        // result.
        boolean started = false;
        LauncherApi launcher = this.launcher;
        switch (colonIndex) {
            case 0:
                // The getClass() calls act as null checks. A null message or argument throws
                // NullPointerException here, before the try, so no reply is sent.
                message.getClass();
                Object dataObj = ((List) message).get(0);
                dataObj.getClass();
                String data = (String) dataObj;
                try {
                    UrlLauncherPlugin urlLauncher = (UrlLauncherPlugin) launcher;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(data));
                    // This action only resolves the intent. Nothing is launched.
                    ComponentName resolvedActivityComponent = intent.resolveActivity(((Context) ((ContextHolder) urlLauncher.contextHolder).context).getPackageManager());
                    String componentToShortString = resolvedActivityComponent == null ? null : resolvedActivityComponent.toShortString();
                    if (componentToShortString != null) {
                        // A null component, or a resolution to the system fallback component,
                        // counts as no handler, so started stays false.
                        String str = "{com.android.fallback/com.android.fallback.Fallback}";
                        if (!str.equals(componentToShortString)) {
                            started = true;
                        }
                    }
                    replyArgs = ReplyLists.wrap(started);
                } catch (Throwable th) {
                    // NoActivityException becomes the fixed NO_ACTIVITY error. Any other Throwable
                    // is reported with its simple class name, its toString, and a detail string
                    // joining its cause and stack trace. Every branch below maps errors the same
                    // way.
                    if (th instanceof NoActivityException) {
                        replyArgs = ReplyLists.wrapError("NO_ACTIVITY", "Launching a URL requires a foreground activity.", null);
                    } else {
                        replyArgs = ReplyLists.wrapError(new String[]{th.getClass().getSimpleName(), th.toString(), Texts.join("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                    }
                }
                reply.send(replyArgs);
                return;
            case 1:
                message.getClass();
                List list = (List) message;
                Object data2Obj = list.get(0);
                data2Obj.getClass();
                String data2 = (String) data2Obj;
                // The arguments are read in order: URL, header map, then the boolean that controls
                // the extra intent flag.
                Object headersObj = list.get(1);
                headersObj.getClass();
                Map headers = (Map) headersObj;
                Object useHeadersObj = list.get(2);
                useHeadersObj.getClass();
                boolean useHeaders = ((Boolean) useHeadersObj).booleanValue();
                try {
                    UrlLauncherPlugin urlLauncher = (UrlLauncherPlugin) launcher;
                    // Without a current activity, the NoActivityException thrown here becomes the
                    // NO_ACTIVITY reply.
                    if (((Activity) urlLauncher.activity) == null) {
                        throw new NoActivityException();
                    }
                    Intent data3 = new Intent("android.intent.action.VIEW").setData(Uri.parse(data2));
                    // The headers are attached as a bundle under the browser headers extra whether
                    // or not useHeaders is set.
                    data3.putExtra("com.android.browser.headers", UrlLauncherPlugin.toHeaderBundle(headers));
                    // Flag 1024 is added only when useHeaders is true and the device runs API
                    // level 30 or later.
                    if (useHeaders && Build.VERSION.SDK_INT >= 30) {
                        data3.addFlags(1024);
                    }
                    try {
                        ((Activity) urlLauncher.activity).startActivity(data3);
                        started = true;
                    } catch (ActivityNotFoundException ignored) {
                    }
                    replyArgs = ReplyLists.wrap(started);
                } catch (Throwable th2) {
                    if (th2 instanceof NoActivityException) {
                        replyArgs = ReplyLists.wrapError("NO_ACTIVITY", "Launching a URL requires a foreground activity.", null);
                    } else {
                        replyArgs = ReplyLists.wrapError(new String[]{th2.getClass().getSimpleName(), th2.toString(), Texts.join("Cause: ", th2.getCause(), ", Stacktrace: ", Log.getStackTraceString(th2))});
                    }
                }
                reply.send(replyArgs);
                return;
            case 2:
                message.getClass();
                List list4 = (List) message;
                Object data3Obj = list4.get(0);
                data3Obj.getClass();
                String data3 = (String) data3Obj;
                // The argument order here is URL, boolean, WebViewConfig, BrowserConfig, and
                // openUrl's boolean result is wrapped as the reply.
                Object useHeaders2Obj = list4.get(1);
                useHeaders2Obj.getClass();
                boolean useHeaders2 = ((Boolean) useHeaders2Obj).booleanValue();
                Object headers2Obj = list4.get(2);
                headers2Obj.getClass();
                WebViewConfig headers2 = (WebViewConfig) headers2Obj;
                Object mode2ValueObj = list4.get(3);
                mode2ValueObj.getClass();
                BrowserConfig mode2Value = (BrowserConfig) mode2ValueObj;
                try {
                    replyArgs = ReplyLists.wrap(((UrlLauncherPlugin) launcher).openUrl(data3, useHeaders2, headers2, mode2Value));
                } catch (Throwable th3) {
                    if (th3 instanceof NoActivityException) {
                        replyArgs = ReplyLists.wrapError("NO_ACTIVITY", "Launching a URL requires a foreground activity.", null);
                    } else {
                        replyArgs = ReplyLists.wrapError(new String[]{th3.getClass().getSimpleName(), th3.toString(), Texts.join("Cause: ", th3.getCause(), ", Stacktrace: ", Log.getStackTraceString(th3))});
                    }
                }
                reply.send(replyArgs);
                return;
            case 3:
                try {
                    // Replies true when findPackage returns a non-null value for an empty list,
                    // and false otherwise.
                    replyArgs = ReplyLists.wrap(OffsetMath.findPackage((Context) ((UrlLauncherPlugin) launcher).applicationContext, Collections.EMPTY_LIST) != null ? true : started);
                } catch (Throwable th4) {
                    if (th4 instanceof NoActivityException) {
                        replyArgs = ReplyLists.wrapError("NO_ACTIVITY", "Launching a URL requires a foreground activity.", null);
                    } else {
                        replyArgs = ReplyLists.wrapError(new String[]{th4.getClass().getSimpleName(), th4.toString(), Texts.join("Cause: ", th4.getCause(), ", Stacktrace: ", Log.getStackTraceString(th4))});
                    }
                }
                reply.send(replyArgs);
                return;
            default:
                try {
                    ((Context) ((UrlLauncherPlugin) launcher).applicationContext).sendBroadcast(new Intent("close action"));
                    replyArgs = ReplyLists.wrap(null);
                } catch (Throwable th5) {
                    if (th5 instanceof NoActivityException) {
                        replyArgs = ReplyLists.wrapError("NO_ACTIVITY", "Launching a URL requires a foreground activity.", null);
                    } else {
                        replyArgs = ReplyLists.wrapError(new String[]{th5.getClass().getSimpleName(), th5.toString(), Texts.join("Cause: ", th5.getCause(), ", Stacktrace: ", Log.getStackTraceString(th5))});
                    }
                }
                reply.send(replyArgs);
                return;
        }
    }
}
