package internalutil

import jsonutil.MoshiAdapterHelpers

object JsonUtil : MoshiAdapterHelpers()
