/*
 * Maps the insert sheet's tabs to page fragments for a ViewPager2. A fresh fragment is made each
 * time the adapter asks for a page.
 */
package app.insertlayer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.graphic.GraphicCategoryFragment
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.GraphicShapeFragment
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock.StockFragment
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view.TabItem

/** One page per tab, in the order of [tabs]. */
class InsertLayerPagerAdapter(activity: FragmentActivity, private val tabs: List<TabItem>) :
    FragmentStateAdapter(activity) {

    /**
     * An empty tab list shows no pages.
     */
    override fun getItemCount(): Int = tabs.size

    /**
     * The when must cover every TabItem, so a new tab kind won't compile until it gets a page. An
     * index outside the list throws.
     */
    override fun createFragment(position: Int): Fragment = when (tabs[position]) {
        TabItem.GRAPHIC -> GraphicShapeFragment()
        TabItem.STOCK -> StockFragment()
        TabItem.GALLERY -> GalleryFragment()
        TabItem.COLLECTION -> GraphicCategoryFragment()
    }
}
