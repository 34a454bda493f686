// Stands for com.google.android.datatransport.cct.CctTransportBackend (its batch encoder).
package unnamed;

public class TransportBackend {
    public final DataEncoder dataEncoder;

    public TransportBackend(DataEncoder dataEncoder) {
        this.dataEncoder = dataEncoder;
    }
}
