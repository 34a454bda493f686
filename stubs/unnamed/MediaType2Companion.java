// Stands for MediaType2's Kotlin companion object (it holds no members that callers use).
package unnamed;

public final class MediaType2Companion {
}
