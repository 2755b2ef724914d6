package com.eldafen.locafm.ui.main

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.eldafen.locafm.R

private val TAB_TITLES = arrayOf(
    R.string.tab_text_1,
    R.string.tab_text_2
)

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    // Este método es solo para dejar accesible el título de los fragmentos.
    override fun getPageTitle(position: Int): CharSequence? {
        return context.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        return TAB_TITLES.size
    }

    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        // Inicializamos el fragment que sea correspondiente
       return if (position == 0)  {
            // Position 0 shows channels and any other position shows programs; the section number
            // is position plus one, so position 1 passes 2.
            CanalesFragment.newInstance(position + 1)
        } else {
            ProgramasFragment.newInstance(position + 1)
        }
    }

}
