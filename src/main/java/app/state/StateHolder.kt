package app.state

import kotlinx.coroutines.flow.d0_2

/**
 * Интерфейс описывает StateHolder
 */
interface StateHolder<T> {

    /**
     * Свойство, генерирует flow, для получения данных
     */
    val state: d0_2<T>
}
