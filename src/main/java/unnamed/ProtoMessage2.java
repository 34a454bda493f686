/*
 * Lite protocol-buffer message holding an int list, a map, two strings and a boolean, whose
 * generic operations go through one index-switched method, with a single default instance
 * registered when the class loads.
 */
package unnamed;

public final class ProtoMessage2 extends ProtoLiteBase implements ProtoDispatcher {
  private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();

  private int bitField0;
  private UnknownFieldSet unknownFields;

  /**
   * Holds 2 until the default branch of dynamicMethod stores 0 or 1.
   */
  private byte memoizedIsInitialized = (byte) 2;

  private IntArrayList items = EmptyIntList.EMPTY;

  private MapField entries = MapField.EMPTY;

  private String name = "";

  private boolean flag = true;

  private String description = "";

  // Generated-message operations, selected by method index
  @Override
  public final Object dynamicMethod(int method, ProtoLiteBase arg) {
    // Subtracts one so method index 1 maps to case 0 and returns the memoized byte.
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;
      case 2:
        Object[] objects = new Object[]{"", "", "", "", "", "", ""};

        ProtoMessage2 protoMessage = DEFAULT_INSTANCE;
        return new RawMessageInfo(protoMessage
                , "", objects);
      case 3:
        // Index 4 builds a fresh empty message; index 5 wraps the default instance and index 6
        // returns it.
        return new ProtoMessage2();
      case 4:
        return new ProtoDefaultMessage(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 1:
      default:
        // Index 2 and any unlisted index land here, storing 1 for a non-null arg and 0 otherwise.
        memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
        return null;
    }
  }

  static {
    ProtoLiteBase.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
  }

}
