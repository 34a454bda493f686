// Stands for Play services' binder stub base, as BaseBinder does.
package unnamed;

public abstract class BaseBinderStub extends BaseBinder {
    public BaseBinderStub(String descriptor) {
        super(descriptor);
    }
}
