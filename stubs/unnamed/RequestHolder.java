// Stands for an R8-merged holder: CameraX's holder of the current processing request, and
// androidx.credentials' identity credential controller (context, request receiver).
package unnamed;

public class RequestHolder {
    public Object request;
    public android.content.Context context;
    public Object requestInfo;
}
