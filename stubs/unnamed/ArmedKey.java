// Stands for androidx.compose.runtime.MutableIntState (ArmedKeyState is the instance).
package unnamed;

public interface ArmedKey {
}
