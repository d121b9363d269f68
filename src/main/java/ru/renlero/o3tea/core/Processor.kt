/*
 * Declares a single process method that consumes an app.mvi Message.
 */
package ru.renlero.o3tea.core

import app.mvi.Message

interface Processor<TMessage> {
    fun process(message: Message)
}
