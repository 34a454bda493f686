// Stands for retrofit2's OptionalConverterFactory. Retrofit.Builder adds its own, so this one declines every type.
package unnamed;

public final class OptionalConverterFactory extends retrofit2.Converter.Factory {
    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    private OptionalConverterFactory() {}
}
