/*
 * Both names point at one type, handlers.NavCommandHandler, so they interchange.
 */
package navgraph

typealias NavCommandHandler = handlers.NavCommandHandler
typealias GraphBuilder = handlers.NavCommandHandler
