// Stands for the holder of the settings EnabledCheck reads on every call (unidentified library).
package unnamed;

public interface ConfigHolder {
    FlagSource getSettings();
}
