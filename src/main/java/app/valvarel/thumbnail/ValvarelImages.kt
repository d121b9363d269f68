/*
 * Combines Glide image-loading helpers, a Firebase component factory, a coroutine bridge for Tasks
 * and a Poly1305 MAC. Each load function returns at once on a null URL. Otherwise it builds a
 * Glide request with buildRequest from the size, priority and transformations, and starts it with
 * into() on a target wrapped in PriorityTarget. poly1305 works on five 26-bit limbs and uses
 * readIntLe and writeIntLe for byte order. doubleBlock and create use none of the other members.
 */
package app.valvarel.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.Transformation
import com.google.android.gms.internal.mlkit_common.buildRequest
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import image.loader.attachCallback
import imageload.CallbackTarget
import imageload.EmptyTarget
import imageload.PriorityTarget
import kotlinx.coroutines.suspendCancellableCoroutine
import listeners.ImageLoadCallback
import platforminfo.LibraryVersion
import platforminfo.LibraryVersionRegistrar
import platforminfo.UserAgentPublisher
import ru.renlero.app.android.valvarel.extensions.BitmapCallbackTarget
import ru.renlero.app.android.valvarel.glide.loadPriority.LoadPriority
import ru.renlero.app.android.valvarel.image.ImageSize
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.DirectExecutor
import ru.renlero.seller_app.core.utils.TaskContinuationListener
import com.google.android.gms.tasks.Task
import urlprocessor.InscribedUrlProcessor
import java.util.concurrent.CancellationException

object ValvarelImages : ValvarelUrlFactory, ComponentFactory<Any> {

    /**
     * The two attributes stay in this order, implementationMode first and scaleType second, so any
     * reader that indexes them by position depends on it.
     */
    @JvmField
    val attributes = intArrayOf(R.attr.implementationMode, R.attr.scaleType)

    /**
     * As a ValvarelUrlFactory this object changes no URL: "a/b.jpg" comes back as "a/b.jpg".
     */
    override fun transformUrl(url: String): String = url

    /**
     * Pairs every LibraryVersion registered in the container with one process-wide registrar; the
     * UserAgentPublisher is returned as Any to fit ComponentFactory<Any>.
     */
    override fun create(container: ComponentContainer): Any {
        val versions = container.setOf(LibraryVersion::class.java)
        // lazily created shared registrar, double-checked under the class lock
        var registrar = LibraryVersionRegistrar.instance
        if (registrar == null) {
            synchronized(LibraryVersionRegistrar::class.java) {
                // The value is read again under the lock because another thread may have installed
                // an instance after the first check; without this, a second registrar could
                // replace it.
                registrar = LibraryVersionRegistrar.instance
                if (registrar == null) {
                    registrar = LibraryVersionRegistrar()
                    LibraryVersionRegistrar.instance = registrar
                }
            }
        }
        return UserAgentPublisher(versions, registrar)
    }

    /**
     * A finished task never suspends. A stored exception is rethrown first, then a cancelled task
     * raises CancellationException, which on the JVM is the type coroutines use for cancellation,
     * and otherwise the result is returned and may be null. An unfinished task hands the
     * continuation to a TaskContinuationListener attached as its completion listener.
     */
    suspend fun <T> Task<T>.awaitTask(): T? {
        if (isComplete) {
            val localException = exception
            if (localException != null)
                throw localException
            if (isCanceled)
                throw CancellationException("Задача $this была отменена нормально.")
            return result
        }
        return suspendCancellableCoroutine { continuation ->
            addOnCompleteListener(DirectExecutor, TaskContinuationListener(continuation))
        }
    }

