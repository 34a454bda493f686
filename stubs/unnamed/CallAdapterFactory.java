// Stands for retrofit2.CallAdapter.Factory.
package unnamed;

public abstract class CallAdapterFactory extends retrofit2.CallAdapter.Factory {
}
