/*
 * Declares the FAQ detail screen, identified to navigation as garmeZoFaqDetail.
 */
package eldaza

import navigation.screen.Screen

object GarmeZoFaqDetailScreen : Screen("garmeZoFaqDetail")
