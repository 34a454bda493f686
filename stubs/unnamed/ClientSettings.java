// Stands for com.google.android.gms.common.api.GoogleApi.Settings (DEFAULT_SETTINGS).
package unnamed;

public final class ClientSettings {
    public static final ClientSettings DEFAULT = new ClientSettings();

    private ClientSettings() {
    }
}
