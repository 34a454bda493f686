// Stands for a Play services static int that DefaultFlagsHolder's class load touches.
package unnamed;

public final class IntHolder {
    public static int value;
}
