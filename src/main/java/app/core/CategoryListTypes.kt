/*
 * Gives the two category-list type tokens names that say which remote list each one parses.
 */
package app.core

// The editor's category lists (app.editor.layer.ControllerFactory) parse the remote
// KEY_EDITOR_COLLECTION_CATEGORY and KEY_EDITOR_INSERT_LAYER_CATEGORY with these type tokens.
typealias CollectionCategoryListType = ImageGraphicCategoryListTypeA
typealias GraphicCategoryListType = ImageGraphicCategoryListTypeB
