/*
 * Function descriptor built from a ProtoFunction that keeps the proto alongside its name resolver,
 * type table, version requirement table and container source. The getters expose all of these
 * except the version table. createSubstitutedCopy builds a new descriptor that passes on these
 * same references while taking a new owner, original, kind, annotations and source, and optionally
 * a new name.
 */
package descriptors;

import proto.ProtoFunction;
import protobuf.MessageLite;
import core.CallableKind;
import core.DeclarationDescriptor;
import core.FunctionDescriptor;
import core.SourceElement;
import annotations.Annotations;
import names.Name;
import metadata.NameResolver;
import metadata.TypeTable;
import metadata.VersionRequirementTable;
import impl.FunctionDescriptorImpl;
import impl.SimpleFunctionDescriptorImpl;

public final class DeserializedFunctionDescriptor extends SimpleFunctionDescriptorImpl implements DeserializedCallable {
    public final ProtoFunction proto;
    public final NameResolver nameResolver;
    public final TypeTable typeTable;
    public final VersionRequirementTable versionRequirementTable;
    public final ContainerSource containerSource;

    public DeserializedFunctionDescriptor(
            DeclarationDescriptor containingDeclaration,
            SimpleFunctionDescriptorImpl original,
            Annotations annotations,
            Name name,
            CallableKind kind,
            ProtoFunction proto,
            NameResolver nameResolver,
            TypeTable typeTable,
            VersionRequirementTable versionRequirementTable,
            ContainerSource containerSource,
            SourceElement source
    ) {
        // A null source becomes SourceElement.NO_SOURCE, so the superclass never receives null
        // from here.
        super(
                containingDeclaration, original, annotations, name, kind,
                source == null ? SourceElement.NO_SOURCE : source
        );
        this.proto = proto;
        this.nameResolver = nameResolver;
        this.typeTable = typeTable;
        this.versionRequirementTable = versionRequirementTable;
        this.containerSource = containerSource;
    }

    @Override
    public final ContainerSource getContainerSource() {
        return containerSource;
    }

    @Override
    public final MessageLite getProto() {
        return proto;
    }

    @Override
    public final NameResolver getNameResolver() {
        return nameResolver;
    }

    @Override
    public final TypeTable getTypeTable() {
        return typeTable;
    }

    /**
     * The original must be a SimpleFunctionDescriptorImpl, or the cast throws ClassCastException.
     * A null newName keeps the current name, so renaming is opt-in.
     */
    @Override
    public final FunctionDescriptorImpl createSubstitutedCopy(
            CallableKind kind,
            DeclarationDescriptor newOwner,
            FunctionDescriptor original,
            SourceElement source,
            Annotations annotations,
            Name newName
    ) {
        DeserializedFunctionDescriptor result = new DeserializedFunctionDescriptor(
                newOwner, (SimpleFunctionDescriptorImpl) original, annotations,
                newName != null ? newName : getName(),
                kind, proto, nameResolver, typeTable, versionRequirementTable, containerSource, source
        );
        // Carries this descriptor's copy configuration over to the copy, which the constructor
        // alone does not set.
        result.copyConfiguration = copyConfiguration;
        return result;
    }

}
