package com.google.android.gms.internal.mlkit_common

import handlers.NavCommandHandler
import navigation.base.NamedScreen
import navigation.graph
import screen.Screen

/** Registers the nested graph [graph] starting at [initialScreen] (see navigation.graph), for callers that name the arguments. */
fun NavCommandHandler.modifyGraph(graph: NamedScreen, initialScreen: Screen?, block: NavCommandHandler.() -> Unit) =
    graph(graph, initialScreen, block)
