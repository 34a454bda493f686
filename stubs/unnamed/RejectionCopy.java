// Stands for kotlin.Triple (the icon, title and description of a document AI rejection), read as fields.
package unnamed;

public final class RejectionCopy {
    public final Object first;
    public final Object second;
    public final Object third;

    public RejectionCopy(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
