package a

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/** The app's coroutine helpers called as `a.a_2.X()`. */
object a_2 {

    /** A new job whose children fail alone (a failed write does not cancel the scope's others). */
    @JvmStatic
    fun q(): CompletableJob = SupervisorJob()
}
