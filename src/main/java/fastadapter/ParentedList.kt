/*
 * Wraps a MutableList so that membership and each element's parent link stay in step: each insert
 * or replacement calls setParent(parent), and each removal or clear calls setParent(null). Reads
 * go straight to the backing list. The iterators and subList hand out views of the backing list,
 * so changes made through them do not call setParent.
 */
package fastadapter

class ParentedList<E : ChildElement<*>>(val parent: ParentContainer<*>) : MutableList<E> {

    /**
     * Backing storage; it is public, and edits made on it directly skip the setParent calls.
     */
    val elements: MutableList<E> = mutableListOf()

    override val size: Int
        get() = elements.size

    override fun add(element: E): Boolean {
        element.setParent(parent)
        return elements.add(element)
    }

    override fun add(index: Int, element: E) {
        element.setParent(parent)
        elements.add(index, element)
    }

    /**
     * The parameter shadows the field named elements, so this.elements is needed to reach the
     * backing list.
     */
    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        elements.forEach { element ->
            element.setParent(parent)
        }
        return this.elements.addAll(index, elements)
    }

    override fun addAll(elements: Collection<E>): Boolean {
        elements.forEach { element ->
            element.setParent(parent)
        }
        return this.elements.addAll(elements)
    }

    override fun clear() {
        elements.forEach { element ->
            element.setParent(null)
        }
        elements.clear()
    }

    override fun contains(element: E): Boolean = elements.contains(element)

    override fun containsAll(elements: Collection<E>): Boolean = this.elements.containsAll(elements)

    override fun get(index: Int): E = elements[index]

    override fun indexOf(element: E): Int = elements.indexOf(element)

    override fun isEmpty(): Boolean = elements.isEmpty()

    override fun lastIndexOf(element: E): Int = elements.lastIndexOf(element)

    override fun remove(element: E): Boolean {
        val removed = elements.remove(element)
        if (removed) {
            element.setParent(null)
        }
        return removed
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        // Matches are gathered before removing, because once removeAll has run the contains test
        // can no longer tell which elements were in the list; an element passed twice is
        // collected, and unparented, twice.
        val unparentElements = mutableListOf<E>()
        elements.forEach { element ->
            if (this.elements.contains(element)) {
                unparentElements.add(element)
            }
        }
        unparentElements.forEach { element ->
            element.setParent(null)
        }
        return this.elements.removeAll(elements)
    }

    override fun removeAt(index: Int): E {
        val element = elements.removeAt(index)
        element.setParent(null)
        return element
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        // Unparents each element missing from the argument before retainAll drops it; with an
        // empty argument every element is unparented and the list ends empty.
        this.elements.forEach { element ->
            if (!elements.contains(element)) {
                element.setParent(null)
            }
        }
        return this.elements.retainAll(elements)
    }

    override fun set(index: Int, element: E): E {
        element.setParent(parent)
        val prev = elements.set(index, element)
        prev.setParent(null)
        return prev
    }

    override fun iterator(): MutableIterator<E> = elements.iterator()

    override fun listIterator(): MutableListIterator<E> = elements.listIterator()

    override fun listIterator(index: Int): MutableListIterator<E> = elements.listIterator(index)

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> = elements.subList(fromIndex, toIndex)
}
