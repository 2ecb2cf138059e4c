// Stand-in for kotlin-reflect's simple (non-constructor) function descriptor that the copied
// descriptors.DeserializedFunctionDescriptor extends.
package impl;

import annotations.Annotations;
import core.CallableKind;
import core.DeclarationDescriptor;
import core.SourceElement;
import names.Name;

/**
 * Kotlin-reflect's class also has initialize; this stub has only the constructor.
 */
public abstract class SimpleFunctionDescriptorImpl extends FunctionDescriptorImpl {
    protected SimpleFunctionDescriptorImpl(DeclarationDescriptor containingDeclaration, SimpleFunctionDescriptorImpl original,
            Annotations annotations, Name name, CallableKind kind, SourceElement source) {
        super(containingDeclaration, original, annotations, name, kind, source);
    }
}
