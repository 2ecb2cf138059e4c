// Stand-in for kotlin-reflect's LockBasedStorageManager, its lazy value and NotNullLazyValue, as
// reflect/lazy/MultiLambda makes an enum entry's member names lazy: the value is computed once, on
// first use, under the manager's lock.
package storage

interface NotNullLazyValue<T> : () -> T

class LockBasedStorageManager : StorageManager {
    val lock = Any()
}

class LockBasedLazyValue<T>(
    private val storageManager: LockBasedStorageManager,
    private val computable: () -> T
) : NotNullLazyValue<T> {
    private var computed = false
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = synchronized(storageManager.lock) {
        if (!computed) {
            value = computable()
            computed = true
        }
        value as T
    }
}
