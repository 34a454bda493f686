// Stands for FirebaseCommonRegistrar's version extractors (LibraryVersionComponent.VersionExtractor), R8-merged: kind 5 target SDK, 6 min SDK, 7 device type, any other the installer.
package unnamed;

public final class PlatformInfoExtractor {
    public final byte kind;

    public PlatformInfoExtractor(byte kind) {
        this.kind = kind;
    }
}
