/*
 * Passes the caller's intent through unchanged and wraps the returned intent and result code in an
 * ActivityResult; it keeps the base null synchronous result.
 */
package activity.contracts

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

class StartActivityForResultContract : ResultContract<Intent, ActivityResult>() {

    override fun createIntent(context: ComponentActivity, input: Intent): Intent {
        return input
    }

    override fun parseResult(intent: Intent?, resultCode: Int): ActivityResult {
        return ActivityResult(intent, resultCode)
    }
}
