/*
 * Makes unsupported.UnsupportedReasonType reachable under the model package's name.
 */
package model

typealias UnsupportedReasonType = unsupported.UnsupportedReasonType
