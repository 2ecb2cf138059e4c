// Stand-in for kotlin-reflect's base function descriptor as the copied
// descriptors.DeserializedFunctionDescriptor extends it: owner, original, annotations, name, kind
// and source, and the copy configuration a substituted copy carries over.
package impl;

import annotations.Annotations;
import core.CallableKind;
import core.DeclarationDescriptor;
import core.FunctionDescriptor;
import core.SourceElement;
import names.Name;

public abstract class FunctionDescriptorImpl implements FunctionDescriptor {
    public final DeclarationDescriptor containingDeclaration;
    public final FunctionDescriptor original;
    public final Annotations annotations;
    public final Name name;
    public final CallableKind kind;
    public final SourceElement source;
    public Object copyConfiguration;

    protected FunctionDescriptorImpl(DeclarationDescriptor containingDeclaration, FunctionDescriptor original,
            Annotations annotations, Name name, CallableKind kind, SourceElement source) {
        this.containingDeclaration = containingDeclaration;
        this.original = original == null ? this : original;
        this.annotations = annotations;
        this.name = name;
        this.kind = kind;
        this.source = source;
    }

    public Name getName() {
        return name;
    }

    public abstract FunctionDescriptorImpl createSubstitutedCopy(CallableKind kind, DeclarationDescriptor newOwner,
            FunctionDescriptor original, SourceElement source, Annotations annotations, Name newName);
}
