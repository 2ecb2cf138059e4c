/*
 * Exposes a non-null string id that identifies the item.
 */
package hn

/** An item with a stable id. */
interface Identifiable {
    val id: String
}
