/*
 * Two system UI overlay kinds, each tied to an encoded string that fromName maps back to its
 * constant.
 */
package unnamed;

public enum SystemUiOverlay {
  TOP_OVERLAYS("SystemUiOverlay.top"),
  BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

  private String encodedName;

  private SystemUiOverlay(String encodedName) {
    this.encodedName = encodedName;
  }

  public static SystemUiOverlay fromName(String name) throws NoSuchFieldException {
    for (SystemUiOverlay value : values()) {
      // Exact, case-sensitive match; a null or unknown name falls through to NoSuchFieldException.
      if (value.encodedName.equals(name)) {
        return value;
      }
    }
    throw new NoSuchFieldException(CameraErrorReporter.format("No such SystemUiOverlay: ", name));
  }
}
