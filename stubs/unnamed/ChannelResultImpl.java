// Stands for the MethodChannel.Result that a channel makes for each incoming call.
package unnamed;

public interface ChannelResultImpl extends ChannelResult {
}
