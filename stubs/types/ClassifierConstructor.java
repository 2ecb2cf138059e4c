// Stand-in for kotlin-reflect's TypeConstructor of a classifier as the copied
// app/bridge2/TaggedHolder's type enhancement reads it: the classifier and its type parameters.
package types;

import java.util.List;

import descriptors.ClassifierDescriptor;

public final class ClassifierConstructor {
    private final ClassifierDescriptor declarationDescriptor;
    private final List<TypeParameter> parameters;

    public ClassifierConstructor(ClassifierDescriptor declarationDescriptor, List<TypeParameter> parameters) {
        this.declarationDescriptor = declarationDescriptor;
        this.parameters = parameters;
    }

    public ClassifierDescriptor getDeclarationDescriptor() { return declarationDescriptor; }

    public List<TypeParameter> getParameters() { return parameters; }
}
