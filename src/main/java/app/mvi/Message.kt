package app.mvi

/**
 * A message every store understands beside its feature's own messages (lifecycle events, failed
 * effects): the store hands it to the message interceptors and then to the reducer's
 * onUnknownMessage.
 */
interface Message
