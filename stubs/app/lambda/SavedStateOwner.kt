// androidx.savedstate's SavedStateRegistryOwner under the name app/lambda/MultiLambda's view-tree lookup uses.
package app.lambda

typealias SavedStateOwner = androidx.savedstate.SavedStateRegistryOwner
