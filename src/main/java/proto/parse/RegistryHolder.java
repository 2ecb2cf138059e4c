/*
 * Holds one process-wide extension registry that starts empty; volatile makes a replacement
 * visible to all threads.
 */
package proto.parse;

import com.google.protobuf.ExtensionRegistryLite;

public abstract class RegistryHolder {

    public static volatile ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
}
