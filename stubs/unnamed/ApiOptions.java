// Stands for com.google.android.gms.common.api.Api.ApiOptions.
package unnamed;

public interface ApiOptions {
}
