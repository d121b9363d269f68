/*
 * A callback whose single result is a whole PickRadioGroupDialogData.
 */
package ui.pickradiogroup

interface PickRadioGroupListener {

    fun onResult(result:PickRadioGroupDialogData)
}
