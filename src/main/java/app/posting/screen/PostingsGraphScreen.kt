/*
 * Names the postings graph, built on NamedScreen instead of Screen.
 */
package app.posting.screen

import navigation.base.NamedScreen

object PostingsGraphScreen : NamedScreen("postingsGraph")
