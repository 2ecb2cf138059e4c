/*
 * Exposes an item's category name, which may be null.
 */
package hn

/** An item that belongs to a named category. */
interface CategoryItem {
    val category: String?
}
