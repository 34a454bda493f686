// Stands for the google_api_availability plugin's call handler: the result of the call and its
// error reply.
package unnamed;

public class MethodCallResponder {
    public final ChannelResult result;

    public MethodCallResponder(ChannelResult result) {
        this.result = result;
    }

    public void error(String code, String message) {
        result.error(code, message, null);
    }
}
