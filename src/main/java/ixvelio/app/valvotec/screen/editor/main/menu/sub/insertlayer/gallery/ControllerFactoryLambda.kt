/*
 * Creates, on each call, the gallery fragment's album controller, image controller or permission
 * helper, chosen by kind.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery

import ixvelio.app.valvotec.screen.picker.PermissionHelper

class ControllerFactoryLambda(
    val host: GalleryFragment,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        // A new instance is returned every call; kind values other than 0 and 1 produce the
        // PermissionHelper, which needs the fragment's activity attached.
        return when (kind) {
            0 -> GalleryCategoryController(host)
            1 -> GalleryImagePickerController(host)
            else -> PermissionHelper(host.requireActivity())
        }
    }
}
