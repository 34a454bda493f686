// Stands for com.google.android.gms.common.api.internal.ApiKey, the key a Play services client
// is known by.
package unnamed;

public final class ji {
    private ji() {
    }
}
