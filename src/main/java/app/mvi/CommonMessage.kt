package app.mvi

/** The store's common messages under the name the store uses: the same type as [Message]. */
typealias CommonMessage = Message
