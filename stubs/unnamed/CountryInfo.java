// Stands for kotlin.Triple of a country's alpha-2 code, name and calling code.
package unnamed;

public final class CountryInfo {
    public final Object code;
    public final Object name;
    public final Object callingCode;

    public CountryInfo(Object code, Object name, Object callingCode) {
        this.code = code;
        this.name = name;
        this.callingCode = callingCode;
    }

    public Object getFirst() {
        return code;
    }

    public Object getSecond() {
        return name;
    }

    public Object getThird() {
        return callingCode;
    }
}
