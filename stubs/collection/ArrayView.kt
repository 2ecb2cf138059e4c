// Stand-in for a read-only list view over an array (app/factory/LazyFactory.wrapArray); writes to
// the array show through.
package collection

class ArrayView(val array: Array<Any?>) : AbstractList<Any?>() {
    override val size: Int get() = array.size

    override fun get(index: Int): Any? = array[index]
}
