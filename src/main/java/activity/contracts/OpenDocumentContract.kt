package activity.contracts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity

class OpenDocumentContract : ResultContract<Array<String>, Uri?>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent(Intent.ACTION_OPEN_DOCUMENT)
            .putExtra(Intent.EXTRA_MIME_TYPES, input)
            .setType("*/*")
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): ContractResult<Uri?>? {
        return null
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Uri? {
        // A non-OK result code or an intent without data gives null.
        return if (resultCode != Activity.RESULT_OK) null
        else intent?.data
    }
}
