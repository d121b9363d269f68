package jsonutil

/** The generated-style adapters' Moshi helpers under the name these adapters import. */
object JsonAdapterErrors : MoshiAdapterHelpers()
