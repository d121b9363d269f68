package storage

/** An update the chat SDK reports to [MessengerStorage.onUpdate]. */
interface StorageUpdate
