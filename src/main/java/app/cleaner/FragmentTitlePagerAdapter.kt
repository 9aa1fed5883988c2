/*
 * Serves a fixed list of titled fragments through FragmentStatePagerAdapter. Before each page is
 * built, it empties the base adapter's cached fragment and saved-state lists, so every page is
 * created through getItem.
 */
package app.cleaner

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.lang.reflect.Field

class FragmentTitlePagerAdapter(val fragmentManager: FragmentManager, val titles: List<String>, val fragments: List<Fragment>) : FragmentStatePagerAdapter(fragmentManager) {
    override fun getCount(): Int {
        // The page count follows titles, so fragments needs at least as many entries, or getItem
        // throws at the extra positions.
        return titles.size
    }
    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }
    override fun getPageTitle(position: Int): CharSequence? {
        return titles.get(position)
    }
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        try {
            // javaClass.superclass is FragmentStatePagerAdapter only while this class extends it
            // directly; lookup failures are printed and super still runs.
            val mFragments: Field = javaClass.superclass.getDeclaredField("mFragments")
            mFragments.isAccessible = true
            (mFragments.get(this) as ArrayList<*>).clear()
            val mSavedState: Field = javaClass.superclass.getDeclaredField("mSavedState")
            mSavedState.isAccessible = true
            (mSavedState.get(this) as ArrayList<*>).clear()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return super.instantiateItem(container, position)
    }
}
