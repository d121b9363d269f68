/*
 * Closed set of actions a carriage screen can send: seven argument-free actions, plus three that
 * carry a posting id, a string of posting ids or the screen arguments. Because the hierarchy is
 * sealed, an exhaustive when over CarriageAction must be updated whenever a subclass is added.
 */
package carriage

import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs

import app.posting.screen.CarriageDetailScreen

sealed class CarriageAction() {

    /**
     * Argument-free actions are single objects, so identity and equality coincide and they can be
     * matched with either is or ==.
     */
    public object OnBackClicked : CarriageAction()

    public object OnRetryClicked : CarriageAction()

    public object OnHelpClicked : CarriageAction()

    public object OnScanClicked : CarriageAction()

    public object OnRefreshClicked : CarriageAction()

    public object OnStartClicked : CarriageAction()

    public object OnCloseClicked : CarriageAction()

    /**
     * Two instances holding the same postingsIds string are equal and hash alike, so repeated
     * copies of the same ids compare as one value.
     */
    public class CopyPostingIds(
        public val postingsIds: String,
    ) : CarriageAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CarriageAction.CopyPostingIds) return false
            if (postingsIds != other.postingsIds) return false
            return true
        }

        override fun hashCode(): Int = postingsIds.hashCode()

        override fun toString(): String = "CopyPostingIds(postingsIds=$postingsIds)"
    }

    public class OnPostingClicked(
        public val postingId: String,
    ) : CarriageAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CarriageAction.OnPostingClicked) return false
            if (postingId != other.postingId) return false
            return true
        }

        override fun hashCode(): Int = postingId.hashCode()

        override fun toString(): String = "OnPostingClicked(postingId=$postingId)"
    }

    public class ArgumentsTaken(
        public val args: ScreenArgs<CarriageDetailScreen>,
    ) : CarriageAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CarriageAction.ArgumentsTaken) return false
            if (args != other.args) return false
            return true
        }

        override fun hashCode(): Int = args.hashCode()

        override fun toString(): String = "ArgumentsTaken(args=$args)"
    }
}
