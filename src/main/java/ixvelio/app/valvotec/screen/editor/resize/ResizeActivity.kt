/*
 * Lets the user pick a new aspect ratio and a fill or fit mode for an editor image, with a live
 * preview. onCreate reads the ResizeData extra, hands its background and image to
 * ResizePreviewView, and fills ResizeController with templates: an original-size entry first, then
 * a custom size saved within the last day, then the remote templates that are not pro-only.
 * Buttons and list items each get a ResizeClickHandler told apart by an integer. setResizeType and
 * applyAspectRatio keep resizeType and selectedRatio in step with the preview.
 */
package ixvelio.app.valvotec.screen.editor.resize

import lb.Analytics
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import appcontext.appContext
import app.viewmodel.BaseActivity
import binding.ActivityLayerResizeBinding
import app.core.RemoteConfigManager
import json.JsonConverter
import kotlinx.parcelize.Parcelize
import logging.Logging
import ixvelio.app.valvotec.ValvoTecApplication
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.ResizeCustomSize
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Background
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import clicks.setOnSafeClick as setClickHandler
import extensions.asBoolean
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.EditorViewModel

class ResizeActivity : BaseActivity() {
    companion object {
        /**
         * For 1080 by 1350 this gives id "template_custom_1080_1350" and title "1080x1350", with a
         * white background.
         */
        fun createCustomTemplate(width: Int, height: Int) = Template(
            id = "template_custom_${width}_${height}",
            thumbnailPath = "icons/icon-image.png",
            aspectRatio = AspectRatio(width = width, height = height),
            background = Background(color = "#FFFFFF"),
            title = "${width}x${height}"
        )
    }

    /**
     * Created on first use and never synchronised, so it must only be touched from the main
     * thread.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLayerResizeBinding.inflate(layoutInflater)
    }

    internal val controller by lazy {
        ResizeController()
    }

    /**
     * Read from the intent on every access; the "data" extra must be present or the assertion
     * throws.
     */
    val resizeData
        get() = intent.getParcelableExtra<ResizeData>("data")!!
    private var selectedRatio: AspectRatio? = null
    private var resizeType: String? = null
    /**
     * Both getters throw until applyAspectRatio and setResizeType have run, which onCreate does
     * before it returns.
     */
    val currentAspectRatio get() = selectedRatio!!
    val type get() = resizeType!!

    override fun provideViewModel(): EditorViewModel = ViewModelProvider(this)[EditorViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvCancel.setClickHandler(ResizeClickHandler(this, 1))
        binding.tvDone.setClickHandler(ResizeClickHandler(this, 2))
        binding.tvFill.setClickHandler(ResizeClickHandler(this, 3))
        binding.tvFit.setClickHandler(ResizeClickHandler(this, 4))
        binding.tvCustomSize.setClickHandler(ResizeClickHandler(this, 5))
        binding.resizePreview.setBackground(resizeData.background)
        binding.resizePreview.setConcept(resizeData.preview)
        // Fit is the starting mode, so the concept image first shows uncropped.
        setResizeType("FIT")
        // This id is the one ResizeController leaves out when it sizes its items, and the template
        // keeps the incoming aspect ratio.
        val emptyTemplate = Template(
            id = "Template_Original_Id",
            titleIdName = "common_original",
            aspectRatio = resizeData.aspectRatio,
            background = Background(color = "#ffffff")
        )

        binding.recyclerView.setItemSpacingDp(12)
        // The last custom size is stored as JSON in the app preferences
        val context = ValvoTecApplication.appContext()
        val savedSize: ResizeCustomSize? = try {
            var json = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .getString("RESIZE_CUSTOM_SIZE", null)
            // A blank stored string is treated the same as no saved size.
            if (json.isNullOrBlank()) {
                json = null
            }
            if (json != null) {
                JsonConverter().fromJson(ResizeCustomSize::class.java, json)
            } else {
                null
            }
        } catch (e: Exception) {
            Logging.error(e)
            null
        }
        // 86,400,000 ms is 24 hours. A size saved 25 hours ago is dropped, while a timestamp in
        // the future gives a negative difference and is kept.
        val customSize = if (savedSize != null && System.currentTimeMillis() - savedSize.timestamp <= 86400000L) {
            savedSize
        } else {
            null
        }
        val templateList = RemoteConfigManager.whiteTemplates.filter {
            !it.requiredPro.asBoolean()
        }.toMutableList()
        if (customSize != null) {
            // Both inserts go to index 0, so the final order is original, then custom if any, then
            // the remote templates.
            templateList.add(0, createCustomTemplate(customSize.width, customSize.height))
        }
        templateList.add(0, emptyTemplate)
        binding.recyclerView.setController(controller)
        // Each assignment to the controller triggers a model rebuild, and the original entry
        // starts out selected.
        controller.items = templateList
        controller.callback = ResizeClickHandler(this, 0)
        controller.selectedTemplate = emptyTemplate
        applyAspectRatio(emptyTemplate.aspectRatio)
        // Passes the RESIZE_LAUNCH name with an empty Bundle to the client's zzy.
        Analytics.instance().client.zzy("RESIZE_LAUNCH", Bundle())
    }

    fun setResizeType(type: String) {
        resizeType = type
        // Only "FILL" and "FIT" are accepted here; the preview throws for any other value.
        binding.tvFill.isSelected = "FILL" == type
        binding.tvFit.isSelected = "FIT" == type
        binding.resizePreview.setResizeType(type)
    }

    fun applyAspectRatio(aspectRatio: AspectRatio) {
        selectedRatio = aspectRatio
        // For 1080 by 1920 this sets the ratio string "1080: 1920", giving the container that
        // shape.
        binding.layerContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "${aspectRatio.width}: ${aspectRatio.height}"
        }
        binding.tvImageSize.text = getString(
            R.string.dialog_template_custom_size_image_size_title,
            aspectRatio.width,
            aspectRatio.height
        )
        // The background transform comes from the launch data and is reapplied after every ratio
        // change.
        binding.resizePreview.setTransform(resizeData.background.transformInfo)
    }

    @Parcelize
    data class ResizeData(
        val aspectRatio: AspectRatio,
        val background: EditorMenuBackgroundItem,
        val preview: Uri
    ) : Parcelable

    @Parcelize
    data class ResizeResult(
        val originalAspectRatio: AspectRatio,
        val newAspectRatio: AspectRatio,
        val type: String
    ) : Parcelable
}
