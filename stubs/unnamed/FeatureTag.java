// Stands for Play services' Feature name (com.google.android.gms.common.Feature's name, "FIDO").
package unnamed;

public final class FeatureTag {
    public final String name;

    public FeatureTag(String name) {
        this.name = name;
    }
}
