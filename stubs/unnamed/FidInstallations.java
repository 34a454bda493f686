// Stands for com.google.firebase.installations.FirebaseInstallations (its persisted FID store).
package unnamed;

import java.io.File;

public class FidInstallations implements InstallationsApi {
    public final FidStore fidStore;

    public FidInstallations(FidStore fidStore) {
        this.fidStore = fidStore;
    }

    /** Stands for PersistedInstallation: the file the installation id is kept in. */
    public interface FidStore {
        File cacheFile();
    }
}
