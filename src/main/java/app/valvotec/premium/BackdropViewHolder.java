/*
 * Wraps one item view for a RecyclerView and keeps that same view in a public field.
 */
package app.valvotec.premium;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BackdropViewHolder extends RecyclerView.ViewHolder {
    public final View view;

    public BackdropViewHolder(View view) {
        super(view);
        this.view = view;
    }
}
