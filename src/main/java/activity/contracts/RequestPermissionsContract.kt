/*
 * Builds a permission request intent with the androidx request-permissions action and extra,
 * answers without launching when nothing is asked or everything is already granted, and turns the
 * returned grant codes into a map from permission name to granted flag.
 */
package activity.contracts

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import java.io.Serializable

class RequestPermissionsContract : ResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): ContractResult<Map<String, Boolean>>? {
        // An empty request is answered at once with an empty map, so no activity is started.
        if (input.isEmpty()) {
            return ContractResult(emptyMap<String, Boolean>() as Serializable)
        }

        // If every permission is already granted, each maps to true, e.g. [CAMERA] gives
        // {CAMERA=true}; if even one is missing, null tells the caller to launch the request.
        if (input.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        ) {
            return ContractResult(input.associateWith { true } as Serializable)
        }

        return null
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Map<String, Boolean> {
        // Cancellation, a null intent or a missing extra all give an empty map rather than an
        // error.
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
            ?: return emptyMap()
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
            ?: return emptyMap()
        val result = grantResults
            .map { it == PackageManager.PERMISSION_GRANTED }
        // zip pairs names and results by position and stops at the shorter side, e.g. 3 names and
        // 2 results give a 2-entry map.
        return permissions.filterNotNull().zip(result).toMap()
    }
}
