// Stand-in for kotlin-reflect's function descriptor type as the copied descriptors name it.
package core;

public interface FunctionDescriptor extends DeclarationDescriptor {}
