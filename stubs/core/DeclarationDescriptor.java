// Stand-in for kotlin-reflect's declaration descriptor, the owner of a copied function descriptor.
package core;

public interface DeclarationDescriptor {}
