package app.mvi2

/** An effect that only tells listeners something happened. */
interface Event : Effect
