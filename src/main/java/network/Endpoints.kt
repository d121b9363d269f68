/*
 * Endpoints names endpoints.ScreenEndpointsProvider within the network package.
 */
package network

typealias Endpoints = endpoints.ScreenEndpointsProvider
