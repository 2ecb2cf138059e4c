// Stand-in name for kotlinx-coroutines' ReceiveChannel of any element, as app/factory/LazyFactory
// names it without a type argument.
package channels

typealias ReceiveChannel = kotlinx.coroutines.channels.ReceiveChannel<Any?>
