// Stands for kotlin.jvm.internal.Reflection (getOrCreateKotlinClass).
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassReferences {
    private ClassReferences() {
    }

    public static KClass getOrCreate(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    private KClass<?> kClass;

    /** The Kotlin class of type, for its simple name. */
    public static ClassReferences of(Class<?> type) {
        ClassReferences reference = new ClassReferences();
        reference.kClass = Reflection.getOrCreateKotlinClass(type);
        return reference;
    }

    public String simpleName() {
        return kClass.getSimpleName();
    }

    public String getSimpleName() {
        return simpleName();
    }
}
