/*
 * Pages over the list that activity.getFragments() returns, read afresh on every call. Page n
 * takes its title from activity.tabTitles[n].
 */
package home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norvetor.skindetrolerotutos.MainActivity;

/**
 * Pages the activity's fragments under its tab titles; only the current page is resumed, so only
 * its options menu shows.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    public final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment manager calls this only when it holds no fragment for this page yet.
        return activity.getFragments().get(position);
    }

    @Override
    public int getCount() {
        return activity.getFragments().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabTitles needs at least as many entries as getFragments() has, or this line throws
        // ArrayIndexOutOfBoundsException.
        return activity.tabTitles[position];
    }
}
