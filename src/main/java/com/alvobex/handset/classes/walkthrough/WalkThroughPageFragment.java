/*
 * Each page is one fragment told its index through its arguments. When its view is created, it
 * shows the title image at that index and hides the other four.
 */
package com.alvobex.handset.classes.walkthrough;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alvobex.handset.binding2.WalkthroughBinding;

/**
 * One walkthrough page: the background and, of the five title images, the one of this page.
 */
public class WalkThroughPageFragment extends Fragment {

    /**
     * Equal to the number of title views listed in onCreateView; the pager creates this many
     * pages.
     */
    static final int PAGE_COUNT = 5;
    private static final String ARG_PAGE = "page";

    private WalkthroughBinding binding;

    /**
     * The index goes into the arguments bundle, which the system keeps when it recreates the
     * fragment.
     */
    public static WalkThroughPageFragment newInstance(int page) {
        WalkThroughPageFragment fragment = new WalkThroughPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = WalkthroughBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        // Without arguments, the page acts as the first one.
        int page = getArguments() != null ? getArguments().getInt(ARG_PAGE) : 0;
        ImageView[] titles = {binding.wtTitle1, binding.wtTitle2, binding.wtTitle3, binding.wtTitle4, binding.wtTitle5};
        for (int i = 0; i < titles.length; i++) {
            // Example: page 2 leaves only wtTitle3 visible, while an index outside 0 to 4 would
            // hide all five.
            titles[i].setVisibility(i == page ? View.VISIBLE : View.GONE);
        }
        return binding.getRoot();
    }
}
