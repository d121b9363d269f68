/*
 * A callback that receives a dialog's TwoButtonsDialogData when the dialog produces a result.
 */
package dialog.twobuttons

interface TwoButtonsDialogListener {
    fun onResult(data: TwoButtonsDialogData)
}
