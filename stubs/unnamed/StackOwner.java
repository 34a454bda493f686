// Stands for a DisposableEffect's owner of a stack that is popped empty on disposal (unidentified).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StackOwner {
    public final List<Object> entries = new ArrayList<>();

    public void pop() {
        entries.remove(entries.size() - 1);
    }
}
