/*
 * Gives local names to Retrofit and OkHttp types for the call adapters. It also adds property
 * shorthands for a response's raw response and body, and defines the adapter contract that turns a
 * raw call and its arguments into a service method's return value.
 */
package network.calls

import okhttp3.Call.Factory as CallFactory

// Retrofit's call, callback, response, invocation tag and HTTP error, as the adapters name them.
internal typealias NetworkCall<T> = retrofit2.Call<T>
/**
 * The star projection lets one adapter handle calls of any body type.
 */
internal typealias RawCall = retrofit2.Call<*>
internal typealias CallCallback<T> = retrofit2.Callback<T>
internal typealias NetworkResponse<T> = retrofit2.Response<T>
internal typealias Invocation = retrofit2.Invocation
internal typealias HttpException = retrofit2.HttpException
internal typealias ResponseConverter = retrofit2.Converter<okhttp3.ResponseBody, *>

/**
 * These are properties over Response.raw() and body(). body is null when the response was
 * unsuccessful or had no body.
 */
internal val NetworkResponse<*>.raw: okhttp3.Response get() = raw()
internal val <T> NetworkResponse<T>.body: T? get() = body()

/** A service method as Retrofit parses it (Retrofit keeps its own RequestFactory private). */
internal class RequestFactory

/** Turns the raw call into what the service method returns (Retrofit's CallAdapter.adapt). */
internal fun interface CallInvoker {
    fun createCall(call: RawCall): Any?
}

/**
 * A service method's adapter over the request factory, the OkHttp call factory and the body
 * converter (Retrofit keeps its own HttpServiceMethod private); [adapt] gives the method's result.
 */
internal abstract class BaseCallAdapter<out T : Any>(
    val requestFactory: RequestFactory,
    val callFactory: CallFactory,
    val converter: ResponseConverter,
) {
    abstract fun adapt(rawCall: RawCall, args: Array<*>): Any?
}
