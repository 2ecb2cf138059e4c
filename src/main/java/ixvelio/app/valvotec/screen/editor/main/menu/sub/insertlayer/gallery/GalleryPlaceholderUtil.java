/*
 * Declares a final class with no fields or methods of its own.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery;

public final class GalleryPlaceholderUtil {
}
