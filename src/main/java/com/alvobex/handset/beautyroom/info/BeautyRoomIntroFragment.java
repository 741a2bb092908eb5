/*
 * A data-binding fragment whose base class inflates the layout named by getLayoutId, after which
 * the fragment passes itself to the binding as its fragment variable.
 */
package com.alvobex.handset.beautyroom.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.binding2.ContentFragmentBinding;

/**
 * Shows the beauty room intro through data binding; the layout is fragment_empty_line.
 */
public class BeautyRoomIntroFragment extends BaseDataBindingFragment<ContentFragmentBinding> {

    /**
     * Factory that attaches an empty argument Bundle; the public no-argument constructor is kept
     * so Android can re-create the fragment.
     */
    public static BeautyRoomIntroFragment newInstance() {
        BeautyRoomIntroFragment fragmentTab1 = new BeautyRoomIntroFragment();
        Bundle args = new Bundle();
        fragmentTab1.setArguments(args);
        return fragmentTab1;
    }

    public BeautyRoomIntroFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Follows the super call so the binding is already set up; the fragment variable lets
        // layout expressions call back into this instance.
        binding.setFragment(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_empty_line;
    }

}
