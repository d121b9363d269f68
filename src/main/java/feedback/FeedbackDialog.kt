/*
 * Registers the feedback dialog as a navigation screen under the route "feedbackDialog".
 */
package feedback

import navigation.Screen

object FeedbackDialog : Screen("feedbackDialog")
