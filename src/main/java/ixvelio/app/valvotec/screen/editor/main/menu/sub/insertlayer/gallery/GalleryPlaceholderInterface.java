/*
 * Declares an empty interface that adds no methods to its implementers.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery;

public interface GalleryPlaceholderInterface {
}
