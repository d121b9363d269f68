package com.google.android.gms.internal.mlkit_common

import handlers.NavCommandHandler
import navigation.base.NamedScreen
import navigation.graph
import screen.Screen

/** Registers the nested graph [graph] starting at [startScreen]; [block] fills it (see navigation.graph). */
fun NavCommandHandler.q0(graph: NamedScreen, startScreen: Screen?, block: NavCommandHandler.() -> Unit) =
    graph(graph, startScreen, block)

/** The same registration with named arguments: the nested graph [graph] starting at [initialScreen]. */
fun NavCommandHandler.modifyGraph(graph: NamedScreen, initialScreen: Screen?, block: NavCommandHandler.() -> Unit) =
    graph(graph, initialScreen, block)
