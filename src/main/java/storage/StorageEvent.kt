package storage

/** An event the chat SDK reports to [MessengerStorage.onEvent]. */
interface StorageEvent
