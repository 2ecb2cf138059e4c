/*
 * Abstract base for presenters whose three untyped fields hold different things depending on the
 * constructor used. They hold either a context, or float and int arrays sized from a count, or a
 * layout config with an inflater and a message model. Subclasses supply showing, hiding, layout
 * listeners and view access. The base adds static helpers that parse hex colours onto views, and a
 * cache that wraps each extended menu item once.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import java.util.HashMap;

import actions.ActionHandler;

import collection.LookupMap;

import config.LayoutConfig;

import graphics.DrawableTint;

import menu.ExtendedMenuItem;

import model.ButtonModel;
import model.MessageModel;

public abstract class MenuPresenter {
    /**
     * Holds a LayoutConfig, a float array or the menu-item cache, depending on use; getModel and
     * wrapMenuItem each cast it to their own type.
     */
    public Object data;
    public Object extra;
    public Object context;

    public abstract View getAnchorView();

    public abstract ViewGroup getContainer();

    public abstract void hide();

    public abstract void show();

    public abstract void update();

    public abstract void release();

    public abstract ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(
            HashMap handlers, androidx.appcompat.widget.c_2 popupWindow
    );

    public MenuPresenter(Context context) {
        this.context = context;
    }

    public MenuPresenter(int config) {
        // Two floats and one int per entry; a config of 3 gives a float[6] and an int[3].
        data = new float[config * 2];
        extra = new int[config];
    }

    public MenuPresenter(
            LayoutConfig model, LayoutInflater inflater, MessageModel message
    ) {
        this.data = model;
        this.extra = inflater;
        this.context = message;
    }

    public abstract void bindPanel(ActionHandler handler);

    public LayoutConfig getModel() {
        return (LayoutConfig) data;
    }

    public abstract void refresh();

    public View.OnClickListener getClickListener() {
        return null;
    }

    public abstract ImageView getIconView();

    /**
     * Does nothing for a null layout, for an empty or null colour, or for any string
     * Color.parseColor rejects.
     */
    public static void applyBackgroundColor(ViewGroup layout, String backgroundColor) {
        if (layout != null && !TextUtils.isEmpty(backgroundColor)) {
            try {
                layout.setBackgroundColor(Color.parseColor(backgroundColor));
            } catch (IllegalArgumentException e) {
                e.toString();
            }
        }
    }

    /**
     * A background colour that fails to parse is ignored and leaves the drawable untinted. The
     * label text is set next, and the text colour is parsed outside the try, so its parse error
     * reaches the caller.
     */
    public static void applyButtonStyle(Button button, ButtonModel style) {
        String textColor = style.label.hexColor;
        String backgroundColor = style.backgroundHexColor;
        try {
            Drawable backgroundDrawable = button.getBackground();
            DrawableTint.setTint(backgroundDrawable, Color.parseColor(backgroundColor));
            button.setBackground(backgroundDrawable);
        } catch (IllegalArgumentException e) {
            e.toString();
        }
        button.setText(style.label.text);
        button.setTextColor(Color.parseColor(textColor));
    }

    /**
     * Returns the same wrapper for the same ExtendedMenuItem on every call by caching it in data,
     * which is created on first use. Any other MenuItem is returned unchanged.
     */
    public final MenuItem wrapMenuItem(MenuItem actual) {
        if (actual instanceof ExtendedMenuItem) {
            ExtendedMenuItem supportItem = (ExtendedMenuItem) actual;
            if (this.data == null) {
                this.data = new LookupMap();
            }
            MenuItem wrappedItem = (MenuItem) ((LookupMap) this.data).getOrDefault(
                    supportItem, null);
            if (wrappedItem == null) {
                wrappedItem = new MenuItemWrapper((Context) this.context, supportItem);
                ((LookupMap) this.data).put(supportItem, wrappedItem);
            }
            return wrappedItem;
        }
        return actual;
    }
}
