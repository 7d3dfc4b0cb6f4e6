/*
 * Links classes into a doubly linked chain for walking a type hierarchy. Each node holds one
 * class, its parent and child nodes, and an interface index that chooses which generic supertype
 * it reads. addParent creates the node for the next class up and wires both links, so a chain
 * grows upward from the starting node. getGenericSuperType returns the generic superclass when the
 * index is NO_INTERFACE_INDEX, otherwise the generic interface at that index. toString prints the
 * chain in both directions from the current node.
 */
package com.torleren.util.reflect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import org.jetbrains.annotations.NotNull;

/**
 * 类型层级节点，保存了继承的类{@link Class}或接口的第n个{@link Type}，以及子节点信息
 */
class TypeHierarchyNode {

    /**
     * Sentinel for interfaceIndex meaning the node follows its superclass rather than an
     * interface.
     */
    public static final int NO_INTERFACE_INDEX = -1;

    @Nullable
    public TypeHierarchyNode parentNode;
    @NonNull
    public final Class<?> nodeClass;
    @Nullable
    public TypeHierarchyNode childNode;

    /**
     * Index into nodeClass.getGenericInterfaces(); any other value than the sentinel must be
     * within that array, or getGenericSuperType throws ArrayIndexOutOfBoundsException.
     */
    public int interfaceIndex = NO_INTERFACE_INDEX;

    public TypeHierarchyNode(@NotNull Class<?> nodeClass) {
        this.nodeClass = (nodeClass);
    }

    /**
     * Recurses only through childNode, so the text only moves downward and never re-enters a
     * parent.
     */
    private String describeChild() {
        String describeChild = null;
        if (childNode != null) {
            describeChild = childNode.describeChild();
        }
        return "ParentParameterizedTypeNode{" +
                "nodeClass=" + nodeClass +
                ", childNode=" + describeChild +
                ", interfaceIndex=" + interfaceIndex +
                '}';
    }

    /**
     * Recurses only through parentNode, mirroring describeChild in the upward direction.
     */
    private String describeParent() {
        String describeParent = null;
        if (parentNode != null) {
            describeParent = parentNode.describeParent();
        }
        return "ParentParameterizedTypeNode{" +
                "nodeClass=" + nodeClass +
                ", parentNode=" + describeParent +
                ", interfaceIndex=" + interfaceIndex +
                '}';
    }

    public Type getGenericSuperType() {
        return interfaceIndex == NO_INTERFACE_INDEX ? nodeClass.getGenericSuperclass() : nodeClass.getGenericInterfaces()[interfaceIndex];
    }

    public Class<?>[] getRawInterfaces() {
        return nodeClass.getInterfaces();
    }

    public Class<?> getRawSuperclass() {
        return nodeClass.getSuperclass();
    }

    public TypeVariable<? extends Class<?>>[] getTypeParameters() {
        return nodeClass.getTypeParameters();
    }

    public TypeHierarchyNode addParent(Class<?> subClass) {
        TypeHierarchyNode node = new TypeHierarchyNode(subClass);
        this.parentNode = node;
        node.childNode = (this);
        return node;
    }

    /**
     * Splits printing into one upward and one downward pass; a single recursion that followed both
     * links would bounce between neighbouring nodes without end.
     */
    @Override
    public String toString() {
        String describeParent = null;
        if (parentNode != null) {
            describeParent = parentNode.describeParent();
        }
        String describeChild = null;
        if (childNode != null) {
            describeChild = childNode.describeChild();
        }
        return "ParentParameterizedTypeNode{" +
                "parentNode=" + describeParent +
                ", nodeClass=" + nodeClass +
                ", childNode=" + describeChild +
                ", interfaceIndex=" + interfaceIndex +
                '}';
    }
}
