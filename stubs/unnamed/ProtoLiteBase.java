// Stands for com.google.protobuf.GeneratedMessageLite as the generated messages use it: the default
// instances by class, and the message's dynamic method (each message's decompile names it
// differently; each overrides its own).
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoLiteBase {
    private static final Map<Class<?>, ProtoLiteBase> defaultInstances = new ConcurrentHashMap<>();

    public static void register(Class<?> type, ProtoLiteBase instance) {
        defaultInstances.put(type, instance);
    }

    public static void registerDefault(Class<?> type, ProtoLiteBase instance) {
        register(type, instance);
    }

    public static void registerDefaultInstance(Class<?> type, ProtoLiteBase instance) {
        register(type, instance);
    }

    public Object dispatchMethod(int method, ProtoLiteBase arg) {
        return null;
    }

    public Object dynamicMethod(int method, ProtoLiteBase arg) {
        return null;
    }

    public Object dispatch(int method, ProtoLiteBase arg) {
        return null;
    }
}
