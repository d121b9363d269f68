package app.store

import app.mvi2.Effect

import com.google.android.gms.internal.mlkit_common.AppHelpers

import ru.renlero.o3tea.core.BaseStateStore
import ru.renlero.o3tea.core.Processor

/**
 * Holds a StateStore bound to the lifetime of a view model
 *
 * @param TState Any class that can hold a state
 * @param TMessage Any class that operates messages
 * @param TEffect Effect type
 */
class StoreBinding<TState, TMessage, TEffect>(
    val stateStore: BaseStateStore<TState, TMessage, TEffect>,
    viewModel: StoreViewModel,
) : Processor<TMessage>
        where TMessage : Any, TState : Any, TEffect : Effect {

    val stateFlow = stateStore.state

    /**
     * The closeable is registered before AppHelpers.V runs on startup, tying the store to the view
     * model's lifetime.
     */
    init {
        // The store is closed together with the view model
        viewModel.addCloseable(StoreCloseable(this))
        AppHelpers.V(stateStore.startup)
    }

    /**
     * Messages go straight to the store's handler without queuing or filtering.
     */
    override fun process(message: TMessage) {
        stateStore.messageHandler.handle(message)
    }
}
