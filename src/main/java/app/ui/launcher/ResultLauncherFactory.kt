/*
 * Declares a factory that registers typed activity result launchers by string id.
 */
package app.ui.launcher

import androidx.activity.result.ActivityResultLauncher

interface ResultLauncherFactory {
    fun <T> registerResultLauncher(id: String): ActivityResultLauncher<T>
}
