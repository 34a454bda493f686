// Stands for the rise animation state FlowSheets scales by (a compiler capture of a State).
package unnamed;

public interface RiseScaleState extends androidx.compose.runtime.State<Float> {
}
