/*
 * Inserts a piece of text into a field, and returns false when it refuses. It refuses while
 * composing or when disabled. Otherwise it routes the edit through the active controller when
 * there is one, or splices the text into the stored selection value, then reports the new value to
 * state.t and returns true.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TextInsertionAction extends jk2 implements Function1 {
    public final boolean isComposing;
    public final boolean isEnabled;
    public final kp2 state;
    public final vt4 selection;

    public TextInsertionAction(boolean isComposing, boolean isEnabled, kp2 state, ha4 delegate, vt4 selection) {
        super(1);
        this.isComposing = isComposing;
        this.isEnabled = isEnabled;
        this.state = state;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object input) {
        gh insertedText = (gh)input;
        // Returning false here leaves the text and selection untouched.
        if (this.isComposing || !this.isEnabled) {
            return Boolean.FALSE;
        } else {
            kp2 state = this.state;
            // unit stays null unless the controller branch runs, and so decides whether the splice
            // fallback below is needed.
            c15 unit = null;
            mu4 controller = state.e;
            dt0 onTextChange = state.t;
            if (controller != null) {
                // The co1 command comes before the zk0 insert in the list given to state.d.g. The
                // resulting value reaches the controller first and then onTextChange.
                ve1[] commands = new ve1[]{new co1(), new zk0(insertedText, 1)};
                vt4 textValue = state.d.g(oj0.j(commands));
                controller.a(null, textValue);
                onTextChange.invoke(textValue);
                unit = c15.a;
            }
            if (unit == null) {
                // No active input session: splice the text into the current value directly.
                vt4 selection = this.selection;
                long range = selection.b;
                CharSequence text = selection.a.b;
                int minimum = ev4.c;
                // range packs start in its high 32 bits and end in its low 32. For example, text
                // "hello" with start 1, end 3 and inserted "XY" becomes "h" + "XY" + "lo" =
                // "hXYlo".
                int start = (int)(range >> 32);
                int end = (int)(range & 4294967295L);
                StringBuilder builder = null;
                if (end >= start) {
                    builder = new StringBuilder();
                    builder.append(text, 0, start);
                    builder.append(insertedText);
                    builder.append(text, end, text.length());
                } else {
                    ek0.s(ToStringFormatter.i(end, "End index (", ") is less than start index (", start, ")."));
                }
                String newText = builder.toString();
                // The cursor lands right after the inserted text as a collapsed range, which is 1
                // + 2 = 3 in the example.
                int cursor = insertedText.b.length() + start;
                vt4 textValue = new vt4(4, newText, dg6.a(cursor, cursor));
                onTextChange.invoke(textValue);
            }
            return Boolean.TRUE;
        }
    }
}
