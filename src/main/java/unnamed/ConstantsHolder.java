package unnamed;

public abstract class ConstantsHolder {
    /**
     * Static initializers run in order, so this is created before LoggerHolder.
     */
    public static final SerializerHolder SERIALIZER = new SerializerHolder((byte) 23);

    static {
        // Touches LoggerHolder so it is initialized together with this class.
        LoggerHolder instance = LoggerHolder.INSTANCE;
    }
}
