/*
 * Defines the closed set of actions a chat screen can emit. Each subclass that carries data
 * hand-writes equals, hashCode and toString over its constructor values, so two separately built
 * actions with equal contents compare equal and hash alike. Because the class is sealed, a `when`
 * over ChatAction can cover every case without an else branch.
 */
package app.chat2

import ru.renlero.android.messenger.framework.presentation.models.Place

sealed class ChatAction {
    /**
     * Idle is an object, so there is exactly one instance and equality is by identity.
     */
    object Idle: ChatAction()
    class UserIsTyping(
        val param: Any? = null
    ): ChatAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserIsTyping) return false
            if (param != other.param) return false

            return true
        }

        override fun hashCode(): Int {
            // A null param hashes to 0, which keeps it consistent with equals, where two null
            // params are equal.
            return param?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "UserIsTyping(param=$param)"
        }
    }


    class AddItem(
        val item: ChatBlock,
        val place: Place,
        val itemId: String?
    ): ChatAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddItem) return false
            if (item != other.item) return false
            if (place != other.place) return false
            if (itemId != other.itemId) return false

            return true
        }

        /**
         * Combines the hashes with the multiplier 31; for item hash 1, place hash 2 and a null
         * itemId: 31*1+2=33, then 31*33+0=1023.
         */
        override fun hashCode(): Int {
            var result = item.hashCode()
            result = 31 * result + place.hashCode()
            result = 31 * result + (itemId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The id is printed under the label "id", not "itemId".
            return "AddItem(item=$item, place=$place, id=$itemId)"
        }
    }

    class UpdateBlock(
        val item: ChatBlock,
    ): ChatAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateBlock) return false
            if (item != other.item) return false

            return true
        }

        override fun hashCode(): Int {
            return item.hashCode()
        }

        override fun toString(): String {
            return "UpdateBlock(item=$item)"
        }

    }

    class RemoveItem(
        val itemId: String
    ): ChatAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RemoveItem) return false
            if (itemId != other.itemId) return false

            return true
        }

        override fun hashCode(): Int {
            return itemId.hashCode()
        }

        override fun toString(): String {
            return "RemoveItem(id=$itemId)"
        }

    }

    class PinMessages(
        messages: ArrayList<ChatBlock>
    ): ChatAction() {
        /**
         * The property holds the same list that was passed in, exposed as a read-only List, so
         * equality and hash follow that list's current contents.
         */
        val messages: List<ChatBlock> = messages

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PinMessages) return false
            // List equality compares elements in order, so the same blocks in a different order
            // make unequal actions.
            if (messages != other.messages) return false

            return true
        }

        override fun hashCode(): Int {
            return messages.hashCode()
        }

        override fun toString(): String {
            return "PinMessages(messages=$messages)"
        }
    }
}
