/*
 * Dagger factory that returns the ExecutorService from getAsyncExecutorService on each get call;
 * Holder exposes a single prebuilt factory instance.
 */
package app.data.net

import dagger.internal.Factory
import executors.AsyncExecutors.getAsyncExecutorService
import java.util.concurrent.ExecutorService

public class ExecutorServiceFactory : Factory<ExecutorService> {

    override fun get(): ExecutorService {
        return getAsyncExecutorService()
    }

    public object Holder {

        @JvmField
        public val instance: ExecutorServiceFactory = ExecutorServiceFactory()
    }
}
