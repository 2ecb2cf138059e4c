/*
 * Card-style frame that previews one text style. It inflates its layout, keeps the text view in a
 * LabelBinding, and stores a click listener, a TextItem and a selected flag through plain setters.
 * None of those fields reach the screen until updateViews copies them onto the label and frame, so
 * the item must be set first.
 */
package ixvelio.app.valvotec.screen.editor.addtext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.settings.ThumbnailLoader;

import binding.LabelBinding;

import androidx.appcompat.content.res.AppCompatResources;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.common.TextItem;

import views.ViewFinder;

public class AddTextStyleItemView extends FrameLayout {
    public View.OnClickListener clickListener;
    public final LabelBinding binding;
    public TextItem item;
    public boolean itemSelected;

    public AddTextStyleItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.add_text_style_item_view, this);
        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tv_text, this);
        // A missing tv_text stops construction with a NullPointerException that names the
        // resource.
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.tv_text)));
        }
        this.binding = new LabelBinding(this, textView);
        setForeground(AppCompatResources.getDrawable(context, R.drawable.selector_stroke_purple_gray_corner_10dp));
        setBackground(AppCompatResources.getDrawable(context, R.drawable.bg_white_rounded_corner_12dp));
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItem(TextItem textItem) {
        this.item = textItem;
    }

    public final void setItemSelected(boolean selected) {
        this.itemSelected = selected;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final TextItem getItem() {
        return this.item;
    }

    /**
     * Pushes the stored state onto the screen. It sets the selected state, applies the item's
     * text, size, color, font and style to the label, tints the rounded background with the item's
     * background color, and installs the click listener. getItem() must be non-null here.
     */
    public final void updateViews() {
        setSelected(this.itemSelected);
        TextView label = this.binding.hint;
        label.setText(getItem().getText());
        label.setTextSize(getItem().getTextSize());
        label.setTextColor(getItem().getTextColor());
        ThumbnailLoader.applyFont(label, getItem().getFont(), getItem().getTextStyle());
        setBackgroundTintList(ColorStateList.valueOf(getItem().getBackgroundColor()));
        setOnClickListener(this.clickListener);
    }
}
