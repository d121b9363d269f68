/*
 * Forwards a boolean activity result to the delegate's handleActivityResult, run in a coroutine
 * launched in the delegate activity's lifecycleScope.
 */
package ru.renlero.seller.core.system.permissions

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class PermissionResultCallback(
    val fragment: ActivityPermissionsDelegate
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        fragment.activity.lifecycleScope.launch {
            fragment.handleActivityResult(result)
        }
    }
}
