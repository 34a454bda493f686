/*
 * On first use, wraps the provider's webkit-to-compat converter in a ConverterWrapper of kind 7.
 */
package unnamed;

public abstract class WebViewCompatHolder {

    public static final ConverterWrapper WEBKIT_CONVERTER;

    static {
        WEBKIT_CONVERTER = new ConverterWrapper(WebViewProviderHolder.provider.getWebkitToCompatConverter(), (byte) 7);
    }
}
