// Stands for the animated alpha the camera zoom control fades by (a compiler capture of a State).
package unnamed;

public interface AnimatedAlphaState extends androidx.compose.runtime.State<Float> {
}
