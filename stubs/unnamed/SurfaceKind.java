// Stands for io.flutter.embedding.android.FlutterImageView.SurfaceKind.
package unnamed;

public enum SurfaceKind {
    background, overlay
}
