// Stands for com.google.android.gms.common.api.Api: the descriptor naming a Play services API.
package unnamed;

public final class ApiDescriptor {
    public final String name;

    public ApiDescriptor(String name) {
        this.name = name;
    }
}
