/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery;

public interface GalleryPlaceholderMarker {
}
