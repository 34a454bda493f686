/*
 * A one-argument callback whose kind picks one of two jobs on a shared yu4 holder. Kind 0 stores a
 * new tu4 state and passes it to onChange. Other kinds hand onChange to holder.d.add and return a
 * u9 built from both.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComposeStateLambda extends jk2 implements Function1 {
    public final yu4 stateHolder;
    public final Function1 onChange;
    public final byte kind;

    public ComposeStateLambda(yu4 stateHolder, Function1 onChange, byte kind) {
        super(1);
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                tu4 state = (tu4)input;
                // Both null checks let kind 0 run with either field absent, and this branch always
                // returns c15.a.
                if (stateHolder != null) stateHolder.b.setValue(state);
                if (onChange != null) onChange.invoke(state);
                return c15.a;
            default:
                // The input is cast to x81 but not used. This branch needs stateHolder to be
                // non-null, because holder.d is read directly.
                x81 scope = (x81)input;
                yu4 holder = stateHolder;
                holder.d.add(onChange);
                return new u9(holder, onChange, (byte) 6);
        }
    }
}
