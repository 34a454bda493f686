// Stands for retrofit2's BuiltInConverters. Retrofit.Builder adds its own, so this one declines every type.
package unnamed;

public final class PrimitiveConverterFactory extends retrofit2.Converter.Factory {
    public boolean enabled;
}
