/*
 * Defines a lite protobuf-style message. Its static initializer creates and registers a single
 * default instance, and dispatchMethod answers numbered requests from the base class with that
 * instance, a fresh instance, a factory or message info.
 */
package unnamed;

public final class ProtoMessageLite extends ProtoLiteBase implements ProtoMessageOrBuilder {

    private static final ProtoMessageLite defaultInstance;
    // Field names are resolved reflectively by the message schema
    private int zzd;
    private int zze;
    private int zzg;
    private int zzf;

    static {
        ProtoMessageLite instance = new ProtoMessageLite();
        defaultInstance = instance;
        ProtoLiteBase.register(ProtoMessageLite.class, instance);
    }

    {
        // Every instance, the default one included, starts with zzf set to 0x64.
        this.zzf = 0x64;
    }

    @Override
    public final Object dispatchMethod(int op, ProtoLiteBase arg) {
        // After subtracting one, op 1 yields a Byte of 1, op 3 message info over the default
        // instance, op 4 a new instance, op 5 a factory and op 6 the default instance; op 2 and
        // any other value give null.
        int code = op - 1;
        if (code != 0) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new ProtoFactory(defaultInstance, (byte) 28);
                }
                return new ProtoMessageLite();
            }
            Object[] names = new Object[]{"", "", ProtoDefaults.defaultValue, "", ""};
            ProtoMessageLite instance = ProtoMessageLite.defaultInstance;
            return new RawMessageInfo(instance, "", names);
        }
        return Byte.valueOf((byte) 1);
    }
}
