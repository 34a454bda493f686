// Stands for an unidentified Compose text internal holding two values and a flag choosing between them
// (StateUpdateLambda kind 1 stores the chosen one in a state; nothing the SDK builds constructs that kind).
package unnamed;

public final class TextFieldValueHolder {
    public boolean useSecond;
    public Object first;
    public Object second;
}
