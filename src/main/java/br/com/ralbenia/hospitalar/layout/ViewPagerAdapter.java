/*
 * Each fragment is recorded under its position in instantiateItem and dropped in destroyItem, so
 * the registry holds only the pages that are currently alive. Subclasses still supply getItem and
 * getCount.
 */
package br.com.ralbenia.hospitalar.layout;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pager adapter that keeps the fragments it has instantiated, so the screens can reach the page
 * being shown.
 */
public abstract class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private final SparseArray<Fragment> mRegisteredFragments = new SparseArray<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back a fragment restored from saved state instead of a new one,
        // and registering its result covers both cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mRegisteredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mRegisteredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Null for a position that was never instantiated or has already been destroyed.
     */
    public Fragment getRegisteredFragment(int position) {
        return mRegisteredFragments.get(position);
    }

    /**
     * Counts the live pages only, not getCount.
     */
    public int getRegisteredFragmentCount() {
        return mRegisteredFragments.size();
    }
}
