// Stands for datatransport's runtime.time.Clock.
package unnamed;

public interface AppClock {
    long getTime();
}
