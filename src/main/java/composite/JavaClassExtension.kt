package composite

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.f_2

// Интерфейс расширения JavaClassDescriptor
interface JavaClassExtension {

    /**
     * Позволяет добавить несколько методов или отфильтровать существующие
     */
    fun collectMethods(thisDescriptor: LazyJavaClassDescriptor, name: f_2, list: ArrayList<Any>)

    /**
     * Returns a new list that the caller merges, unlike the methods here that edit a list passed
     * in.
     */
    fun collectConstructors(thisDescriptor: LazyJavaClassDescriptor): ArrayList<Any>

    /**
     * Позволяет добавить вложенные класы или отфильтровать существующие
     */
    fun collectNestedClasses(
        thisDescriptor: d_2,
        name: f_2,
        list: ArrayList<Any>,
    )

    /**
     * Позволяет добавить имена вложенных классов или отфильтровать существующие
     */
    fun collectNestedClassNames(thisDescriptor: d_2, list: ArrayList<Any>)

    /**
     * Позволяет добавить поля
     */
    fun collectFields(thisDescriptor: d_2): ArrayList<Any>

    /**
     * Holds no inner extensions, so every call leaves the passed lists unchanged and returns empty
     * lists.
     */
    companion object {
        // Составное расширение без вложенных расширений
        val EMPTY = CompositeJavaExtension(emptyList())
    }
}
