/*
 * Ties a view to an autofill tree. On construction it looks up the platform AutofillManager and
 * marks the view as important for autofill.
 */
package autofill

import android.view.View
import android.view.autofill.AutofillManager

internal class AutofillController(
    val view: View,
    val autofillTree: AutofillTree
) : AutofillTarget {

    /**
     * getSystemService can return null; error then throws IllegalStateException, so construction
     * fails without the service.
     */
    val autofillManager =
        view.context.getSystemService(AutofillManager::class.java) ?: error("Autofill service could not be located.")

    init {
        // Makes the framework include this view when it builds the autofill structure.
        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }
}
