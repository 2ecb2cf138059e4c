// Stand-in for kotlin-reflect's value-parameter descriptor as app/lambda/MultiLambda reads it: a
// declaration with a type.
package ui

import core.DeclarationDescriptor

interface ValueParameterDescriptor : DeclarationDescriptor {
    val type: Any
}
