/*
 * Runs each submitted task at once on the calling thread.
 */
package ru.renlero.seller_app.core.utils

import java.util.concurrent.Executor

object DirectExecutor : Executor {
  override fun execute(r: Runnable) {
    r.run()
  }
}
