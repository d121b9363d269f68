/*
 * Wraps a lambda as an ActivityResultCallback that passes the result on only when its resultCode
 * equals RESULT_OK, so cancelled and other results are dropped.
 */
package app.common

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ResultOkCallback(
    private val onResult: (ActivityResult) -> Unit
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(data: ActivityResult) {
        if (data.resultCode == Activity.RESULT_OK) {
            onResult(data)
        }
    }
}
