// Stands for a Play services static array that DefaultFlagsHolder's class load touches.
package unnamed;

public final class ArrayHolder {
    public static Object[] values = new Object[0];
}
