// Stands for androidx.fragment.app.FragmentManager.LaunchedFragmentInfo.
package unnamed;

/**
 * Not Parcelable, unlike the library's class.
 */
public final class LaunchedIntentRecord {
    public final String who;
    public final int requestCode;

    public LaunchedIntentRecord(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
