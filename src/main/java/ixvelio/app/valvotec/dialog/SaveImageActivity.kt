/*
 * Shows the outcome of saving an image: the saved picture, its pixel dimensions and a readable
 * file size. The close, download, share and home buttons share SaveImageClickListener, told apart
 * by codes 0 to 3, while tapping the banner just finishes the screen. The SaveData extra named
 * "data" is read lazily the first time onCreate needs it. onCreate also reads a DataStore flag
 * synchronously to decide whether the banner shows, logs an analytics launch event with the
 * session and image ids, and gives a 20 ms vibration.
 */
package ixvelio.app.valvotec.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.dialog.SaveImageClickListener
import app.dialog.SaveImageViewModel
import app.viewmodel.BaseActivity
import binding.DialogSaveFinishBinding
import coil.load
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import extensions.onClick
import java.io.FileNotFoundException
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.SaveImageResult
import ixvelio.app.valvotec.util.DataStoreLoader
import ui.applyStatusBarColor

class SaveImageActivity : BaseActivity() {
    /**
     * writeToParcel writes saveImageResult first and then the two ids, so SaveDataCreator has to
     * read them back in that same order.
     */
    data class SaveData(
        @JvmField val saveImageResult: SaveImageResult, @JvmField val sessionId: String, @JvmField val imageId: String
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            saveImageResult.writeToParcel(out, flags)
            out.writeString(sessionId)
            out.writeString(imageId)
        }

        companion object {
            @JvmField
            val CREATOR = SaveDataCreator()
        }
    }

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogSaveFinishBinding.inflate(layoutInflater)
    }
    private val saveViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[SaveImageViewModel::class.java]
    }
    override fun provideViewModel() = saveViewModel
    /**
     * The !! makes a launch without a "data" extra throw on first access, and that first access
     * happens in onCreate.
     */
    @JvmField val saveData = lazy {
        intent.getParcelableExtra<SaveData>("data")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyStatusBarColor(R.color.white)

        binding.closeButton.setOnClickListener(SaveImageClickListener(this, 0))
        binding.downloadButton.setOnClickListener(SaveImageClickListener(this, 1))
        binding.banner.onClick {
            finish()
        }
        binding.shareButton.setOnClickListener(SaveImageClickListener(this, 2))
        binding.homeButton.setOnClickListener(SaveImageClickListener(this, 3))

        val savedUri = saveData.value.saveImageResult.savedUri
        if (savedUri != null) {
            binding.imgResult.load(savedUri)
            // If getImageSize returns null, or either side of it is null, that side falls back to
            // 0, giving text such as "0x0".
            val size = saveViewModel.imageHelper.getImageSize(savedUri)
            val sizeText = String.format("%dx%d", size?.first ?: 0, size?.second ?: 0)
            val descriptor = try {
                contentResolver.openAssetFileDescriptor(savedUri, "r")
            } catch (e: FileNotFoundException) {
                null
            }
            // use closes the descriptor once its length is read. A missing file leaves the
            // descriptor null, so the size becomes -1L and the fallback query below runs.
            var fileSize = descriptor?.use { it.length } ?: -1L
            // Without a length from the descriptor, ask the content provider for its size column.
            if (fileSize == -1L) {
                var querySize = -1L
                // Only content URIs are queried, and any other scheme keeps -1. If the cursor has
                // no rows, moveToFirst fails, getLong throws and the catch turns it into -1.
                if (savedUri.scheme.equals("content", false)) {
                    contentResolver.query(savedUri, arrayOf("_size"), null, null, null)?.use { cursor ->
                        val columnIndex = cursor.getColumnIndex("_size")
                        if (columnIndex != -1) {
                            cursor.moveToFirst()
                            querySize = try {
                                cursor.getLong(columnIndex)
                            } catch (e: Throwable) {
                                -1L
                            }
                        }
                    }
                }
                fileSize = querySize
            }
            // Zero, negative and the unknown -1 size all print as "0".
            val fileSizeText = if (fileSize <= 0L) {
                "0"
            } else {
                val units = arrayOf("B", "KB", "MB", "GB", "TB")
                // digitGroups counts how many times 1024 divides into the size and picks the unit.
                // For example, 1,536,000 bytes gives log10 of about 6.19 divided by 3.01, so about
                // 2.06, truncated to 2. Then 1,536,000 / 1,048,576 is about 1.46, which formats as
                // "1.5 MB".
                val digitGroups = (log10(fileSize.toDouble()) / log10(1024.0)).toInt()
                DecimalFormat("#,##0.#").format(
                    fileSize / 1024.0.pow(digitGroups.toDouble())
                ) + " " + units[digitGroups]
            }
            binding.resultText.text = getString(R.string.popup_saved_image_output_format, sizeText, fileSizeText)
        }
        // runBlocking holds the main thread until the DataStore flow emits its first value. The
        // banner is visible only when the hide flag is false.
        binding.banner.isVisible = !runBlocking { DataStoreLoader().getHideHighQualityExportBanner().first() }
        val sessionId = saveData.value.sessionId
        val imageId = saveData.value.imageId
        val params = Bundle()
        params.putString("session_id", sessionId)
        params.putString("image_id", imageId)
        Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_LAUNCH", params)
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect exists only from API 26, so older devices use the deprecated
        // duration-only overload.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(20L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(20L)
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
