// Stands for activity-compose's ActivityResultLauncherHolder (the launcher, once registered).
package unnamed;

public final class LauncherHolder {
    public ResultLauncher launcher;
}
