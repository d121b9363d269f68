/*
 * Combines several JavaClassExtension instances into one, calling each of them in list order for
 * every hook. Hooks that return lists build a new ArrayList from the concatenated results. Hooks
 * that receive a list pass that same mutable list through every inner extension, so each one sees,
 * and can change, what earlier ones added or kept. With an empty inner list, as in EMPTY, returned
 * lists are empty and passed lists stay untouched.
 */
package composite

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.f_2

// расширение классов, позволяет цеплять другие расширения
class CompositeJavaExtension(
    val inner: List<JavaClassExtension>
) : JavaClassExtension {
    override fun collectConstructors(thisDescriptor: LazyJavaClassDescriptor): ArrayList<Any> {
        val list = ArrayList<Any>()
        inner.forEach {
            list.addAll(it.collectConstructors(thisDescriptor))
        }
        return list
    }

    override fun collectMethods(thisDescriptor: LazyJavaClassDescriptor, name: f_2, list: ArrayList<Any>) {
        inner.forEach {
            it.collectMethods(thisDescriptor, name, list)
        }
    }

    override fun collectNestedClasses(
        thisDescriptor: d_2,
        name: f_2,
        list: ArrayList<Any>
    ) {
        inner.forEach {
            it.collectNestedClasses(thisDescriptor, name, list)
        }
    }

    override fun collectNestedClassNames(thisDescriptor: d_2, list: ArrayList<Any>) {
        inner.forEach {
            it.collectNestedClassNames(thisDescriptor, list)
        }
    }

    override fun collectFields(thisDescriptor: d_2): ArrayList<Any> {
        val list = ArrayList<Any>()
        inner.forEach {
            list.addAll(it.collectFields(thisDescriptor))
        }
        return list
    }

}
