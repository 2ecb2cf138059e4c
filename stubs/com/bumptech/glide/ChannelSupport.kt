// Stand-in for kotlinx-coroutines' internal ReceiveChannel.cancelConsumed, under the name
// app/factory/LazyFactory.emitAllFrom gives it: cancels the channel, with the consumer's failure as
// the cause.
package com.bumptech.glide

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel

object ChannelSupport {
    fun cancelConsumed(channel: ReceiveChannel<*>, cause: Throwable?) {
        channel.cancel(cause?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) })
    }
}
