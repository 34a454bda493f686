// Stands for retrofit2.Callback (over the renamed call and response).
package unnamed;

public interface Resettable {
    void onResponse(ApiCall call, ApiResponse response);

    void onFailure(ApiCall call, Throwable error);
}
