package delegates

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import ru.renlero.seller_app.core.viewmodel_delegate.StateViewModelDelegate
import ru.renlero.seller_app.core.viewmodel_delegate.ViewModelDelegate

/**
 * Binds the ViewModel's delegates to its scope; those that work on the view state get the state
 * flow and the update first. [analyticScreenNameProvider] names the owning screen.
 */
fun <S> ViewModel.bindViewModelDelegatesSimple(
    delegates: Array<out ViewModelDelegate>,
    flow: StateFlow<S>,
    analyticScreenNameProvider: () -> String,
    setViewState: ((S) -> S) -> Unit,
) {
    delegates.forEach { delegate ->
        @Suppress("UNCHECKED_CAST")
        (delegate as? StateViewModelDelegate<S>)?.bindState(flow, setViewState)
        delegate.bind(viewModelScope)
    }
}
