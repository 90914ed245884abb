package br.com.ralbenia.hospitalar.layout;

import androidx.fragment.app.Fragment;

/**
 * Page of a pager that (re)loads its content when it is shown.
 */
public abstract class LoadFragment extends Fragment {

    /**
     * This may run several times for the same page, so it must cope with content already loaded.
     */
    public abstract void loadView();
}
