package app.ui.launcher

import androidx.activity.result.c_2

/**
 * Registers a launcher under id, with the result type T chosen by the caller.
 */
interface ResultLauncherFactory {
    fun <T> registerResultLauncher(id: String): c_2<T>
}
