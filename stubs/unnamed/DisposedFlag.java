// Stands for kotlin.jvm.internal.Ref.BooleanRef (a boolean a lambda and its enclosing code share), under the field name value.
package unnamed;

public final class DisposedFlag {
    public boolean value;
}
