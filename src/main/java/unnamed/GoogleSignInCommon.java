/*
 * Signs out everywhere by clearing the instance obtained for the context, then either clearing the
 * sign-in cache or handing off to client sign-out.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.Set;

public abstract class GoogleSignInCommon {

  public static final TagLogger logger = new TagLogger("GoogleSignInCommon", new String[0]);

  public static void signOutAll(Context context) {
    LayoutExecutor.getInstance(context).clear();
    Set clients = ClientRegistry.clients;
    // Acquires and releases the lock of the shared client set
    synchronized (clients) {
    }
    Iterator iterator = clients.iterator();
    // With no registered client, only the cache is cleared and client sign-out is skipped.
    if (!iterator.hasNext()) {
      SignInCache.clear();
      return;
    }
    ((ClientRegistry) iterator.next()).getClass();
    ClientSignOut.signOutClients();
  }
}
