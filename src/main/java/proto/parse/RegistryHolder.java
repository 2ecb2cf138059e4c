package proto.parse;

import com.google.protobuf.v4_2;

public abstract class RegistryHolder {

    /**
     * Starts empty. Volatile, so a replaced registry is seen by all threads.
     */
    public static volatile v4_2 extensionRegistry = v4_2.getEmptyRegistry();
}
