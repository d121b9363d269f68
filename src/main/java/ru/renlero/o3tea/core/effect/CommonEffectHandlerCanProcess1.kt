package ru.renlero.o3tea.core.effect

import app.mvi2.Effect

// Stand-in body for an inlined reified type check; it is not meant to run on its own.
class CommonEffectHandlerCanProcess1 : (Effect) -> Nothing {
    /**
     * Always throws NullPointerException; the Nothing return type means callers never receive a
     * value.
     */
    override fun invoke(p1: Effect): Nothing = throw NullPointerException()
}
