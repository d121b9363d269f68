/*
 * Pairs a state with a set of effects, where equal effects collapse into one.
 */
package ru.renlero.o3tea.core

import app.mvi2.Effect

data class Update<TState>(val state: TState, val effects: Set<Effect>)
