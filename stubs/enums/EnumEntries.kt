// Stand-in for kotlin-reflect's DeserializedClassDescriptor.EnumEntryClassDescriptors as
// reflect/lazy/MultiLambda reads it: the enum's entry protos by name and the enum's member names
// (lazy); an entry proto is the entry's name and its annotations.
package enums

import names.Name
import storage.NotNullLazyValue

class EnumEntryProto(val name: Name, val annotations: List<Annotation>)

class EnumEntries(
    val protosByName: Map<Name, EnumEntryProto>,
    val memberNames: NotNullLazyValue<Set<Name>>
)
