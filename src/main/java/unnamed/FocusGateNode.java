/*
 * Passes false to properties.c when the value read through gf6.a(this, fp0.m) has a equal to 1,
 * and true otherwise.
 */
package unnamed;

public final class FocusGateNode extends y13 implements bp0, su1 {

    @Override
    public final void D(pu1 properties) {
        boolean disallowFocus = ((xd2) ((zd2) (yd2) gf6.a(this, fp0.m)).a.getValue()).a == 1;
        properties.c(!disallowFocus);
    }
}
