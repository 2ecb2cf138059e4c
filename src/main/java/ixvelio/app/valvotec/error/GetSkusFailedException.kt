/*
 * Message-only Throwable, not an Exception, so catch (e: Exception) misses it.
 */
package ixvelio.app.valvotec.error

import androidx.annotation.Keep

@Keep
class GetSkusFailedException(message: String) : Throwable(message)