    /**
     * Computes the Poly1305 MAC of [message].
     * @param key should have 32-bytes.
     * @param message to be authenticated.
     */
    fun poly1305(key: ByteArray, message: ByteArray): ByteArray {
        // Bytes 0 to 15 become r and bytes 16 to 31 the pad added at the end, so any other length
        // is rejected.
        if (key.size != 32) {
            throw IllegalArgumentException("The key length in bytes must be 32.")
        }

        // r &= 0xffffffc0ffffffc0ffffffc0fffffff
        val t0 = readIntLe(0, key) and 0x3ffffff
        // Limb k starts at bit 26k, so it reads from byte 26k/8 and shifts by 26k mod 8; limb 1,
        // for example, uses byte 3 and a shift of 2. The masks also apply the clamp shown above.
        val t1 = readIntLe(3, key) shr 2 and 0x3ffff03
        val t2 = readIntLe(6, key) shr 4 and 0x3ffc0ff
        val t3 = readIntLe(9, key) shr 6 and 0x3f03fff
        val t4 = readIntLe(12, key) shr 8 and 0x00fffff


        val r0 = t0
        val r1 = t1
        val r2 = t2
        val r3 = t3
        val r4 = t4
        // Because 2^130 is congruent to 5 modulo p = 2^130 - 5, multiplying by s folds high
        // product terms back into the low limbs. Clamping keeps each product sum within a Long.
        val s1 = r1 * 5
        val s2 = r2 * 5
        val s3 = r3 * 5
        val s4 = r4 * 5

        // h = 0
        var h0 = 0L
        var h1 = 0L
        var h2 = 0L
        var h3 = 0L
        var h4 = 0L

        var c0: Long
        var c1: Long
        var c2: Long
        var c3: Long
        var c4: Long
        var d0: Long
        var d1: Long
        var d2: Long
        var d3: Long
        var d4: Long

        val block = ByteArray(17)
        var i = 0
        // An empty message skips the loop and leaves h at zero, so the tag equals the pad, bytes
        // 16 to 31 of the key.
        while (i < message.size) {
            // The last block may be short. For a 20-byte message the second pass copies 4 bytes,
            // puts 0x01 at index 4 and zeroes indices 5 to 16.
            val blockSize = 16.coerceAtMost(message.size - i)

            // copy a "part" to the block
            message.copyInto(block, destinationOffset = 0, startIndex = i, endIndex = i + blockSize)

            // append 0x01 at the end of each block
            block[blockSize] = 0x01
            // fill the remaining block with 0x00 if any
            if (blockSize != 16) {
                block.fill(element = 0, fromIndex = blockSize + 1, toIndex = 17)
            }

            // read the block as little-endian words
            c0 = readIntLe(0, block)
            c1 = readIntLe(3, block)
            c2 = readIntLe(6, block)
            c3 = readIntLe(9, block)
            c4 = readIntLe(12, block)

            // h += c
            h0 += c0 and 0x3ffffff
            h1 += c1 shr 2 and 0x3ffffff
            h2 += c2 shr 4 and 0x3ffffff
            h3 += c3 shr 6 and 0x3ffffff
            // Byte 16 lands at bit 104 + 24 = 128. It is 1 only for a full block, and a short
            // block's marker already sits inside its 16 bytes.
            h4 += c4 shr 8 and 0x3ffffff or (block[16].toLong() shl 24)

            // d = h * r
            d0 = (h0 * r0) + (h1 * s4) + (h2 * s3) + (h3 * s2) + (h4 * s1)
            d1 = (h0 * r1) + (h1 * r0) + (h2 * s4) + (h3 * s3) + (h4 * s2)
            d2 = (h0 * r2) + (h1 * r1) + (h2 * r0) + (h3 * s4) + (h4 * s3)
            d3 = (h0 * r3) + (h1 * r2) + (h2 * r1) + (h3 * r0) + (h4 * s4)
            d4 = (h0 * r4) + (h1 * r3) + (h2 * r2) + (h3 * r1) + (h4 * r0)

            // partial h %= p, carrying from limb to limb
            c0 = d0 shr 26
            h0 = d0 and 0x3ffffff
            d1 += c0
            c1 = d1 shr 26
            h1 = d1 and 0x3ffffff
            d2 += c1
            c2 = d2 shr 26
            h2 = d2 and 0x3ffffff
            d3 += c2
            c3 = d3 shr 26
            h3 = d3 and 0x3ffffff
            d4 += c3
            c4 = d4 shr 26
            h4 = d4 and 0x3ffffff

            // The carry out of limb 4 counts multiples of 2^130, so it re-enters limb 0 multiplied
            // by 5; a carry of 3 adds 15. h1 may still be slightly over 26 bits until the next
            // pass.
            h0 += c4 * 5
            c0 = h0 shr 26
            h0 = h0 and 0x3ffffff
            h1 += c0

            i += 16
        }

        // h = h % (2^130 - 5)
        c1 = h1 shr 26
        h1 = h1 and 0x3ffffff
        h2 += c1
        c2 = h2 shr 26
        h2 = h2 and 0x3ffffff
        h3 += c2
        c3 = h3 shr 26
        h3 = h3 and 0x3ffffff
        h4 += c3
        c4 = h4 shr 26
        h4 = h4 and 0x3ffffff
        h0 += c4 * 5

        c0 = h0 shr 26
        h0 = h0 and 0x3ffffff
        h1 += c0

        // g = h + -p
        var g0 = h0 + 5
        c0 = g0 shr 26
        g0 = g0 and 0x3ffffff

        var g1 = h1 + c0
        c0 = g1 shr 26
        g1 = g1 and 0x3ffffff

        var g2 = h2 + c0
        c0 = g2 shr 26
        g2 = g2 and 0x3ffffff

        var g3 = h3 + c0
        c0 = g3 shr 26
        g3 = g3 and 0x3ffffff

        // Subtracting 2^26 from limb 4 removes 2^130, so g = h + 5 - 2^130 = h - p, and g4 is
        // negative exactly when h < p.
        var g4 = h4 + c0 - (1 shl 26)

        // select h if h < p, or h + -p if h >= p
        val mask = (g4 ushr 63) - 1L
        // mask is 0 when g4 is negative, because its sign bit shifts down to 1 and 1 - 1 = 0, and
        // all ones otherwise. The blend below therefore keeps h or takes g without branching.
        g0 = g0 and mask
        g1 = g1 and mask
        g2 = g2 and mask
        g3 = g3 and mask
        g4 = g4 and mask

        val mask2 = mask.inv()
        h0 = h0 and mask2 or g0
        h1 = h1 and mask2 or g1
        h2 = h2 and mask2 or g2
        h3 = h3 and mask2 or g3
        h4 = h4 and mask2 or g4

        // h = h % (2^128)
        h0 = (h0 or (h1 shl 26)) and 0xffffffffL
        // The five 26-bit limbs are repacked into four 32-bit words. Word 1 takes h1's top 20 bits
        // (h1's low 6 bits already went into word 0) and h2's low 12 bits, and so on; anything
        // above bit 127 is dropped.
        h1 = ((h1 shr 6) or (h2 shl 20)) and 0xffffffffL
        h2 = ((h2 shr 12) or (h3 shl 14)) and 0xffffffffL
        h3 = ((h3 shr 18) or (h4 shl 8)) and 0xffffffffL

        // mac = (h + pad) % (2^128)
        var f = h0 + readIntLe(16, key)
        h0 = f
        // Each word's overflow moves into the next one through f shr 32. The carry out of the last
        // word is discarded, which gives the mod 2^128.
        f = h1 + readIntLe(20, key) + (f shr 32)
        h1 = f
        f = h2 + readIntLe(24, key) + (f shr 32)
        h2 = f
        f = h3 + readIntLe(28, key) + (f shr 32)
        h3 = f

        val out = ByteArray(16)
        writeIntLe(0, h0 and 0xffffffffL, out)
        writeIntLe(4, h1 and 0xffffffffL, out)
        writeIntLe(8, h2 and 0xffffffffL, out)
        writeIntLe(12, h3 and 0xffffffffL, out)
        return out
    }

