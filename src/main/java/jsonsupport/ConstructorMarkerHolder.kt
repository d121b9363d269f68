package jsonsupport

import jsonutil.MoshiAdapterHelpers

/** The generated-style adapters' Moshi helpers under the name these adapters import. */
object ConstructorMarkerHolder : MoshiAdapterHelpers()
