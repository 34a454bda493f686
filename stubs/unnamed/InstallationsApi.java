// Stands for com.google.firebase.installations.FirebaseInstallationsApi.
package unnamed;

public interface InstallationsApi {
}
