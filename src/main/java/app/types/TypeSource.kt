package app.types

/**
 * A source of types, such as a TypeList.
 */
interface TypeSource
