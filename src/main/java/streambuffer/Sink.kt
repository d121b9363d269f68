/*
 * Contract for a byte destination that takes writes from a Buffer2, flushes, closes and exposes a
 * Timeout.
 */
package streambuffer

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

interface Sink : Closeable, Flushable  {
    @Throws(IOException::class)
    fun write(source: Buffer2, byteCount: Long)
    @Throws(IOException::class)
    override fun flush()
    fun timeout(): Timeout
    @Throws(IOException::class)
    override fun close()
}
