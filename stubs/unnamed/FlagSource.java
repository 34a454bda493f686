// Stands for a source of an enabled flag (unidentified library), as EnabledCheck and its settings
// answer it.
package unnamed;

public interface FlagSource {
    boolean isEnabled();
}
