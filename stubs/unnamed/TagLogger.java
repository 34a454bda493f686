// Stands for Play services' Logger: a log tag and the prefixes of its messages.
package unnamed;

public final class TagLogger {
    public final String tag;
    public final String[] prefixes;

    public TagLogger(String tag, String[] prefixes) {
        this.tag = tag;
        this.prefixes = prefixes;
    }
}
