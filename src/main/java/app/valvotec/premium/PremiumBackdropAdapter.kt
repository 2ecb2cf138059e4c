/*
 * Supplies two premium background images to an auto-scrolling list, inflating an image row layout
 * for each holder and binding each position to an image.
 */
package app.valvotec.premium

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.AutoScrollAdapter

class PremiumBackdropAdapter : AutoScrollAdapter() {

    init {
        items = listOf(
            R.drawable.bg_premium_image_1,
            R.drawable.bg_premium_image_2
        )
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_premium_backdrop, parent, false)
        return BackdropViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions past the end cycle through the images, so position 5 with two items shows
        // index 1.
        val item = items[position % items.size] // Wrap around
        ((holder as BackdropViewHolder).view as ImageView).setImageResource(item)
    }
}
