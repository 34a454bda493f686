// Stands for the lambda-capture holder the Kotlin compiler made for MainActivity's screen-guard
// channel: target = the activity. The same name also stands for
// androidx.compose.ui.graphics.vector.PathParser (SignatureGlyph: appendPath, then build).
package unnamed;

public final class PathBuilder {
    public final Object target;

    public PathBuilder(Object target, byte kind) {
        this.target = target;
    }

    private final androidx.compose.ui.graphics.vector.PathParser parser = new androidx.compose.ui.graphics.vector.PathParser();

    public PathBuilder(byte kind) {
        this.target = null;
    }

    public PathBuilder appendPath(String pathData) {
        parser.parsePathString(pathData);
        return this;
    }

    public static ParsedPath build(PathBuilder builder) {
        return ParsedPath.of(builder.parser.toPath(androidx.compose.ui.graphics.AndroidPath_androidKt.Path()));
    }

    /** androidx.compose.ui.graphics.vector.PathBuilder, for the icons built node by node. */
    private final androidx.compose.ui.graphics.vector.PathBuilder pathNodes = new androidx.compose.ui.graphics.vector.PathBuilder();

    public final java.util.List nodes = pathNodes.getNodes();

    public PathBuilder moveTo(float x, float y) {
        pathNodes.moveTo(x, y);
        return this;
    }

    public PathBuilder lineTo(float x, float y) {
        pathNodes.lineTo(x, y);
        return this;
    }

    public PathBuilder horizontalLineToRelative(float dx) {
        pathNodes.horizontalLineToRelative(dx);
        return this;
    }

    public PathBuilder verticalLineToRelative(float dy) {
        pathNodes.verticalLineToRelative(dy);
        return this;
    }

    public PathBuilder close() {
        pathNodes.close();
        return this;
    }
}
