package app.mvi2

/** An effect handler, as the DI components key them. */
interface EffectEmitter
