package app.state

import kotlinx.coroutines.flow.StateFlow

/**
 * Интерфейс описывает StateHolder
 */
interface StateHolder<T> {

    /**
     * Свойство, генерирует flow, для получения данных
     */
    val state: StateFlow<T>
}
