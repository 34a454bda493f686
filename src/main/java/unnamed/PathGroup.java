/*
 * Groups path items into three lists with a threshold. The first constructor starts mutable lists
 * holding one primary item. The second makes read-only views over another group's lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PathGroup {
    public final List primaryItems;
    public final List secondaryItems;
    public final short threshold;
    public final List tertiaryItems;

    public PathGroup(PathItem item) {
        this.primaryItems = new ArrayList();
        this.secondaryItems = new ArrayList();
        this.tertiaryItems = new ArrayList();
        // Every new group starts at 5000, and the copy constructor carries that value over
        // unchanged through its casts.
        this.threshold = 5000;
        ((ArrayList) this.primaryItems).add(item);
    }

    public PathGroup(PathGroup other) {
        // These are views, so later changes to other's lists show through. other must hold
        // ArrayList lists, as made by the first constructor; a group built by this constructor
        // would fail the cast.
        this.primaryItems = Collections.unmodifiableList((ArrayList) other.primaryItems);
        this.secondaryItems = Collections.unmodifiableList((ArrayList) other.secondaryItems);
        this.tertiaryItems = Collections.unmodifiableList((ArrayList) other.tertiaryItems);
        this.threshold = (short)((int)(long)other.threshold);
    }
}
