/*
 * Indexed write contract that mirrors FieldReader: typed writes take a MessageBuilder or a Buffer,
 * a field index and the value. Message and group writes both take a GroupSchema, and beginNested
 * returns a MessageWriter.
 */
package codec;

import model.MessageBuilder;
import internal.Buffer;
import schema.GroupSchema;

/**
 * Writes the elements of a structure by index.
 */
public interface FieldWriter {

    void writeBoolean(MessageBuilder builder, int fieldIndex, boolean value);

    /**
     * Argument order differs from the other writes here: index, value, then builder, as in
     * writeString.
     */
    void writeInt(int fieldIndex, int value, MessageBuilder builder);

    void writeByte(Buffer buffer, int fieldIndex, byte value);

    void writeChar(Buffer buffer, int fieldIndex, char value);

    void writeDouble(Buffer buffer, int schemaFieldIndex, double value);

    void writeFloat(MessageBuilder builder, int fieldIndex, float value);

    void writeShort(Buffer buffer, int schemaFieldIndex, short value);

    void writeString(int fieldIndex, String value, MessageBuilder builder);

    void writeLong(MessageBuilder builder, int fieldIndex, long value);

    void writeMessage(MessageBuilder builder, int fieldIndex, GroupSchema messageSchema, Object value);

    void writeGroup(MessageBuilder builder, int fieldIndex, GroupSchema messageSchema, Object value);

    MessageWriter beginNested(Buffer buffer, int fieldIndex);

    boolean hasField(MessageBuilder builder);

    void startWrite(MessageBuilder builder);

}
