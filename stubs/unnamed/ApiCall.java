// Stands for retrofit2.Call.
package unnamed;

public interface ApiCall extends retrofit2.Call<Object> {
}
