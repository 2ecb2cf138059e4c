// Stand-in for the invocation handler of Retrofit's service proxy under the name
// app/di2/DependencyFactory builds it: each call goes to the service the real Retrofit creates.
package settings

import http.ServiceFactory
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class RetrofitHandler(private val serviceFactory: ServiceFactory) : InvocationHandler {
    private val services = HashMap<Class<*>, Any>()

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        // Object methods such as toString are routed like service calls here, while Retrofit's own
        // handler invokes them on itself.
        val service = synchronized(services) {
            services.getOrPut(method.declaringClass) { serviceFactory.retrofit.create(method.declaringClass) }
        }
        return try {
            method.invoke(service, *(args ?: emptyArray()))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
