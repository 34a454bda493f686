// Stands for com.google.android.gms.common.Feature as a GmsClient lists its API's features.
package unnamed;

public final class ApiFeature {
    public final com.google.android.gms.common.Feature real;

    public ApiFeature(String name, long version) {
        real = new com.google.android.gms.common.Feature(name, version);
    }
}
