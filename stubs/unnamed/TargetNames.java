// Stands for CameraX's readable names of effect targets (PREVIEW 1, VIDEO_CAPTURE 2, IMAGE_CAPTURE 4).
package unnamed;

public final class TargetNames {
    private TargetNames() {
    }

    public static String describe(int targets) {
        StringBuilder names = new StringBuilder();
        String[] known = {"PREVIEW", "VIDEO_CAPTURE", "IMAGE_CAPTURE"};
        for (int i = 0; i < known.length; i++) {
            if ((targets & (1 << i)) != 0) {
                names.append(names.length() == 0 ? "" : "|").append(known[i]);
            }
        }
        return names.toString();
    }
}
