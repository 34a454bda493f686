// Stands for the result a RendererControl's decode yields (unidentified), tagged by its kind.
package unnamed;

public final class FocusResult {
    public final byte kind;

    public FocusResult(byte kind) {
        this.kind = kind;
    }
}
