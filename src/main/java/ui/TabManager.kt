/*
 * Dresses tabs that the TabLayout already has, instead of creating them. On each page change it
 * tints the selected tab's icon with its recorded colour and the others gray. A null tabLayout
 * skips every tab change.
 */
package ui

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * Titles and icons the tabs that the pager made, in order, and tints the selected tab's icon with
 * its colour as pages change.
 */
class TabManager(var tabLayout: TabLayout?) : ViewPager.OnPageChangeListener {
    private val colors = ArrayList<Int>()

    var indicatorColor = 0
        set(value) {
            field = value
            tabLayout?.setSelectedTabIndicatorColor(value)
        }

    fun addTab(title: String, icon: Int, colorRes: Int) {
        // The tab index is the number of earlier calls, so calls must follow tab order. The colour
        // is kept even when no tab exists at that index, which keeps the indexes aligned.
        tabLayout?.getTabAt(colors.size)?.setText(title)?.setIcon(icon)
        colors.add(colorRes)
    }

    fun selectTab(position: Int) {
        val tabs = tabLayout ?: return
        for (i in colors.indices) {
            // mutate keeps the tint off drawables shared with other views. After three addTab
            // calls, selectTab(1) tints tab 1 with colors[1] and tabs 0 and 2 gray.
            tabs.getTabAt(i)?.icon?.mutate()?.setTint(
                if (i == position) ContextCompat.getColor(tabs.context, colors[i]) else Color.GRAY
            )
        }
        tabs.getTabAt(position)?.select()
    }

    override fun onPageSelected(position: Int) = selectTab(position)

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
