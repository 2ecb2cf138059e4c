// Stand-in for kotlin-reflect's AdditionalClassPartsProvider under a minified name
// (app/valvotec/editor/EditorSupport is its None): the extra supertypes, functions, function names
// and constructors a platform adds to a class.
package providers;

import descriptors.ClassDescriptor;
import java.util.Collection;
import names.Name;

public interface ClassPartsProvider {
    Collection getSupertypes(ClassDescriptor classDescriptor);

    Collection getFunctions(Name name, ClassDescriptor classDescriptor);

    Collection getFunctionsNames(ClassDescriptor classDescriptor);

    Collection getConstructors(ClassDescriptor classDescriptor);
}
