/*
 * Tests LifecycleHost's observer registration and CallbackErrorRunnable. Registering a
 * DefaultLifecycleObserver drives it through create, start and resume at once, and the host
 * reports RESUMED; an observer of any other kind is refused with IllegalArgumentException.
 * CallbackErrorRunnable passes an exception to its CallbackSource's callback, chosen by a byte: 0
 * gives an ISharedFlow whose message starts with the selector launch failure, and 1 gives an
 * ApiException2. If no callback is assigned, reading it throws
 * UninitializedPropertyAccessException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** First-commit helpers the app's start chain reaches: the global lifecycle and the credential error runnables. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppChainHelpersTest {
    /**
     * Recording implements both types: LifecycleObserverLike lets it be passed to
     * registerLifecycleObserver, and DefaultLifecycleObserver gets its callbacks called. Only the
     * three upward events are overridden, so calls lists nothing else.
     */
    private static final class Recording implements DefaultLifecycleObserver, LifecycleObserverLike {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onCreate(LifecycleOwner owner) {
            calls.add("create");
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            calls.add("start");
        }

        @Override
        public void onResume(LifecycleOwner owner) {
            calls.add("resume");
        }
    }

    @Test
    public void globalLifecycleDrivesAnObserverStraightToResumed() {
        // An empty anonymous subclass is enough here, since no member needs overriding.
        LifecycleHost host = new LifecycleHost() { };
        Recording observer = new Recording();

        host.registerLifecycleObserver(observer);

        // The calls must arrive in this order, right at registration, with no separate lifecycle
        // event sent.
        assertEquals(List.of("create", "start", "resume"), observer.calls);
        assertEquals(Lifecycle.State.RESUMED, host.getCurrentState());
    }

    @Test
    public void globalLifecycleRefusesAPlainObserver() {
        LifecycleHost host = new LifecycleHost() { };

        // A LifecycleObserverLike that is not a DefaultLifecycleObserver is refused.
        assertThrows(IllegalArgumentException.class, () -> host.registerLifecycleObserver(new LifecycleObserverLike() { }));
    }

    @Test
    public void selectorLaunchFailureAndNullFidoBytesReachTheCallback() {
        List<Exception> errors = new ArrayList<>();
        CallbackSource source = new CallbackSource();
        // errors::add is the callback, so exceptions are collected in the order the runnables run.
        source.callback = errors::add;

        new CallbackErrorRunnable(source, (byte) 0).run();
        new CallbackErrorRunnable(source, (byte) 1).run();

        // Index 0 comes from kind 0 and index 1 from kind 1.
        assertTrue(errors.get(0) instanceof ISharedFlow);
        assertTrue(errors.get(0).getMessage().startsWith("Failed to launch the selector UI."));
        assertTrue(errors.get(1) instanceof ApiException2);
    }

    @Test
    public void aCallbackNotYetSetIsReportedAsUninitialized() {
        // A fresh CallbackSource has no callback yet, so run fails on reading it.
        assertThrows(kotlin.UninitializedPropertyAccessException.class,
                () -> new CallbackErrorRunnable(new CallbackSource(), (byte) 0).run());
    }
}
