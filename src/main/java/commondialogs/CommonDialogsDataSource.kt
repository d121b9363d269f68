package commondialogs

import ru.renlero.seller_app.core.ui.compose.widget.common.ModelItem
import singletons.xx.DialogStorage
import ui.pickradiogroup.PickRadioGroupSource

internal class CommonDialogsDataSource(
    private val commonDialogsDataInMemoryStorage: DialogStorage
) : PickRadioGroupSource {

    /**
     * Reads the storage on every call, so it returns whatever was last written there.
     */
    override fun execute(): ModelItem = commonDialogsDataInMemoryStorage.dialogModel
}
