// Stands for androidx.compose.foundation.lazy.LazyItemScope, under its renamed name a (the scope a lazy list's
// item content receives).
package androidx.compose.foundation.lazy;

public interface a extends LazyItemScope {
}
