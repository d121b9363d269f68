package androidx.room

import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The generated DAOs' coroutine runner (what room-ktx's CoroutinesRoom.execute does; room-ktx is
 * not on the classpath): runs a DAO body on the database's transaction or query executor and
 * resumes the caller with its result.
 */
object RoomCoroutines {

    /** Runs [callable] for a write, on the transaction executor when [inTransaction]. */
    @JvmStatic
    suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
        if (db.isOpenInternal && db.inTransaction()) return callable.call()
        val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
        return withContext(executor.asCoroutineDispatcher()) { callable.call() }
    }

    /** Runs the read [callable] on the query executor; cancelling the caller cancels the query. */
    @JvmStatic
    suspend fun <R> execute(db: RoomDatabase, cancellationSignal: CancellationSignal, callable: Callable<R>): R {
        if (db.isOpenInternal && db.inTransaction()) return callable.call()
        return try {
            suspendCancellableCoroutine { cont ->
                cont.invokeOnCancellation { cancellationSignal.cancel() }
                db.queryExecutor.execute {
                    try {
                        cont.resume(callable.call())
                    } catch (t: Throwable) {
                        cont.resumeWithException(t)
                    }
                }
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            cancellationSignal.cancel()
            throw e
        }
    }
}
