package fastadapter

// The names under which the app's list code imports FastAdapter's own types.
typealias IItem<VH> = com.mikepenz.fastadapter.IItem<VH>
typealias FastAdapter<Item> = com.mikepenz.fastadapter.FastAdapter<Item>
