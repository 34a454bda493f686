// Stands for io.flutter.embedding.android.FlutterImageView: a view of the given size that shows
// the engine's images of one kind (the engine stand-in draws none).
package unnamed;

import android.content.Context;
import android.view.View;

public class ViewBase extends View {
    public final SurfaceKind kind;

    public ViewBase(Context context, int width, int height, SurfaceKind kind) {
        super(context);
        this.kind = kind;
        setMinimumWidth(width);
        setMinimumHeight(height);
    }
}
