// Stands for Play services' ServiceConnection that the connection tracker does not track.
package unnamed;

public interface UntrackedConnection extends android.content.ServiceConnection {
}
