// Stands for kotlin.reflect.KProperty (the references of SemanticsPropertiesKt's delegated properties).
package unnamed;

public interface PropertyRef extends kotlin.reflect.KProperty<Object> {
}
