// Stands for the channel ResultContinuation keeps across a suspension (unidentified).
package unnamed;

public interface ChannelHandle {
}
