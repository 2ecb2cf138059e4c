/*
 * Gathers the home fragment's observers and click listeners into one function type. The mode fixed
 * at construction decides what invoke expects: a Uri in mode 0, a Boolean in mode 1 and a View
 * from mode 2 up. Passing the wrong type for a mode throws a ClassCastException. The view modes
 * forward to onClick, which logs Firebase analytics events and opens the image picker.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.semantics.CallbackAdapter
import com.google.firebase.analytics.ktx.analytics
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.home.home.HomeFragment
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity
import ixvelio.app.valvotec.screen.picker.PermissionHelper

/** Home screen handlers chosen by [mode]: a picked uri (0), a picker request (1) and view clicks (2 and up). */
class HomeFragmentClickHandler(
    val fragment: HomeFragment,
    val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?): Unit {
        return when (mode) {
            // A null uri does nothing, so the null written back below does not start the flow
            // again.
            0 -> {
                (value as Uri?)?.let { u ->
                    // Once the photo permission is granted, the received image goes to the background removal, whose result comes back to cameraLauncher.
                    val pickIntent = { fragment.cameraLauncher.launch(Intent(fragment.requireContext(), ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity::class.java).setData(u)) }
                    (fragment.imagePicker.value as PermissionHelper)
                        .requestPermissions(CallbackAdapter(3, pickIntent))
                    // Clear the handled uri.
                    val viewModel = fragment.viewModel
                    // The loop reads the value and swaps in null, and retries if another write
                    // lands between the read and the swap. This way each received uri is handled
                    // once, and the collector then only sees null.
                    var current: Uri?
                    do {
                        current = viewModel.receivedUri.value
                    } while (!viewModel.receivedUri.compareAndSet(current, null))
                }
                Unit
            }
            1 -> {
                // False does nothing. True launches the picker and then resets the flag, so the
                // same request does not open the picker a second time.
                if (value as Boolean) {
                    val intent = Intent(fragment.requireContext(), ImagePickerActivity::class.java)
                    fragment.imagePickerLauncher.launch(intent)
                    // Reset the request flag.
                    val viewModel = fragment.viewModel
                    // The non-null assertion below throws if the flow ever holds null.
                    var current: Boolean?
                    do {
                        current = viewModel.shouldPickImage.value
                    } while (!viewModel.shouldPickImage.compareAndSet(current!!, false))
                }
                Unit
            }
            // Modes 2 to 4 and above all send the clicked view to onClick, which is where they
            // differ.
            2 -> {
                onClick(value as View)
                Unit
            }
            3 -> {
                onClick(value as View)
                Unit
            }
            4 -> {
                onClick(value as View)
                Unit
            }
            else -> {
                onClick(value as View)
                Unit
            }
        }
    }
    fun onClick(view: View) {
        when (mode) {
            2 -> {
                // Ids other than these two are ignored. The photo library click logs before
                // opening the picker, while take photo logs after.
                when (view.id) {
                    R.id.iv_photo -> {
                        val b = Bundle()
                        com.google.firebase.ktx.Firebase.analytics
                            .logEvent("HOMEPAGE_CLICK_PHOTO_LIBRARY", b)
                        HomeFragment.showImagePicker(fragment)
                    }
                    R.id.iv_take_photo -> {
                        HomeFragment.showImagePicker(fragment)
                        val b = Bundle()
                        com.google.firebase.ktx.Firebase.analytics
                            .logEvent("HOMEPAGE_CLICK_GEN_BG", b)
                    }
                }
                Unit
            }
            3 -> {
                val b = Bundle()
                com.google.firebase.ktx.Firebase.analytics
                    .logEvent("HOMEPAGE_CLICK_BACKGROUND_GENERATION", b)
                HomeFragment.showImagePicker(fragment)
                Unit
            }
            4 -> {
                // Mode 4 shows the add button, logs the event and opens the picker. Any mode above
                // 4 only shows the add button.
                fragment.showAddButton()
                val b = Bundle()
                com.google.firebase.ktx.Firebase.analytics
                    .logEvent("HOMEPAGE_CLICK_ADD_PHOTO", b)
                HomeFragment.showImagePicker(fragment)
                Unit
            }
            else -> {
                fragment.showAddButton()
                Unit
            }
        }
    }
}
