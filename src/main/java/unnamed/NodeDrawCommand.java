/*
 * Draw stage that applies the value in argument 0 to the target through the BinaryFunction in
 * argument 1; the other inputs are unused.
 */
package unnamed;

public final class NodeDrawCommand extends StageBase {
    public static final NodeDrawCommand DEFAULT = new NodeDrawCommand(0, 2, 1);

    public NodeDrawCommand(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public void draw(CommandArgs args, NodeApplier target, SlotEditor bounds, RememberTracker paint, ErrorContext geometry) {
        target.apply(args.get(0), (BinaryFunction) args.get(1));
    }
}
