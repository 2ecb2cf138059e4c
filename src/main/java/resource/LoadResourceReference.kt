/*
 * Function-reference object that exposes ResourceLoader.loadResource as a one-argument function,
 * with its name, owner and JVM signature.
 */
package resource

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer
import java.io.InputStream

internal class LoadResourceReference(receiver: ResourceLoader) :
    FunctionReference(1, receiver), (String) -> Any? {
    override val name: String
        get() = "loadResource"

    override fun getOwner(): KDeclarationContainer = ResourceLoader::class

    override fun getSignature(): String = "loadResource(Ljava/lang/String;)Ljava/io/InputStream;"

    /**
     * Calls ResourceLoader.loadResource directly and does not use the constructor's receiver.
     */
    override fun invoke(p0: String): InputStream {
        return ResourceLoader.loadResource(p0)
    }
}
