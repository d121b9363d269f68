package holder

import app.di3.AppComponent2
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Holds the root Dagger component, built once in App.onCreate before anything reads it. Activities,
 * fragments and services take their dependencies from it.
 */
object AppComponentHolder {
    lateinit var appComponent: AppComponent2

    /** The parent job of the app-wide coroutines (CoroutineLauncher); one failing does not cancel the others. */
    private val job: Job = SupervisorJob()

    fun getJob(): Job = job
}
