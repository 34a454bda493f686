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
}
