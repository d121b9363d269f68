package items

// An item with a stable identifier: FastAdapter's own type under the name the settings list imports.
typealias IdentifiableItem = com.mikepenz.fastadapter.IIdentifyable
