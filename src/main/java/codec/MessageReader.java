/*
 * Stream-style read contract whose value reads take no field index. getNestedMessage and
 * getNestedReader return a MessageReader or a FieldReader for a builder.
 */
package codec;

import model.MessageBuilder;
import schema.MessageSchema;

public interface MessageReader {

    int readFieldCount(MessageBuilder builder);

    void readEnd();

    char readCharValue();

    long readLongValue();

    double readDoubleValue();

    float readFloatValue();

    short readShortValue();

    int readTag();

    boolean readBooleanValue();

    String readName();

    boolean readHasField();

    MessageReader getNestedMessage(MessageBuilder builder);

    byte readByteValue();

    FieldReader getNestedReader(MessageBuilder builder);

    Object readObject(MessageSchema messageSchema);

}
