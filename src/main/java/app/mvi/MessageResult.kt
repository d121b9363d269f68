package app.mvi

/** One message an effect handler sends back to its store. */
data class MessageResult<TMessage>(val message: TMessage)
