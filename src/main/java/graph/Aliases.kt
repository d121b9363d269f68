package graph

typealias NavCommandHandler = handlers.NavCommandHandler
/** The handler a nested graph's block adds its destinations to. */
typealias GraphBuilder = handlers.NavCommandHandler
