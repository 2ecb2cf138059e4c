/*
 * Snack message view created with a LayerEditorActivity. It inflates a card layout and requires an
 * icon, a message text, an image button and a card root, which it wraps in a binding. Its setters
 * then write the card color, icon, text and close callback into those children.
 */
package ixvelio.app.valvotec.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import am.ViewFinder;

import binding.SliderPanelBinding;

import functions.LoadMoreListener;

import androidx.core.content.ContextCompat;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

import yc.Intrinsics;

public final class SnackMessageView extends LinearLayout {
    public static final int DEFAULT_STYLE = 0;
    public final SliderPanelBinding binding;

    public SnackMessageView(LayerEditorActivity layerEditorActivity) {
        super(layerEditorActivity);
        // The layout is inflated with attachToRoot set to false and added by hand, so the inflated
        // FrameLayout becomes the single child of this LinearLayout.
        View viewInflate = LayoutInflater.from(layerEditorActivity).inflate(R.layout.snack_message_view, this, false);
        addView(viewInflate);
        // id follows the lookup in progress, so the exception names the first missing child.
        int id = R.id.tsbIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.tsbIcon, viewInflate);
        if (appCompatImageView != null) {
            id = R.id.tsbMessage;
            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tsbMessage, viewInflate);
            if (textView != null) {
                id = R.id.tsbPrimaryAction;
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewFinder.findChildViewById(R.id.tsbPrimaryAction, viewInflate);
                if (appCompatImageButton != null) {
                    id = R.id.tsbRoot;
                    CardView cardView = (CardView) ViewFinder.findChildViewById(R.id.tsbRoot, viewInflate);
                    if (cardView != null) {
                        // The setters below cast rootView to the CardView, contentView to the
                        // icon, labelView to the message text and accessory to the button, so the
                        // binding has to hold them in those fields.
                        this.binding = new SliderPanelBinding((FrameLayout) viewInflate, appCompatImageView, textView, appCompatImageButton, cardView, 8);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    /**
     * colorRes is a color resource id resolved with this view's context, not a packed ARGB value;
     * the result becomes the card background.
     */
    public final void setColor(int colorRes) {
        CardView cardView = (CardView) this.binding.rootView;
        Context context = getContext();
        Object obj = androidx.core.app.i_2.a;
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    public final void setIcon(int iconRes) {
        ((AppCompatImageView) this.binding.contentView).setImageResource(iconRes);
    }

    public final void setMessage(CharSequence charSequence) {
        // null is rejected; any CharSequence, including styled text, is passed straight to the
        // TextView.
        Intrinsics.checkNotNullParameter(charSequence, "message");
        ((TextView) this.binding.labelView).setText(charSequence);
    }

    public final void setOnClosePressedListener(LoadMoreListener loadMoreListener) {
        // The callback is wrapped and set as the image button's click listener, replacing any
        // earlier one.
        Intrinsics.checkNotNullParameter(loadMoreListener, "onClose");
        ((AppCompatImageButton) this.binding.accessory).setOnClickListener(new com.google.android.material.textfield.b_2(loadMoreListener, 6));
    }
}
