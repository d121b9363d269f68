package ru.renlero.seller.core.tea.di

import component.Dependency
import app.effects.Effects
import app.mvi2.EffectEmitter
import dagger.internal.Provider
import message.Message

/**
 * DI компонент, из которого Store получает реализации сообщений и эффектов,
 * а также общую конфигурацию ([Effects]).
 */
interface StoreComponent : Dependency {
    fun getMessageProviders(): Map<Class<out Message>, Provider<Message>>
    fun getEffectProviders(): Map<Class<out EffectEmitter>, Provider<EffectEmitter>>
    /**
     * In buildStore, its interceptors and common effect handlers are placed before the store's own
     * ones.
     */
    fun getStoreConfig(): Effects
}
