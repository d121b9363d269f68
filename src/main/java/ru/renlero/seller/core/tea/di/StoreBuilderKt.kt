package ru.renlero.seller.core.tea.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import base.ComponentBase
import component.ComponentFactory
import component.InjectionRegistry
import app.effects.ErrorEffectHandler
import app.effects.NoOpErrorHandler
import app.mvi2.Effect
import root.RootComponent
import ru.renlero.o3tea.core.BaseStateStore
import ru.renlero.seller.core.tea.lifecycle.LifecycleEvent
import app.store.StoreBinding
import app.store.StoreViewModel

@Suppress("UNCHECKED_CAST")
fun <TState : Any, TMessage : Any, TComponent> Fragment.buildStore(
    key: String,
    builderInit: ComponentStoreBuilder<TState, TMessage, Effect, TComponent>.() -> Unit
): Lazy<StoreBinding<TState, TMessage, Effect>> where TComponent : StoreComponent, TComponent : ComponentBase {

    // Получаем компонент, из которого собираем все реализации контрактов для Store
    val component = RootComponent as ComponentFactory<TComponent>

    // NONE does no locking, so access must come from one thread. viewModels() has the same
    // requirement.
    return lazy(LazyThreadSafetyMode.NONE) {

        // Кэшируем StoreViewModel
        val viewModel = viewModels<StoreViewModel>().value

        // Создаем стор лениво, чтобы построить его
        // только при отсутствии закэшированного StoreBinding
        val storeProvider = {
            val builder = ComponentStoreBuilder<TState, TMessage, Effect, TComponent>(component).apply {
                // builderInit runs first, so the configuration lists below are put in front of
                // what it set. Any errorHandler it set is then replaced by NoOpErrorHandler.
                builderInit()
            }
            val storeConfig = InjectionRegistry.Default.get(this@buildStore, component).getStoreConfig()

            // Общие реализации из компонента идут перед описанными через buildStore
            builder.messageInterceptors = storeConfig.messageInterceptors.items + builder.messageInterceptors
            builder.errorHandler = NoOpErrorHandler()
            builder.effectHandlers = storeConfig.commonEffectHandlers.items + builder.effectHandlers
            builder.effectInterceptors = storeConfig.effectInterceptors.items + builder.effectInterceptors
            val errorEffectHandler = ErrorEffectHandler()

            // Формируем Store из того что собрали
            BaseStateStore(
                requireNotNull(builder.initialStateProvider),
                requireNotNull(builder.reducer),
                builder.messageInterceptors,
                builder.errorHandler,
                requireNotNull(builder.effectHandler),
                builder.effectHandlers,
                builder.effectInterceptors,
                errorEffectHandler
            )
        }

        // Запрашиваем StoreBinding под заданным набором зависимостей по ключу
        var binding = viewModel.bindings[key]
        // A binding cached in the ViewModel survives configuration changes. A recreated fragment
        // with the same key reuses it, and storeProvider is not called.
        if (binding == null) {
            // Если не нашли закэшированный StoreBinding, то создаем новый, сохраняем в кэш
            binding = StoreBinding(storeProvider(), viewModel)
            viewModel.bindings[key] = binding
            viewModel.bindings[key] = binding
        }

        // Переводим lifecycle state в idle
        binding.stateStore.lifecycleState.value = LifecycleEvent.IdleEvent
        // Unchecked cast: bindings are untyped, so reusing a key with other type parameters fails
        // later, at use, not here.
        binding as StoreBinding<TState, TMessage, Effect>
    }
}
