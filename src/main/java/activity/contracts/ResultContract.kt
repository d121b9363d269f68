package activity.contracts

import android.content.Intent
import androidx.activity.ComponentActivity
import java.io.Serializable

/**
 * Both type parameters may be nullable, as in OpenDocumentContract returning Uri?.
 */
abstract class ResultContract<I : Any?, O : Any?> {

    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    class ContractResult<T>(value: Serializable) {
        /**
         * The cast is unchecked because T is erased, so a mismatch only surfaces where value is
         * read as T.
         */
        val value = value as T
    }

    /**
     * Returns a result that is known without starting an activity, or `null` when the
     * activity has to be started.
     */
    open fun getSynchronousResult(
        context: ComponentActivity,
        input: I
    ): ContractResult<O>? = null

    abstract fun parseResult(intent: Intent?, resultCode: Int): O
}
