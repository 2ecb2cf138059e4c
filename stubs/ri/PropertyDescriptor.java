// Stand-in for kotlin-reflect's property descriptor type as app/lambda/MultiLambda names it.
package ri;

public interface PropertyDescriptor extends core.DeclarationDescriptor {}
