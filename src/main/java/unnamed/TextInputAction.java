/*
 * Four input actions, with $ENTRIES wrapping values() in declaration order.
 */
package unnamed;

public enum TextInputAction {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard;

    private static final th1 $ENTRIES = new uh1(values());
}
