/*
 * Keeps the row's view binding with its RecyclerView holder; the holder's item view is the
 * binding's root, so bind code reaches each child view directly.
 */
package app.valvotec.premium;

import androidx.recyclerview.widget.RecyclerView;

import binding.SubscriptionItemBinding;

public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final SubscriptionItemBinding binding;

    public SubscriptionViewHolder(SubscriptionItemBinding subscriptionItemBinding) {
        super(subscriptionItemBinding.root);
        this.binding = subscriptionItemBinding;
    }
}
