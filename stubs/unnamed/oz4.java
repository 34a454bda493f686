// Stands for kotlin.Triple: a triple whose three parts are read as fields (a, b, c).
package unnamed;

public final class oz4 {
    public final Object a;
    public final Object b;
    public final Object c;

    public oz4(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
