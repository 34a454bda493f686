// Stands for com.google.firebase.encoders.DataEncoder as the JSON encoder builds it (its config).
package unnamed;

public class DataEncoder {
    public final Object config;

    public DataEncoder(Object config) {
        this.config = config;
    }
}