    /**
     * Doubles a 16-byte block: shifts it left by one bit and conditionally XORs the last byte with 0x87.
     */
    fun doubleBlock(block: ByteArray): ByteArray {
        // Only a 16-byte block is accepted, and the result is a new array, so block is not
        // modified.
        if (block.size != 16) {
            throw IllegalArgumentException("value must be a block.")
        }

        // The final XOR needs no branch. block[0].toInt() sign-extends, so shr 7 gives -1 when the
        // top bit is set and 0 otherwise, and masking with 0x87 yields 0x87 or 0.
        return ByteArray(size = 16).apply {
            // Byte 0 is the most significant, so each byte is shifted up and takes the top bit of
            // the byte after it: 0x81 followed by 0x80 gives 0x03.
            for (i in 0..<block.size) {
                // do a left-shift by 1
                this[i] = (0xFE and (block[i].toInt() shl 1)).toByte()
                if (i < 15) {
                    // get the most significant bit.
                    this[i] = ((block[i + 1].toInt() shr 7 and 0x01) or this[i].toInt()).toByte()
                }
            }

            // if the value of the most significant bit is 1, do XOR with 00000000000000000000000000000087
            this[15] = ((block[0].toInt() shr 7 and 0x87) xor this[15].toInt()).toByte()
        }
    }

