/*
 * Reports the enabled state by reading the held ConfigHolder's settings on every call; isEnabled
 * never reads heldSession.
 */
package unnamed;

public final class EnabledCheck implements FlagSource {
    public HeldSession heldSession;

    public final ConfigHolder promise;

    public EnabledCheck(HeldSession session, ConfigHolder configHolder) {
        this.heldSession = session;
        this.promise = configHolder;
    }

    @Override
    public final boolean isEnabled() {
        return this.promise.getSettings().isEnabled();
    }
}
