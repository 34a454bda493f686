/*
 * Helpers that keep protocol buffer fields a message does not recognize. getUnknownFields swaps
 * the shared EMPTY store for a new one on first use. parseUnknownField reads one field according
 * to the wire type in the reader's current tag and stores the value under a tag rebuilt from the
 * field number and wire type. For groups it recurses, collecting the nested fields into their own
 * store.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldsUtil {
    public static UnknownFieldStore getUnknownFields(Object obj) {
        MessageBase message = (MessageBase) obj;
        UnknownFieldStore fields = message.unknownFields;
        // Any store other than the shared EMPTY instance is returned as is. EMPTY is replaced, so
        // that writes go to a store belonging to this message.
        if (fields != UnknownFieldStore.EMPTY) {
            return fields;
        }
        // The new store has eight-entry tag and value arrays and is installed on the message
        // before it is returned.
        UnknownFieldStore created = new UnknownFieldStore(0, new int[8], new Object[8], true);
        message.unknownFields = created;
        return created;
    }

    public static boolean parseUnknownField(int depth, FieldReader reader, Object obj) throws IOException {
        int tag = reader.tag;
        CodedInput input = (CodedInput) reader.input;
        // A tag packs the field number above three wire-type bits. For example, tag 26 gives field
        // 3 and wire type 2.
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        // Wire types are 0 varint, 1 fixed 64-bit, 2 length-delimited, 3 start group, 4 end group
        // and 5 fixed 32-bit. The nested ifs test them in that order and reject 6 and 7.
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 4) {
                            int fixed32Type = 5;
                            if (wireType != 5) {
                                throw InvalidMessageException.invalidWireType();
                            }
                            reader.requireWireType(5);
                            ((UnknownFieldStore) obj).storeField((fieldNumber << 3) | fixed32Type, Integer.valueOf(input.readFixed32()));
                            return true;
                        }
                        // An end-group tag returns false, which stops the enclosing group's loop
                        // so it can check that tag.
                        return false;
                    }
                    UnknownFieldStore group = new UnknownFieldStore(0, new int[8], new Object[8], true);
                    // For field 3, the expected end tag is 3<<3|4, which is 28.
                    int endGroupTag = (fieldNumber << 3) | 4;
                    int nextDepth = depth + 1;
                    // Depth grows by one per nested group, and reaching 100 throws before any
                    // nested field is read.
                    if (nextDepth >= 100) {
                        throw new InvalidMessageException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    }
                    // Reads nested fields until readFieldNumber returns Integer.MAX_VALUE, or a
                    // nested parse returns false, as it does at an end-group tag.
                    while (reader.readFieldNumber() != Integer.MAX_VALUE && parseUnknownField(nextDepth, reader, group)) {
                    }
                    // reader.tag holds the tag that stopped the loop. Anything other than this
                    // field's own end-group tag rejects the message.
                    if (endGroupTag != reader.tag) {
                        throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
                    }
                    if (group.mutable) {
                        // The nested store is frozen before it is stored as the group's value.
                        group.mutable = false;
                    }
                    ((UnknownFieldStore) obj).storeField((fieldNumber << 3) | 3, group);
                    return true;
                }
                // Length-delimited values are kept as raw bytes, without being decoded as a string
                // or a message.
                ByteChunk bytes = reader.readBytes();
                ((UnknownFieldStore) obj).storeField((fieldNumber << 3) | 2, bytes);
                return true;
            }
            reader.requireWireType(1);
            ((UnknownFieldStore) obj).storeField((fieldNumber << 3) | 1, Long.valueOf(input.readFixed64()));
            return true;
        }
        reader.requireWireType(0);
        ((UnknownFieldStore) obj).storeField(fieldNumber << 3, Long.valueOf(input.readVarint64()));
        return true;
    }
}
