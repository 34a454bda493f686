// Stands for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass (its simple name).
package unnamed;

public final class ClassReferences {
    private final kotlin.reflect.KClass<?> kClass;

    private ClassReferences(kotlin.reflect.KClass<?> kClass) {
        this.kClass = kClass;
    }

    public static ClassReferences of(Class<?> type) {
        return new ClassReferences(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type));
    }

    public String simpleName() {
        return kClass.getSimpleName();
    }
}
