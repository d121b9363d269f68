/*
 * A stateless object whose functions each forward one call to a ViewStructure or an AutofillValue,
 * so callers reach these framework APIs through one place.
 */
package autofill

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

internal object AutofillValueHelper {

    fun getAutofillId(structure: ViewStructure): AutofillId? {
        return structure.autofillId
    }

    /**
     * The platform throws IllegalStateException when the value is not text, so check isText before
     * calling this.
     */
    fun getTextValue(value: AutofillValue): CharSequence {
        return value.textValue
    }

    fun isDate(value: AutofillValue): Boolean {
        return value.isDate
    }

    fun isList(value: AutofillValue): Boolean {
        return value.isList
    }

    fun isText(value: AutofillValue): Boolean {
        return value.isText
    }

    fun isToggle(value: AutofillValue): Boolean {
        return value.isToggle
    }

    fun setAutofillHints(structure: ViewStructure, hints: Array<String>) {
        structure.setAutofillHints(hints)
    }

    /**
     * The child's id is the parent AutofillId plus a virtual integer that the caller must keep
     * unique under that parent.
     */
    fun setAutofillId(structure: ViewStructure, parent: AutofillId, virtualId: Int) {
        structure.setAutofillId(parent, virtualId)
    }

    /**
     * autofillType is expected to be one of the View.AUTOFILL_TYPE_* constants.
     */
    fun setAutofillType(structure: ViewStructure, autofillType: Int) {
        structure.setAutofillType(autofillType)
    }
}
