package blocks.binding

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import chatstate.ChatDataSavedStateHandle
import controller.AlertEventDispatcher
import ru.renlero.android.messenger.framework.data.DataHolder

/**
 * Содержит ссылки на сущности, которые можно использовать при взаимодействии с realtime и реальным UIем
 *
 * Не предоставляет доступа к api компонентов! т.к. все это есть в компоненте [References.blockStore]
 */
public data class References(
    val controller: AlertEventDispatcher,
    val rootView: ViewGroup,
    val viewLifecycleOwner: LifecycleOwner,
    val fragment: Fragment,
    val chatDataSavedStateHandle: ChatDataSavedStateHandle,
    val blockStore: DataHolder,
)
