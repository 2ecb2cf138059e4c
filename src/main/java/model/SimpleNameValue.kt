/*
 * Subclasses print and hash by their simple class name, and anonymous ones throw.
 */
package model

abstract class SimpleNameValue {

    final override fun hashCode() = toString().hashCode()

    final override fun toString(): String {
        return this::class.simpleName!!
    }
}
