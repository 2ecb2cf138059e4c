// Stand-in for kotlin-reflect's serialized property proto (Kotlin metadata) that
// app/semantics/DeferredAction hands to the annotation loader.
package proto;

import protobuf.MessageLite;

public interface PropertyProto extends MessageLite {}
