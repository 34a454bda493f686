// Stands for the back handler's onDispose block (kind 2): its handler leaves the dispatcher.
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class DisposeAction implements DisposableEffectResult {
    private final NavigationState state;
    private final NavigationRequest request;

    public DisposeAction(NavigationState state, NavigationRequest request, byte kind) {
        this.state = state;
        this.request = request;
    }

    @Override
    public void dispose() {
        if (state.backDispatcher != null) {
            state.backDispatcher.handlers.remove(request.handler);
        }
    }
}
