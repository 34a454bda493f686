// Stands for androidx.compose.runtime.CompositionLocalMap (first of its renamed names; LocalMapWrapper is the instance).
package unnamed;

public interface ph3 extends CompositionLocalsMap {
}
