// Stand-in for kotlin-reflect's annotation list of a descriptor, as the copied
// descriptors.DeserializedFunctionDescriptor hands it on.
package annotations;

public interface Annotations {}
