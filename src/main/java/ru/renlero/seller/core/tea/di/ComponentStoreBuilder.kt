/*
 * Extends the store builder so that it also keeps the component factory, cast from
 * ComponentFactory<out TComponent> to the invariant ComponentFactory<TComponent> that callers use.
 */
package ru.renlero.seller.core.tea.di

import base.ComponentBase
import component.ComponentFactory
import app.mvi2.Effect
import ru.renlero.o3tea.core.StoreBuilder

class ComponentStoreBuilder<TState : Any, TMessage : Any, TEffect : Effect, TComponent>(
    component: ComponentFactory<out TComponent>
) : StoreBuilder<TState, TMessage, TEffect>() where TComponent : StoreComponent, TComponent : ComponentBase {
    @Suppress("UNCHECKED_CAST")
    val component: ComponentFactory<TComponent> = component as ComponentFactory<TComponent>
}