    /**
     * Reads the next four bytes as an unsigned integer in little-endian order.
     */
    fun readIntLe(i: Int, block: ByteArray): Long {
        // Each byte is masked with 0xFF before shifting so sign extension cannot spread into the
        // higher bits; bytes FF 00 00 80 read as 0x800000FF. Indices i to i+3 must exist.
        return ((block[i].toLong() and 0xFF)
                or ((block[i + 1].toLong() and 0xFF) shl 8)
                or ((block[i + 2].toLong() and 0xFF) shl 16)
                or ((block[i + 3].toLong() and 0xFF) shl 24)) and 0xFFFFFFFFL
    }

    /**
     * Writes the given value as four bytes in little-endian order.
     */
    fun writeIntLe(i: Int, value: Long, out: ByteArray) {
        // Only the low 32 bits of value are written, lowest byte first at out[i]; out must have
        // room up to index i+3.
        var v = value
        for (j in 0 until 4) {
            out[j + i] = (v and 0xFFL).toByte()
            v = v shr 8
        }
    }

    /**
     * Loads an image through Glide into an empty target of the given size.
     *
     * @param url url of image
     */
    fun loadImage(
        context: Context,
        url: String?,
        transformations: List<Transformation<Bitmap>> = emptyList(),
        callback: ImageLoadCallback? = null,
        priority: LoadPriority = LoadPriority.NORMAL,
        size: ImageSize? = null
    ) {
        if (url == null) return
        // The same priority goes to the request and to the PriorityTarget. The callback is
        // attached before into() starts the load, and a missing size becomes Int.MIN_VALUE, which
        // Glide uses for Target.SIZE_ORIGINAL.
        val request = context.buildRequest(
            url,
            Drawable::class.java,
            size,
            priority,
            transformations,
            null,
            false
        )
            .attachCallback(callback)

        val width = size?.width ?: Int.MIN_VALUE
        val height = size?.height ?: Int.MIN_VALUE
        val target = EmptyTarget(width, height)
        request.into(PriorityTarget(target, priority))
    }

    /**
     * Load bitmap measured for size and callback to it
     */
    fun loadBitmap(
        context: Context,
        url: String?,
        transformations: List<Transformation<Bitmap>> = emptyList(),
        size: ImageSize? = null,
        callback: (Bitmap?) -> Unit,
        priority: LoadPriority = LoadPriority.NORMAL
    ) {
        if (url == null) return
        // A missing size or a dimension equal to Int.MIN_VALUE gives Int.MIN_VALUE, and any other
        // value passes through unchanged, so 200 stays 200.
        val width = size?.width?.takeIf { it != Int.MIN_VALUE } ?: Int.MIN_VALUE
        val height = size?.height?.takeIf { it != Int.MIN_VALUE } ?: Int.MIN_VALUE
        val request = context.buildRequest(
            url,
            Bitmap::class.java,
            size,
            priority,
            transformations,
            null,
            false
        )

        val target = BitmapCallbackTarget(width, height, callback)
        val priorityTarget = PriorityTarget(target, priority)

        // The request is typed for Bitmap, so the target is cast to Target<Any> to satisfy into();
        // the cast is not checked at run time.
        @Suppress("UNCHECKED_CAST")
        request.into(priorityTarget as com.bumptech.glide.request.target.Target<Any>)

    }

    /**
     * Loads a bitmap measured for size into a [CallbackTarget].
     */
    fun loadInscribedBitmap(
        context: Context,
        url: String?,
        size: ImageSize?,
        inscribedUrlProcessor: InscribedUrlProcessor = InscribedUrlProcessor.Default,
        onError: () -> Unit,
        callback: (Bitmap?) -> Unit,
    ) {
        // Unlike the other loaders, this one fixes the transformations to none and the priority to
        // NORMAL.
        val transformations = emptyList<Transformation<Bitmap>>()
        val priority = LoadPriority.NORMAL
        if (url == null) return
        val width = size?.width?.takeIf { it != Int.MIN_VALUE } ?: Int.MIN_VALUE
        val height = size?.height?.takeIf { it != Int.MIN_VALUE } ?: Int.MIN_VALUE
        // The resource that CallbackTarget passes on is cast to Bitmap before callback receives
        // it.
        val target = CallbackTarget(onError, { callback(it as Bitmap) }, width, height)
        val priorityTarget = PriorityTarget(target, priority)
        val request = context.buildRequest(
            url,
            Bitmap::class.java,
            size,
            priority,
            transformations,
            null,
            false
        )
        request.into(priorityTarget)
    }
}
