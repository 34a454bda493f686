// Stands for com.google.android.gms.common.api.Api.ApiOptions.NoOptions (NO_OPTIONS).
package unnamed;

public final class ApiOptionsDefaults {
    public static final ApiOptions NONE = new ApiOptions() {
    };

    private ApiOptionsDefaults() {
    }
}
