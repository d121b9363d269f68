/*
 * Keeps each dialog result by overwriting dialogData in the shared DialogStorage, so only the
 * latest result stays there.
 */
package commondialogs

import singletons.xx.DialogStorage
import ui.pickradiogroup.PickRadioGroupDialogData
import ui.pickradiogroup.PickRadioGroupListener

class CommonDialogsStorageWriter(
    private val commonDialogsDataInMemoryStorage: DialogStorage
) : PickRadioGroupListener {

    override fun onResult(data: PickRadioGroupDialogData) {
        commonDialogsDataInMemoryStorage.dialogData = data
    }
}
