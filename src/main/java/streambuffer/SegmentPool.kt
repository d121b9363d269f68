package streambuffer

import java.util.concurrent.atomic.AtomicReference

/**
 * Per-thread-bucket pool of segments. Each bucket is a singly linked stack, and the head's limit
 * holds the bytes pooled in that bucket.
 */
internal object SegmentPool {
    // Maximum number of bytes a single bucket may hold.
    private const val MAX_SIZE = 64 * 1024 // 64 KiB.
    val EMPTY_SEGMENT = Segment(ByteArray(0), 0, 0, false, false)
    /**
     * Rounds down to a power of two so that the thread id masked by (count - 1) selects a bucket.
     * For example, 4 processors gives 7, which rounds to 4 buckets; 1 processor gives 1 bucket.
     */
    val HASH_BUCKET_COUNT: Int = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)
    val hashBuckets = Array(HASH_BUCKET_COUNT) { AtomicReference<Segment?>() }
    fun recycle(segment: Segment) {
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return // This segment cannot be recycled.
        // Push this segment onto the bucket of the current thread.
        val hashBucket = hashBuckets[(Thread.currentThread().id and (HASH_BUCKET_COUNT - 1L)).toInt()]
        val next = hashBucket.get()
        if (next === EMPTY_SEGMENT) {
            return // Another thread holds the bucket.
        }
        val nextSize = (next?.limit ?: 0)
        if (nextSize >= MAX_SIZE) {
            return // The bucket is full.
        }
        segment.next = next
        segment.pos = 0
        // For example, a head holding 8192 makes this 16384. After eight pushes the bucket reaches
        // 65536 and further segments are dropped.
        segment.limit = nextSize + 8192 // Bytes pooled in this bucket, one segment more.

        // Fails if another thread changed the bucket since the read. The segment is then dropped
        // rather than retried.
        if (!hashBucket.compareAndSet(next, segment)) {
            segment.next = null // Don't leak segments.
        }
    }

    fun take(): Segment {
        val hashBucket = hashBuckets[(Thread.currentThread().id and (HASH_BUCKET_COUNT - 1L)).toInt()]
        // Swapping in EMPTY_SEGMENT locks the bucket. Every branch must put back a real value, or
        // the bucket stays locked and recycle skips it.
        val first: Segment? = hashBucket.getAndSet(EMPTY_SEGMENT)
        return when (first) {
            EMPTY_SEGMENT -> {
                // Another thread holds the bucket; allocate a fresh segment.
                Segment()
            }
            null -> {
                // The bucket is empty.
                hashBucket.set(null)
                Segment()
            }
            else -> {
                // The bucket is non-empty. Take a segment and install the remainder.
                hashBucket.set(first.next)
                first.next = null
                // Clears the pooled byte count that limit carried while the segment was the head.
                first.limit = 0
                first
            }
        }
    }
}
