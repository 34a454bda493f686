// Stands for a set of kotlin.text.RegexOption, read as java.util.regex.Pattern flags.
package unnamed;

public interface RegexOptions {
    int getFlags();
}
