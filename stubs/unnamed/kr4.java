// Stands for com.google.android.gms.tasks.Task. DeviceIdentifier only names it for reflection; the classic
// request it would make is not served here, so it has no members and the lookup finds none.
package unnamed;

public final class kr4 {
    private kr4() {}
}
