/*
 * Stream-style write contract matching MessageReader: value writes take no field index.
 * writeFieldStart takes a builder and a field id, and getFieldWriter and getGroupWriter return
 * FieldWriter instances for a builder.
 */
package codec;

import model.MessageBuilder;
import registry.SharedMaps;
import schema.GroupSchema;

public interface MessageWriter {

    void writeDoubleValue(double value);

    MessageWriter getNestedWriter(MessageBuilder builder);

    void writeIntValue(int value);

    void writeBooleanValue(boolean value);

    void writeLongValue(long value);

    void writeObject(GroupSchema messageSchema, Object value);

    void writeShortValue(short value);

    void writeFloatValue(float value);

    void writeFieldStart(MessageBuilder builder, int fieldId);

    void writeByteValue(byte value);

    void writeStart();

    SharedMaps getSchema();

    void writeEnd();

    FieldWriter getFieldWriter(MessageBuilder builder);

    FieldWriter getGroupWriter(MessageBuilder builder);

    void writeStringValue(String value);

    void writeCharValue(char value);

}
