package com.torleren.util.reflect

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * Finds what a subclass puts in for one type parameter of a generic supertype, following the
 * declarations from the subclass up to the supertype ([TypeHierarchyNode]).
 */
object TypeArgumentResolver {

    /**
     * The bounds of [parent]'s type parameter number [index] as [child] fills it: its class, or the
     * type variable or wildcard that is left open.
     * @throws IllegalArgumentException if [child] does not extend or implement [parent]
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> resolve(parent: Class<*>, child: Class<*>, index: Int): TypeBoundsContract<T> {
        var node = climb(TypeHierarchyNode(child), parent)
            ?: throw IllegalArgumentException("$child is no subtype of $parent")
        var variable: TypeVariable<*> = parent.typeParameters[index]
        while (true) {
            val childNode = node.childNode ?: break
            val superType = childNode.genericSuperType as? ParameterizedType ?: break
            when (val argument = superType.actualTypeArguments[node.typeParameters.indexOf(variable)]) {
                is TypeVariable<*> -> {
                    variable = argument
                    node = childNode
                }
                is WildcardType -> return TypeBoundsContract(childClassWildcardType = argument)
                else -> return TypeBoundsContract(rawClassOf(argument) as Class<T>)
            }
        }
        return TypeBoundsContract(childClassTypeParameter = variable as TypeVariable<out Class<T>>)
    }

    private fun climb(node: TypeHierarchyNode, target: Class<*>): TypeHierarchyNode? {
        if (node.nodeClass == target) return node
        node.rawSuperclass?.let { superclass ->
            node.interfaceIndex = TypeHierarchyNode.NO_INTERFACE_INDEX
            climb(node.addParent(superclass), target)?.let { return it }
        }
        node.rawInterfaces.forEachIndexed { index, face ->
            node.interfaceIndex = index
            climb(node.addParent(face), target)?.let { return it }
        }
        return null
    }

    private fun rawClassOf(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> rawClassOf(type.rawType)
        is GenericArrayType -> java.lang.reflect.Array.newInstance(rawClassOf(type.genericComponentType), 0).javaClass
        else -> Any::class.java
    }
}
