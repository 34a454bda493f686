/*
 * Draw stage that runs the ChangeBatch in argument 0 against the target, shifted by the optional
 * IntBox offset in argument 1.
 */
package unnamed;

public final class ClipDrawCommand extends StageBase {
    public static final ClipDrawCommand DEFAULT = new ClipDrawCommand(0, 2, 1);

    public ClipDrawCommand(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public void draw(CommandArgs args, NodeApplier target, SlotEditor bounds, RememberTracker paint, ErrorContext geometry) {
        IntBox offsetBox = (IntBox) args.get(1);
        // A missing offset box counts as 0, and only a positive offset wraps target in
        // OffsetNodeApplier; a null geometry passes a null error context.
        int offset;
        if (offsetBox != null) {
            offset = offsetBox.value;
        } else {
            offset = 0;
        }

        ((ChangeBatch) args.get(0)).execute(offset > 0 ? new OffsetNodeApplier(target, offset) : target, bounds, paint,
                geometry != null ? new StackTraceErrorContext(geometry, bounds, false) : null);
    }
}
