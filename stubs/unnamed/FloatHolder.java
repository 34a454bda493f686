// Stands for kotlin.jvm.internal.Ref.FloatRef (a float a lambda and its enclosing code share), under the field name value.
package unnamed;

public final class FloatHolder {
    public float value;
}
