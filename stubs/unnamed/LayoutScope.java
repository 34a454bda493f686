// Stands for androidx.compose.foundation.gestures.ScrollScope (scrollBy), the scope a Resolver animates in.
package unnamed;

public interface LayoutScope extends androidx.compose.foundation.gestures.ScrollScope {
}
