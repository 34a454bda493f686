/*
 * Returns the fixed value set at construction; resolveVisibility gives MATCH only when
 * request.mode is 1, NO_MATCH for every other mode.
 */
package unnamed;

public final class ConstantLongProvider implements TimeProvider {
    public final long value;

    public ConstantLongProvider(long value) {
        this.value = value;
    }

    @Override
    public final long getValue() {
        return value;
    }

    @Override
    public final VisibilityResult resolveVisibility(VisibilityRequest request) {
        return request.mode == 1 ? VisibilityResult.MATCH : VisibilityResult.NO_MATCH;
    }
}
