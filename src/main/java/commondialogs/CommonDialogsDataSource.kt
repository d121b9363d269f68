package commondialogs

import ru.renlero.seller_app.core.ui.compose.widget.common.ModelItem
import singletons.xx.DialogStorage
import ui.pickradiogroup.PickRadioGroupSource

internal class CommonDialogsDataSource(
    private val commonDialogsDataInMemoryStorage: DialogStorage
) : PickRadioGroupSource {

    /**
     * Reads the storage on every call, so it returns whatever was last written there; it throws
     * when nothing was chosen yet.
     */
    override fun execute(): ModelItem = checkNotNull(commonDialogsDataInMemoryStorage.selectedNativeItem)
}
