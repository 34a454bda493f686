// Stands for the Flutter engine's flutter/textinput method handler; the engine stand-in has no
// text input plugin, so it handles no call and Dart's calls answer not implemented.
package unnamed;

public final class ChannelHandler {
    public final CallbackHolder2 owner;

    public ChannelHandler(CallbackHolder2 owner, byte kind) {
        this.owner = owner;
    }
}
