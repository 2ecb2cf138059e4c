package datastore

import androidx.datastore.core.CorruptionException
import dispatch.DispatcherImpl
import functions.SuspendFunction2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Stand-in for androidx.datastore.core.SingleProcessDataStore (1.0.0), which keeps private the
 * members that the copied continuations in datastore/ resume. A file store: reads through the
 * ValueSerializer (a Transformer replaces corrupt data), runs the Migrations once, applies updates
 * one at a time and writes through a scratch file renamed over the target.
 */
class DataStoreImpl(
    private val file: File,
    private val serializer: ValueSerializer,
    private val migrations: List<Migration> = emptyList(),
    private val corruptionHandler: Transformer? = null,
) : DataHandler {
    private val lock = Mutex()
    private var current: Any? = null
    private var initialized = false
    private val state = MutableStateFlow<Any?>(null)

    override fun getData(): Flow<Any?> = flow {
        lock.withLock { if (!initialized) readAll() }
        emitAll(state)
    }

    override suspend fun handle(transform: SuspendFunction2<Any?, Any?, Any?>): Any? {
        val ack = DispatcherImpl()
        // The update runs here in the calling coroutine; the library's store sends it to an actor
        // on the store's own scope and only awaits the acknowledgement.
        update(this, RequestParams(transform, ack, null, currentCoroutineContext()))
        return ack.deferred.await()
    }

    suspend fun readFile(): Any? {
        if (!file.exists()) return serializer.defaultValue
        return FileInputStream(file).use { input -> serializer.readFrom(input) }
    }

    suspend fun getValue(): Any? = try {
        readFile()
    } catch (e: CorruptionException) {
        current = (corruptionHandler ?: throw e).transform(e)
        writeFile(null)
        current
    }

    suspend fun migrate(): Any? {
        val read = getValue()
        var data = read
        for (migration in migrations) {
            val before = data
            if (migration.shouldMigrate(before) == true) data = migration.migrate(before)
        }
        current = data
        if (data != read) writeFile(null)
        return data
    }

    suspend fun cleanUp(): Any? {
        // A cleanUp that throws stops the ones after it; the library runs every cleanUp and then
        // throws the first failure.
        for (migration in migrations) migration.cleanUp()
        return Unit
    }

    suspend fun readAll(): Any? {
        migrate()
        cleanUp()
        initialized = true
        state.value = current
        return current
    }

    suspend fun writeValue(transform: SuspendFunction2<Any?, Any?, Any?>?, callerContext: CoroutineContext?): Any? {
        if (!initialized) readAll()
        val before = current
        val after = withContext(callerContext ?: EmptyCoroutineContext) { call { transform!!.invoke(before, it) } }
        if (after != before) {
            current = after
            writeFile(null)
            state.value = after
        }
        return after
    }

    suspend fun writeFile(target: File?): Any? {
        val destination = target ?: file
        destination.absoluteFile.parentFile?.mkdirs()
        val scratch = File(destination.path + ".tmp")
        FileOutputStream(scratch).use { output ->
            serializer.writeTo(current, StreamWrapper(output))
            output.fd.sync()
        }
        if (!scratch.renameTo(destination)) throw IOException("Unable to rename $scratch to $destination")
        return Unit
    }

    private suspend inline fun call(crossinline block: (Continuation<Any?>) -> Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { block(it) }

    companion object {
        /** Applies one update request under the store's lock and completes its acknowledgement. */
        @JvmStatic
        suspend fun update(store: DataStoreImpl, params: RequestParams?): Any? {
            val request = params!!
            try {
                val value = store.lock.withLock { store.writeValue(request.request, request.callerContext) }
                request.transformer.complete(value)
            } catch (e: Throwable) {
                request.transformer.completeExceptionally(e)
            }
            return Unit
        }
    }
}
