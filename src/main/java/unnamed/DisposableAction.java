/*
 * Provides one disposer class whose dispose() picks one of eight cleanup actions from the id byte
 * given at construction. It casts the stored target to the type that action expects. The actions
 * are: unregistering a result launcher, running a hook, tearing down a dialog or popup
 * composition, releasing a resource, clearing a field, and popping a stack owner's entries. An id
 * that does not match its target fails with ClassCastException only when dispose runs.
 */
package unnamed;

import com.eltaro.cloudmining.apk.R;

public final class DisposableAction implements Disposer {
    public final byte id;
    public final Object target;

    public DisposableAction(Object target, byte id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void dispose() {
        byte id = this.id;
        Object target = this.target;
        switch (id) {
            case 0: {
                ResultLauncher launcher = ((LauncherHolder) target).launcher;
                if (launcher != null) {
                    launcher.unregister();
                } else {
                    // An uninitialised launcher is reported through Failures.fail rather than
                    // skipped silently.
                    Failures.fail("Launcher has not been initialized");
                }
                return;
            }
            case 1: {
                ((DisposeHook) target).callback.invoke();
                return;
            }
            case 2: {
                HostDialog dialog = (HostDialog) target;
                dialog.dismiss();
                DialogContentView content = dialog.contentView;
                CompositionHandle composition = content.composition;
                if (composition != null) {
                    composition.dispose();
                }
                // The reference is cleared and layout is requested even when no composition was
                // set, so the content view always ends up without one.
                content.composition = null;
                content.requestLayout();
                return;
            }
            case 3: {
                PopupHostView popup = (PopupHostView) target;
                CompositionHandle composition = popup.composition;
                if (composition != null) {
                    composition.dispose();
                }
                popup.composition = null;
                popup.requestLayout();
                // The lifecycle-owner tag is cleared before the popup is removed;
                // removeViewImmediate detaches the view from the window synchronously.
                popup.setTag(R.id.view_tree_lifecycle_owner, null);
                popup.windowManager.removeViewImmediate(popup);
                return;
            }
            case 4:
                ((ResourceOwner) target).release();
                return;
            case 5:
                ((PendingHolder) target).pending = null;
                return;
            case 6:
                ((CurrentHolder) target).current = null;
                return;
            // Any id above 6 lands here. The size is read once, so pop() runs as many times as
            // there were entries at the start; for example, 3 entries give 3 pops.
            default: {
                StackOwner owner = (StackOwner) target;
                int size = owner.entries.size();
                for (int i = 0; i < size; i++) {
                    owner.pop();
                }
                return;
            }
        }
    }
}
