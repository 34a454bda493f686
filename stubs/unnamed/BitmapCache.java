// Stands for the cached drawing's bitmap holder CachedDrawing draws from (a compiler capture).
package unnamed;

public class BitmapCache {
}
