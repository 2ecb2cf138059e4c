/*
 * Indexed read contract: each typed read takes a MessageBuilder or a Buffer plus a field index.
 * Message and group reads also take a schema and an extra object. readNested returns a
 * MessageReader, and getFieldCount, skipField, finishRead and getSchema complete the contract.
 */
package codec;

import model.MessageBuilder;
import internal.Buffer;
import registry.SharedMaps;
import schema.GroupSchema;
import schema.MessageSchema;

/**
 * Reads the elements of a structure by index.
 */
public interface FieldReader {

    int readInt(MessageBuilder builder, int fieldIndex);

    double readDouble(Buffer buffer, int fieldIndex);

    Object readMessage(MessageBuilder builder, int fieldIndex, MessageSchema messageSchema, Object proxy);

    Object readGroup(MessageBuilder builder, int fieldIndex, GroupSchema messageSchema, Object proxy);

    float readFloat(MessageBuilder builder, int fieldIndex);

    char readChar(Buffer buffer, int fieldIndex);

    boolean readBoolean(MessageBuilder builder, int fieldIndex);

    byte readByte(Buffer buffer, int fieldIndex);

    short readShort(Buffer buffer, int fieldIndex);

    long readLong(MessageBuilder builder, int fieldIndex);

    String readString(MessageBuilder builder, int fieldIndex);

    int getFieldCount(MessageBuilder builder);

    SharedMaps getSchema();

    void finishRead();

    MessageReader readNested(Buffer buffer, int fieldIndex);

    void skipField(MessageBuilder builder);

}
