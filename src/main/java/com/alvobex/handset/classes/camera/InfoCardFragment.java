/*
 * Shows a card inflated from a caller-chosen layout with up to four texts: title, subtitle,
 * description and footer. newInstance keeps the layout id and texts in fields through setters, not
 * in the arguments bundle; onSaveInstanceState writes them out and onCreate reads them back, so
 * they survive re-creation of the fragment. onViewCreated fills only the non-empty texts and, on
 * API 26 and above, applies one font to each view it filled.
 */
package com.alvobex.handset.classes.camera;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvobex.handset.R;

public class InfoCardFragment extends Fragment {

    /**
     * An empty text means that text is not shown: onViewCreated leaves the matching view as the
     * layout defines it.
     */
    private String title = "";
    private String subtitle = "";
    private String footer = "";
    private String description = "";
    private int layoutId;
    private TextView titleView = null;
    private TextView subtitleView = null;
    private TextView footerView = null;
    private TextView descriptionView = null;
    /**
     * The arguments bundle stays empty; the layout and texts go through the setters, so
     * setStringValue's null and empty rules apply here too.
     */
    public static InfoCardFragment newInstance(int layoutId, String title , String subtitle , String description , String footer) {
        InfoCardFragment fragment = new InfoCardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.setLayoutResource(layoutId);
        fragment.setStringValue(title , subtitle , description , footer);
        return fragment;
    }

    public InfoCardFragment() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Defaults are the current field values, so a key missing from the saved state keeps
            // what the setters stored.
            layoutId = savedInstanceState.getInt("layoutId", layoutId);
            title = savedInstanceState.getString("title", title);
            subtitle = savedInstanceState.getString("subtitle", subtitle);
            description = savedInstanceState.getString("description", description);
            footer = savedInstanceState.getString("footer", footer);
        }
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutId", layoutId);
        outState.putString("title", title);
        outState.putString("subtitle", subtitle);
        outState.putString("description", description);
        outState.putString("footer", footer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(layoutId, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up only for non-empty texts, so a layout may omit views for texts it
        // never shows; the title goes to colorTv and the footer to infomationTv.
        if(!title.isEmpty()){
            titleView = view.findViewById(R.id.colorTv);
            titleView.setText(title);
        }

        if(!subtitle.isEmpty()){
            subtitleView = view.findViewById(R.id.subtitleTv);
            subtitleView.setText(subtitle);
        }

        if(!description.isEmpty()){
            descriptionView = view.findViewById(R.id.descriptionTv);
            descriptionView.setText(description);
        }

        if(!footer.isEmpty()){
            footerView = view.findViewById(R.id.infomationTv);
            footerView.setText(footer);
        }

        // Resources.getFont needs API 26; below that the layout's own typeface stays, and only
        // views found above are changed.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            Typeface typeface = getResources().getFont(R.font.pretendardvariable);
            if(titleView !=null){
                titleView.setTypeface(typeface);
            }
            if(subtitleView != null){
                subtitleView.setTypeface(typeface);
            }
            if(descriptionView != null){
                descriptionView.setTypeface(typeface);
            }
            if(footerView != null){
                footerView.setTypeface(typeface);
            }
        }
    }

    public void setLayoutResource(int layoutId){
        this.layoutId = layoutId;
    }

    /**
     * Title, subtitle and footer must not be null because isEmpty is called on them directly,
     * while description may be null; an empty value keeps the previous text, so passing "" cannot
     * clear one.
     */
    public void setStringValue(String title , String subtitle , String description ,String footer){
        if(!title.isEmpty()){
            this.title = title;
        }
        if(!subtitle.isEmpty()){
            this.subtitle = subtitle;
        }
        if(!(description == null) && !description.isEmpty()){
            this.description = description;
        }
        if(!footer.isEmpty()){
            this.footer = footer;
        }
    }
}
