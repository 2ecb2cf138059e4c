/*
 * Builds a view binding for one of several screens on demand. The constructor fixes which layout
 * through index, and each call to invoke inflates that layout with the activity's inflater and
 * then looks up the required child views. The lookups are nested null checks in a fixed order, so
 * the first missing view ends the search and its id is kept in one of three local variables. When
 * every lookup succeeds, the root view is cast to the layout's root type and the found views go to
 * the matching binding constructor; otherwise a NullPointerException names the missing id. Indexes
 * 0 to 5 each pick a layout, and any other index falls through to the settings layout.
 */
package app.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import kotlin.jvm.internal.Lambda

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.switchmaterial.SwitchMaterial

import binding.ActivityBackgroundGenerationBinding
import binding.ActivityLayerEditorBinding
import binding.ActivityLayerResizeBinding
import binding.ActivitySettingBinding
import binding.BottomNavBinding
import binding.CardBinding
import binding.DialogSaveFinishBinding

import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.UnlockProBannerView
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundView
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageView
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuLayout
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuMainView
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextView
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuTransformView
import ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewLayout
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.valvotec.screen.editor.resize.ResizePreviewView

// Inflates the layout selected by index and binds its views, failing on the first missing one.
class ViewBindingLambda(val activity : AppCompatActivity, val index: Int) : Lambda<ViewBinding>(0), Function0<ViewBinding>{
    /**
     * Returns a new binding on every call, because each call inflates a fresh view tree and caches
     * nothing. So two calls on the same instance give two unrelated hierarchies, and neither is
     * attached to the activity's window. The method never returns null. It ends either in a return
     * inside the selected branch or in a throw of NullPointerException at the end of that branch.
     * As a Function0 it can be passed wherever a no-argument function returning ViewBinding is
     * expected.
     */
    override fun invoke(): ViewBinding {
        // Holds the id reported when a lookup fails in branches 0, 3, 4 and 5. Each invoke call
        // starts with a new local, so a failed id from an earlier call never leaks into a later
        // one. Its starting value matters in branch 5. There the tv_cancel lookup has no else
        // branch, so a missing tv_cancel leaves this variable unchanged. The error message then
        // still names tv_cancel.
        var missingId = R.id.tv_cancel
        // Used only by branch 2, the layer editor. Every failing path in that branch assigns it
        // before the throw, so its starting value is never the one reported.
        var layerPreviewId = R.id.layer_preview
        // Shared by branch 1 and the else branch. Both assign it on every failing path before they
        // throw, so the starting value is never reported by itself.
        var ibBackId = R.id.ibBack
        // Index 0 to 5 select a specific layout and binding type. Any other value falls to the
        // else branch, including negatives and values above 5, and that branch inflates the
        // settings layout. For example, index 9 yields an ActivitySettingBinding. Each branch
        // returns a different concrete class, so callers see only the ViewBinding supertype.
        when(index){
            0->{
                // With a null parent and attachToRoot false, inflate returns the layout's own root
                // view, detached and without parent-supplied layout params. That root is what the
                // lookups below search and what is cast for the binding.
                val rootView = activity.layoutInflater.inflate(R.layout.dialog_save_finish, null, false)
                // Starts the chain of presence checks for the save-finish dialog.
                // ViewBindings.findChildViewById returns null when no view with the id is found
                // under the root. Each non-null result opens the next check, so the views are
                // tested strictly in the order written.
                val adView = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.adView)
                if (adView != null) {
                    val banner = ViewBindings.findChildViewById<ImageView>(rootView, R.id.banner)
                    if (banner != null) {
                        val btnClose = ViewBindings.findChildViewById<ImageView>(rootView, R.id.btnClose)
                        if (btnClose != null) {
                            val btnHome = ViewBindings.findChildViewById<ImageView>(rootView, R.id.btnHome)
                            if (btnHome != null) {
                                // This view and the next several must all be present for the
                                // branch to reach the return, even though the constructor call
                                // below takes fewer arguments than there are lookups.
                                val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.content_layout)
                                if (contentLayout != null) {
                                    val imgNew = ViewBindings.findChildViewById<ImageView>(rootView, R.id.imgNew)
                                    if (imgNew != null) {
                                        val imgResult = ViewBindings.findChildViewById<ShapeableImageView>(rootView, R.id.imgResult)
                                        if (imgResult != null) {
                                            val ivAction = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.ivAction)
                                            if (ivAction != null) {
                                                val tvAction = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvAction)
                                                if (tvAction != null) {
                                                    val tvNewImage = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvNewImage)
                                                    if (tvNewImage != null) {
                                                        val tvOutputSize = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvOutputSize)
                                                        if (tvOutputSize != null) {
                                                            val tvShare = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.tvShare)
                                                            if (tvShare != null) {
                                                                // The local is named mergedRes but looks up
                                                                // R.id.vBottom. The matching else branch below
                                                                // assigns R.id.vBottom, so a failure here is
                                                                // reported under vBottom.
                                                                val mergedRes = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.vBottom)
                                                                if (mergedRes != null) {
                                                                    val vNew = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.vNew)
                                                                    if (vNew != null) {
                                                                        val viewDivider = ViewBindings.findChildViewById<View>(rootView, R.id.viewDivider)
                                                                        if (viewDivider != null) {
                                                                            // Reached only when all fourteen lookups in this
                                                                            // branch succeeded. The root is cast to
                                                                            // LinearLayout, which throws ClassCastException if
                                                                            // the layout's root is another type. Returning here
                                                                            // skips the throw at the end of the branch.
                                                                            return DialogSaveFinishBinding((rootView as LinearLayout), adView, banner, btnClose, btnHome, imgResult, tvOutputSize, tvShare, vNew, viewDivider)
                                                                        } else {
                                                                            // The deepest failure path: every earlier view was
                                                                            // found and only viewDivider is absent.
                                                                            missingId = R.id.viewDivider
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.vNew
                                                                    }
                                                                } else {
                                                                    missingId = R.id.vBottom
                                                                }
                                                            } else {
                                                                missingId = R.id.tvShare
                                                            }
                                                        } else {
                                                            missingId = R.id.tvOutputSize
                                                        }
                                                    } else {
                                                        missingId = R.id.tvNewImage
                                                    }
                                                } else {
                                                    missingId = R.id.tvAction
                                                }
                                            } else {
                                                missingId = R.id.ivAction
                                            }
                                        } else {
                                            missingId = R.id.imgResult
                                        }
                                    } else {
                                        missingId = R.id.imgNew
                                    }
                                } else {
                                    missingId = R.id.content_layout
                                }
                            } else {
                                missingId = R.id.btnHome
                            }
                        } else {
                            missingId = R.id.btnClose
                        }
                    } else {
                        missingId = R.id.banner
                    }
                } else {
                    // The outermost failure path: adView is missing, so none of the later views in
                    // this branch were looked up at all.
                    missingId = R.id.adView
                }
                // Reached only after some lookup failed. getResourceName turns the id into its
                // package:type/entry form. For example, if banner and btnHome are both absent, the
                // chain stops at banner, so only banner is named and btnHome goes unreported. An
                // id that is not a resource would make getResourceName throw
                // Resources.NotFoundException instead.
                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
            }
            1->{
                // Branch 1 inflates the background-generation layout. Its failures are recorded in
                // ibBackId rather than missingId.
                val rootView = activity.layoutInflater.inflate(R.layout.activity_background_generation, null, false)
                        // First check in this branch. If ibBack is missing, the else branch at the
                        // bottom sets ibBackId back to R.id.ibBack explicitly.
                        val ibBack = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.ibBack)
                        if (ibBack != null) {
                            val layoutProgress = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.layout_progress)
                            if (layoutProgress != null) {
                                val progressBg = ViewBindings.findChildViewById<LinearProgressIndicator>(rootView, R.id.progress_bg)
                                if (progressBg != null) {
                                    val rcvList = ViewBindings.findChildViewById<EpoxyRecyclerView>(rootView, R.id.rcvList)
                                    if (rcvList != null) {
                                        val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)
                                        if (toolbar != null) {
                                            val tvBgProgress = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_bg_progress)
                                            if (tvBgProgress != null) {
                                                val tvProgressLoading = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_progress_loading)
                                                if (tvProgressLoading != null) {
                                                    val tvResize = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvResize)
                                                    if (tvResize != null) {
                                                        val tvTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvTitle)
                                                        if (tvTitle != null) {
                                                            // Requires all nine lookups to have succeeded. The
                                                            // root must be a ConstraintLayout or the cast
                                                            // throws. The constructor receives the root and
                                                            // seven of the found views, in the order shown.
                                                            return ActivityBackgroundGenerationBinding((rootView as ConstraintLayout), ibBack, layoutProgress, progressBg, rcvList, tvProgressLoading, tvResize)
                                                        } else {
                                                            // Every other view of this layout was found; only
                                                            // tvTitle is missing.
                                                            ibBackId = R.id.tvTitle
                                                        }
                                                    } else {
                                                        ibBackId = R.id.tvResize
                                                    }
                                                } else {
                                                    ibBackId = R.id.tv_progress_loading
                                                }
                                            } else {
                                                ibBackId = R.id.tv_bg_progress
                                            }
                                        } else {
                                            ibBackId = R.id.toolbar
                                        }
                                    } else {
                                        ibBackId = R.id.rcvList
                                    }
                                } else {
                                    ibBackId = R.id.progress_bg
                                }
                            } else {
                                ibBackId = R.id.layout_progress
                            }
                        } else {
                            // The outermost failure: ibBack itself was not found, so no other view
                            // of this layout was checked.
                            ibBackId = R.id.ibBack
                        }
                        // Names the first missing view of branch 1. For example, if toolbar is
                        // missing, the chain stops after rcvList, and the message names the
                        // toolbar id.
                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(ibBackId)))
            }
            2->{
                // Branch 2 inflates the layer editor layout and records failures in
                // layerPreviewId.
                val rootView = activity.layoutInflater.inflate(R.layout.activity_layer_editor, null, false)

                // The chain of eighteen lookups begins here. The order of these checks decides
                // which id is reported when several views are missing.
                val back = ViewBindings.findChildViewById<ImageView>(rootView, R.id.back)
                if (back != null) {
                    // R.id.layer_preview is also looked up in branch 3 with a different view
                    // class. That works because each branch searches only its own freshly inflated
                    // tree.
                    val layerPreview = ViewBindings.findChildViewById<EditorPreviewView>(rootView, R.id.layer_preview)
                    if (layerPreview != null) {
                        val layerPreviewContainer = ViewBindings.findChildViewById<EditorPreviewLayout>(rootView, R.id.layer_preview_container)
                        if (layerPreviewContainer != null) {
                            val layerPreviewThumbnail = ViewBindings.findChildViewById<ShapeableImageView>(rootView, R.id.layer_preview_thumbnail)
                            if (layerPreviewThumbnail != null) {
                                // The menu views below are typed as the app's own editor classes.
                                // The type argument only fixes the static type of the result;
                                // presence is still judged by the null check alone.
                                val menuBackground = ViewBindings.findChildViewById<EditorMenuBackgroundView>(rootView, R.id.menu_background)
                                if (menuBackground != null) {
                                    val menuImage = ViewBindings.findChildViewById<EditorMenuImageView>(rootView, R.id.menu_image)
                                    if (menuImage != null) {
                                        val menuLayout = ViewBindings.findChildViewById<EditorMenuLayout>(rootView, R.id.menu_layout)
                                        if (menuLayout != null) {
                                            val menuMain = ViewBindings.findChildViewById<EditorMenuMainView>(rootView, R.id.menu_main)
                                            if (menuMain != null) {
                                                val menuText = ViewBindings.findChildViewById<EditorMenuTextView>(rootView, R.id.menu_text)
                                                if (menuText != null) {
                                                    val redo = ViewBindings.findChildViewById<ImageView>(rootView, R.id.redo)
                                                    if (redo != null) {
                                                        val save = ViewBindings.findChildViewById<TextView>(rootView, R.id.save)
                                                        if (save != null) {
                                                            // From here on come the four sub-menu panels, then
                                                            // the toolbar, undo and the outer preview view. Each
                                                            // must be found before the next is checked.
                                                            val subMenuAdjust = ViewBindings.findChildViewById<EditorSubmenuAdjustView>(rootView, R.id.sub_menu_adjust)
                                                            if (subMenuAdjust != null) {
                                                                val subMenuOutline = ViewBindings.findChildViewById<EditorSubMenuOutlineView>(rootView, R.id.sub_menu_outline)
                                                                if (subMenuOutline != null) {
                                                                    val subMenuShadow = ViewBindings.findChildViewById<EditorSubMenuShadowView>(rootView, R.id.sub_menu_shadow)
                                                                    if (subMenuShadow != null) {
                                                                        val subMenuTransform = ViewBindings.findChildViewById<EditorSubMenuTransformView>(rootView, R.id.sub_menu_transform)
                                                                        if (subMenuTransform != null) {
                                                                            val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)
                                                                            if (toolbar != null) {
                                                                                val undo = ViewBindings.findChildViewById<ImageView>(rootView, R.id.undo)
                                                                                if (undo != null) {
                                                                                    val viewPreviewOuter = ViewBindings.findChildViewById<View>(rootView, R.id.view_preview_outer)
                                                                                    if (viewPreviewOuter != null) {
                                                                                        // Reached only when all eighteen views were found.
                                                                                        // The root is cast to ConstraintLayout and passed
                                                                                        // first, followed by the views in exactly the order
                                                                                        // they were looked up.
                                                                                        return ActivityLayerEditorBinding(rootView as ConstraintLayout,
                                                                                            back,
                                                                                            layerPreview,
                                                                                            layerPreviewContainer,
                                                                                            layerPreviewThumbnail,
                                                                                            menuBackground,
                                                                                            menuImage,
                                                                                            menuLayout,
                                                                                            menuMain,
                                                                                            menuText,
                                                                                            redo,
                                                                                            save,
                                                                                            subMenuAdjust,
                                                                                            subMenuOutline,
                                                                                            subMenuShadow,
                                                                                            subMenuTransform,
                                                                                            toolbar,
                                                                                            undo,
                                                                                            viewPreviewOuter)
                                                                                    } else {
                                                                                        // Deepest failure path of branch 2: only
                                                                                        // view_preview_outer is absent.
                                                                                        layerPreviewId = R.id.view_preview_outer
                                                                                    }
                                                                                } else {
                                                                                    layerPreviewId = R.id.undo
                                                                                }
                                                                            } else {
                                                                                layerPreviewId = R.id.toolbar
                                                                            }
                                                                        } else {
                                                                            layerPreviewId = R.id.sub_menu_transform
                                                                        }
                                                                    } else {
                                                                        layerPreviewId = R.id.sub_menu_shadow
                                                                    }
                                                                } else {
                                                                    layerPreviewId = R.id.sub_menu_outline
                                                                }
                                                            } else {
                                                                layerPreviewId = R.id.sub_menu_adjust
                                                            }
                                                        } else {
                                                            layerPreviewId = R.id.save
                                                        }
                                                    } else {
                                                        layerPreviewId = R.id.redo
                                                    }
                                                } else {
                                                    layerPreviewId = R.id.menu_text
                                                }
                                            } else {
                                                layerPreviewId = R.id.menu_main
                                            }
                                        } else {
                                            layerPreviewId = R.id.menu_layout
                                        }
                                    } else {
                                        layerPreviewId = R.id.menu_image
                                    }
                                } else {
                                    layerPreviewId = R.id.menu_background
                                }
                            } else {
                                layerPreviewId = R.id.layer_preview_thumbnail
                            }
                        } else {
                            layerPreviewId = R.id.layer_preview_container
                        }
                    } else {
                        layerPreviewId = R.id.layer_preview
                    }
                } else {
                    // Outermost failure of branch 2: back is missing, so nothing after it was
                    // searched.
                    layerPreviewId = R.id.back
                }
                // Reports the single id recorded in layerPreviewId. For example, with menu_main
                // and redo both absent, the chain stops at menu_main, so only that id is named.
                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(layerPreviewId)))
            }
            3->{
                // Branch 3 inflates the layer resize layout. Like branch 0, it records failures in
                // missingId.
                val rootView = activity.layoutInflater.inflate(R.layout.activity_layer_resize, null, false)

                        // The first of fourteen ordered checks for this layout. image_transparent
                        // must exist even though it is not among the constructor arguments below.
                        val imageTransparent = ViewBindings.findChildViewById<ImageView>(rootView, R.id.image_transparent)
                        if (imageTransparent != null) {
                            val layerContainer = ViewBindings.findChildViewById<CardView>(rootView, R.id.layer_container)
                            if (layerContainer != null) {
                                val layerContainerWrapper = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.layer_container_wrapper)
                                if (layerContainerWrapper != null) {
                                    // Same id as the editor preview in branch 2, but typed here as
                                    // ResizePreviewView because this lookup searches the resize
                                    // layout's tree.
                                    val layerPreview = ViewBindings.findChildViewById<ResizePreviewView>(rootView, R.id.layer_preview)
                                    if (layerPreview != null) {
                                        val messageSuccess = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.message_success)
                                        if (messageSuccess != null) {
                                            val rcvOptions = ViewBindings.findChildViewById<EpoxyRecyclerView>(rootView, R.id.rcv_options)
                                            if (rcvOptions != null) {
                                                val sizeContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.size_container)
                                                if (sizeContainer != null) {
                                                    val tabLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.tab_layout)
                                                    if (tabLayout != null) {
                                                        val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)
                                                        if (toolbar != null) {
                                                            // tv_cancel is also missingId's starting value.
                                                            // Here, though, the else branch assigns it
                                                            // explicitly, so that starting value plays no role
                                                            // in this branch.
                                                            val tvCancel = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_cancel)
                                                            if (tvCancel != null) {
                                                                val tvCustomSize = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_custom_size)
                                                                if (tvCustomSize != null) {
                                                                    val tvDone = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_done)
                                                                    if (tvDone != null) {
                                                                        val tvFill = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_fill)
                                                                        if (tvFill != null) {
                                                                            val tvFit = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_fit)
                                                                            if (tvFit != null) {
                                                                                val tvSize = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_size)
                                                                                if (tvSize != null) {
                                                                                    // Requires all fourteen views. The ConstraintLayout
                                                                                    // root and ten of the found views are passed to the
                                                                                    // binding in lookup order.
                                                                                    return ActivityLayerResizeBinding(rootView as ConstraintLayout,
                                                                                        layerContainer,
                                                                                        layerPreview,
                                                                                        messageSuccess,
                                                                                        rcvOptions,
                                                                                        tvCancel,
                                                                                        tvCustomSize,
                                                                                        tvDone,
                                                                                        tvFill,
                                                                                        tvFit,
                                                                                        tvSize)
                                                                                } else {
                                                                                    // Deepest failure of branch 3: every earlier view
                                                                                    // exists and only tv_size is missing.
                                                                                    missingId = R.id.tv_size
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.tv_fit
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.tv_fill
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.tv_done
                                                                    }
                                                                } else {
                                                                    missingId = R.id.tv_custom_size
                                                                }
                                                            } else {
                                                                missingId = R.id.tv_cancel
                                                            }
                                                        } else {
                                                            missingId = R.id.toolbar
                                                        }
                                                    } else {
                                                        missingId = R.id.tab_layout
                                                    }
                                                } else {
                                                    missingId = R.id.size_container
                                                }
                                            } else {
                                                missingId = R.id.rcv_options
                                            }
                                        } else {
                                            missingId = R.id.message_success
                                        }
                                    } else {
                                        missingId = R.id.layer_preview
                                    }
                                } else {
                                    missingId = R.id.layer_container_wrapper
                                }
                            } else {
                                missingId = R.id.layer_container
                            }
                        } else {
                            // Outermost failure of branch 3: image_transparent is absent and no
                            // later lookup ran.
                            missingId = R.id.image_transparent
                        }
                        // Reports the first absent view of the resize layout. For example, with
                        // toolbar and tv_done both missing, only toolbar is named, because the
                        // chain stops before tv_done.
                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
            }
            4->{
                // Branch 4 inflates activity_main and returns a BottomNavBinding. It has only two
                // checks, so there are two possible failure ids.
                val rootView = activity.layoutInflater.inflate(R.layout.activity_main, null, false)

                        val bottomNavigation = ViewBindings.findChildViewById<BottomNavigationView>(rootView, R.id.bottom_navigation)
                        if (bottomNavigation != null) {
                            // The nav host container must be present for the branch to succeed.
                            // The binding constructor below receives only the root and the bottom
                            // navigation view.
                            val navHostFragment = ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.nav_host_fragment)
                            if (navHostFragment != null) {
                                // The root is cast to ConstraintLayout. A different root class
                                // would throw ClassCastException rather than the missing-view
                                // NullPointerException.
                                return BottomNavBinding((rootView as ConstraintLayout), bottomNavigation)
                            } else {
                                // bottom_navigation was found but nav_host_fragment was not.
                                missingId = R.id.nav_host_fragment
                            }
                        } else {
                            // bottom_navigation is missing, so nav_host_fragment was never looked
                            // up.
                            missingId = R.id.bottom_navigation
                        }
                        // Reports whichever of the two ids was recorded above.
                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
            }
            5->{
                // Branch 5 inflates the removing-background layout and returns a CardBinding. It
                // reuses missingId together with that variable's starting value.
                val rootView = activity.layoutInflater.inflate(R.layout.activity_removing_background, null, false)

                // The Lottie view must exist for the chain to continue, though it is not among the
                // arguments passed to CardBinding.
                val lottieScanView = ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.lottie_scan)
                if (lottieScanView != null) {
                    val ivPreviewView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.lottie_scan_preview)
                    if (ivPreviewView != null) {
                        // This check has no else branch. If tv_cancel is absent, control falls
                        // straight to the throw, and missingId still holds its starting value
                        // R.id.tv_cancel. So the message names tv_cancel, the view that is
                        // actually missing.
                        val tvCancelView = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_cancel)
                        if (tvCancelView != null) {
                            val tvMessageView = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_message)
                            if (tvMessageView != null) {
                                // All four views were found. The root is cast to ConstraintLayout
                                // and passed with the preview image, the cancel text and the
                                // message text, in that order.
                                return CardBinding((rootView as ConstraintLayout), ivPreviewView, tvCancelView, tvMessageView)
                            } else {
                                // The preview and cancel views exist; only tv_message is missing.
                                missingId = R.id.tv_message
                            }
                        }
                    } else {
                        // The scan preview image is absent, so neither text view was checked.
                        missingId = R.id.lottie_scan_preview
                    }
                } else {
                    // Outermost failure of branch 5: the Lottie view was not found.
                    missingId = R.id.lottie_scan
                }
                // Reached from any of the four failure paths of branch 5, including the tv_cancel
                // case that sets no id of its own.
                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
            }
            else->{
                // The settings layout, used for every index outside 0 to 5. Its failures are
                // recorded in ibBackId, shared with branch 1.
                val rootView = activity.layoutInflater.inflate(R.layout.activity_setting, null, false)
                        // The unlock-pro banner comes first, so a missing banner is reported even
                        // if every later view is also absent.
                        val bannerUnlockPro = ViewBindings.findChildViewById<UnlockProBannerView>(rootView, R.id.bannerUnlockPro)
                        if (bannerUnlockPro != null) {
                            val ibBack = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.ibBack)
                            if (ibBack != null) {
                                val imBrand = ViewBindings.findChildViewById<TextView>(rootView, R.id.im_brand)
                                if (imBrand != null) {
                                    val layoutFeedback = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.layoutFeedback)
                                    if (layoutFeedback != null) {
                                        val layoutPremiumPlan = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.layoutPremiumPlan)
                                        if (layoutPremiumPlan != null) {
                                            // The divider id contains an underscore, unlike its
                                            // neighbours, and is looked up as a plain View. Any
                                            // view class under that id passes this check.
                                            val layoutPremiumPlanDivider = ViewBindings.findChildViewById<View>(rootView, R.id.layoutPremiumPlan_divider)
                                            if (layoutPremiumPlanDivider != null) {
                                                val layoutPrivacyPolicy = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.layoutPrivacyPolicy)
                                                if (layoutPrivacyPolicy != null) {
                                                    val layoutPrivacySettings = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.layoutPrivacySettings)
                                                    if (layoutPrivacySettings != null) {
                                                        val layoutRate = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.layoutRate)
                                                        if (layoutRate != null) {
                                                            val layoutShare = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.layoutShare)
                                                            if (layoutShare != null) {
                                                                val layoutToS = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.layoutToS)
                                                                if (layoutToS != null) {
                                                                    val layoutWatermark = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.layoutWatermark)
                                                                    if (layoutWatermark != null) {
                                                                        val switchWatermark = ViewBindings.findChildViewById<SwitchMaterial>(rootView, R.id.switchWatermark)
                                                                        if (switchWatermark != null) {
                                                                            val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)
                                                                            if (toolbar != null) {
                                                                                val tvAppVersion = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvAppVersion)
                                                                                if (tvAppVersion != null) {
                                                                                    val tvProTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvProTitle)
                                                                                    if (tvProTitle != null) {
                                                                                        // Reached only when all fifteen lookups succeeded.
                                                                                        // The ConstraintLayout root and all fifteen views
                                                                                        // are passed in the order they were searched.
                                                                                        return ActivitySettingBinding((rootView as ConstraintLayout), bannerUnlockPro, ibBack, imBrand, layoutFeedback, layoutPremiumPlan, layoutPremiumPlanDivider, layoutPrivacyPolicy, layoutPrivacySettings, layoutRate, layoutShare, layoutToS, layoutWatermark, switchWatermark, tvAppVersion, tvProTitle)
                                                                                    } else {
                                                                                        // Deepest failure of the settings branch: only
                                                                                        // tvProTitle is missing.
                                                                                        ibBackId = R.id.tvProTitle
                                                                                    }
                                                                                } else {
                                                                                    ibBackId = R.id.tvAppVersion
                                                                                }
                                                                            } else {
                                                                                ibBackId = R.id.toolbar
                                                                            }
                                                                        } else {
                                                                            ibBackId = R.id.switchWatermark
                                                                        }
                                                                    } else {
                                                                        ibBackId = R.id.layoutWatermark
                                                                    }
                                                                } else {
                                                                    ibBackId = R.id.layoutToS
                                                                }
                                                            } else {
                                                                ibBackId = R.id.layoutShare
                                                            }
                                                        } else {
                                                            ibBackId = R.id.layoutRate
                                                        }
                                                    } else {
                                                        ibBackId = R.id.layoutPrivacySettings
                                                    }
                                                } else {
                                                    ibBackId = R.id.layoutPrivacyPolicy
                                                }
                                            } else {
                                                ibBackId = R.id.layoutPremiumPlan_divider
                                            }
                                        } else {
                                            ibBackId = R.id.layoutPremiumPlan
                                        }
                                    } else {
                                        ibBackId = R.id.layoutFeedback
                                    }
                                } else {
                                    ibBackId = R.id.im_brand
                                }
                            } else {
                                ibBackId = R.id.ibBack
                            }
                        } else {
                            // Outermost failure of the settings branch: bannerUnlockPro is
                            // missing, so no later view was looked up.
                            ibBackId = R.id.bannerUnlockPro
                        }
                // Names the first missing settings view. For example, if layoutRate and
                // switchWatermark are both missing, the chain stops at layoutRate, so only that id
                // is reported.
                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(ibBackId)))
            }
        }
    }


}
