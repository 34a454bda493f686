// Stands for com.google.android.gms.common.Feature: a named, versioned Play services feature.
package unnamed;

public final class Feature {
    public final com.google.android.gms.common.Feature real;

    public Feature(String name, long version) {
        real = new com.google.android.gms.common.Feature(name, version);
    }
}
