/*
 * Turns indices into the string and qualified-name tables into names: resolveNameParts walks from
 * an entry up through its parents, and getQualifiedName and isLocal read the parts it returns.
 */
package version

import java.util.LinkedList
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class NameResolver(private val strings: ProtoBuf.StringTable, private val qualifiedNames: ProtoBuf.QualifiedNameTable) :
    NameResolverContract {

    override fun isLocal(index: Int): Boolean {
        return resolveNameParts(index).third
    }

    override fun getString(index: Int): String {
        return strings.getString(index)
    }

    override fun getQualifiedName(i: Int): String {
        val triple = resolveNameParts(i)
        val list = triple.first
        val list2: List<String> = triple.second
        val t: String = list2.joinToString(".")
        return if (!list.isEmpty()) {
            list.joinToString("/") + "/" + t
        } else t
    }

    fun resolveNameParts(index: Int): Triple<List<String>, List<String>, Boolean> {
        val packageNames = LinkedList<String>()
        val classNames = LinkedList<String>()
        var local = false
        var cur = index

        // Each step prepends the short name, so the outermost ancestor ends up first; a parent
        // index of -1 ends the walk.
        while (cur != -1) {
            val qualifiedName = qualifiedNames.getQualifiedName(cur)
            classNames.addFirst(strings.getString(qualifiedName.getShortName()))
            when (qualifiedName.getKind()) {
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.LOCAL -> {
                    // A LOCAL entry anywhere on the chain marks the whole name as local.
                    local = true
                }

                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.PACKAGE -> {
                    // Package entries move from the class list to the package list, so a class
                    // List under the packages collections and kotlin gives
                    // "kotlin/collections/List".
                    packageNames.addFirst(classNames.removeFirst())
                }

                else -> {}
            }
            cur = qualifiedName.getParentQualifiedName()
        }

        return Triple(packageNames, classNames, local)
    }

}
