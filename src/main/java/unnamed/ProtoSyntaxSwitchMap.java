package unnamed;

/**
 * Switch map from ProtoSyntax constants to case indices.
 */
public abstract class ProtoSyntaxSwitchMap {
    public static final int[] $SwitchMap$unnamed$ProtoSyntax = new int[ProtoSyntax.values().length];

    static {
        // The catch keeps this class loading if PROTO3 is absent.
        try {
            $SwitchMap$unnamed$ProtoSyntax[ProtoSyntax.PROTO3.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
