/*
 * Shows one page of a three-row rating form whose titles and values live in the shared RatingData
 * singleton, where row r (0-based) of page p maps to list index 3p + r. newInstance stores the
 * page number in the arguments. onViewCreated binds the views, reads that number into pageIndex
 * and fills titles, then ratings; clicks and setValue rely on that having run. All nine option
 * layouts share one RatingClickListener, which recolours the row image and writes the chosen value
 * back into the value list at the same index, so anything reading RatingData later sees the
 * change.
 */
package com.alvobex.handset.classes.review.rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseFragment;
import com.alvobex.handset.selection.RatingData;
import com.alvobex.handset.utils.SLog;

import java.util.List;

public class RatingPageFragment extends BaseFragment {

    TextView titleView1, titleView2, titleView3;
    ImageView imageView1, imageView2, imageView3;
    /**
     * itemNOptionK is row N's option that stores rating K: bindViews wires Option1 to the RowThird
     * layout, Option2 to RowSecond and Option3 to RowFirst, matching the values the click listener
     * saves.
     */
    ConstraintLayout item1Option1, item1Option2, item1Option3;
    ConstraintLayout item2Option1, item2Option2, item2Option3;
    ConstraintLayout item3Option1, item3Option2, item3Option3;

    /**
     * Page number set in onViewCreated; the click listener multiplies it by 3 to find this page's
     * first list index.
     */
    private int pageIndex;

    /**
     * Passes the page number through the arguments Bundle under "pageNum", the key onViewCreated
     * reads; for example newInstance(2) shows list entries 6, 7 and 8.
     */
    public static RatingPageFragment newInstance(int pageNum) {
        RatingPageFragment fragment = new RatingPageFragment();
        Bundle args = new Bundle();
        args.putInt("pageNum", pageNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rating_page, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);

        // Read after bindViews and before showTitles and showRatings, since both need pageIndex
        // and the bound views; a missing key gives page 0.
        pageIndex = getArguments().getInt("pageNum", 0);
        // Titles go first because showTitles is what hides unused rows on a short last page;
        // showRatings only colours images.
        showTitles(pageIndex);
        showRatings(pageIndex);

    }

    private void bindViews(View view)
    {
        titleView1 = (TextView) view.findViewById(R.id.txt_RowTitle_Item1);
        titleView2 = (TextView) view.findViewById(R.id.txt_RowTitle_Item2);
        titleView3=(TextView)view.findViewById(R.id.txt_RowTitle_Item3);

        imageView1=(ImageView)view.findViewById(R.id.img_Default_Item1);
        imageView2=(ImageView)view.findViewById(R.id.img_Default_Item2);
        imageView3=(ImageView)view.findViewById(R.id.img_Default_Item3);

        item1Option1= (ConstraintLayout) view.findViewById(R.id.lnr_RowThird_Item1);
        item1Option2= (ConstraintLayout) view.findViewById(R.id.lnr_RowSecond_Item1);
        item1Option3= (ConstraintLayout) view.findViewById(R.id.lnr_RowFirst_Item1);

        item2Option1= (ConstraintLayout) view.findViewById(R.id.lnr_RowThird_Item2);
        item2Option2= (ConstraintLayout) view.findViewById(R.id.lnr_RowSecond_Item2);
        item2Option3= (ConstraintLayout) view.findViewById(R.id.lnr_RowFirst_Item2);

        item3Option1= (ConstraintLayout) view.findViewById(R.id.lnr_RowThird_Item3);
        item3Option2= (ConstraintLayout) view.findViewById(R.id.lnr_RowSecond_Item3);
        item3Option3= (ConstraintLayout) view.findViewById(R.id.lnr_RowFirst_Item3);

        // One listener serves all nine options and tells them apart by view id.
        RatingClickListener listener = new RatingClickListener();

        item1Option1.setOnClickListener(listener);
        item1Option2.setOnClickListener(listener);
        item1Option3.setOnClickListener(listener);
        item2Option1.setOnClickListener(listener);
        item2Option2.setOnClickListener(listener);
        item2Option3.setOnClickListener(listener);
        item3Option1.setOnClickListener(listener);
        item3Option2.setOnClickListener(listener);
        item3Option3.setOnClickListener(listener);

    }

    /**
     * Maps a stored rating to a background: 1 is dark green, 2 is green, and every other value,
     * including 0 and 3, falls through to red.
     */
    private void setRatingImage(ImageView ratingImage, int ratingValue)
    {
        if(ratingValue==1)
        {
            ratingImage.setBackgroundResource(R.drawable.bg_rect_dark_green);
        }
        else if(ratingValue==2)
        {
            ratingImage.setBackgroundResource(R.drawable.bg_rect_green);
        }
        else
        {
            ratingImage.setBackgroundResource(R.drawable.bg_rect_red);
        }
    }

    /**
     * Replaces the entry at index by removing it and inserting the new value in its place, so the
     * list size stays the same. An index outside the list makes remove throw before add runs, so
     * the list is left unchanged and the exception is only logged.
     */
    private void saveRating(int index, int ratingValue)
    {
        try
        {
            RatingData.getInstance().getRatingDataValueList().remove(index);
            RatingData.getInstance().getRatingDataValueList().add(index, ratingValue);
        }
        catch (IndexOutOfBoundsException e)
        {
            SLog.e(e.toString());
        }
    }

    private void showTitles(int pageIndex)
    {
        // Chooses how many rows this page fills. With 7 titles, size/3 is 2: pages 0 and 1 take
        // the else branch and show indices 0-2 and 3-5, while page 2 has remainder 1 and shows
        // only index 6 in one visible row. With 8 titles, page 2 shows indices 6 and 7.
        List<String> titleList = RatingData.getInstance().getRatingDataTitleList();

        // pageIndex => 0,1,2 ...

        // pageIndex 가 0일 때 사이즈가 최소 3개이므로 0,1,2 처리 가능
        // pageIndex 가 1일 때 사이즈가 최소 6개이므로 3,4,5 처리 가능
        // pageIndex 가 n일 때 사이즈가 최소 3(n+1)개이므로 3n, 3n+1, 3n+2 처리 가능

        if(pageIndex >= (titleList.size() / 3) )
        {
            if( (titleList.size() % 3) == 2)
            {
                // 페이지의 마지막 인덱스에서 화면에 2줄만 표시
                String title1, title2;
                title1 = titleList.get(pageIndex * 3);
                title2 = titleList.get( (pageIndex * 3) + 1 );
                titleView1.setText(title1);
                titleView2.setText(title2);
                // Keeps row 2 visible and hides row 3.
                setRowVisibility(2);
            }
            else if((titleList.size() % 3) == 1)
            {
                // 페이지의 마지막 인덱스에서 화면에 1줄만 표시
                String title1;
                title1 = titleList.get( (pageIndex * 3) );
                titleView1.setText(title1);
                // Hides rows 2 and 3.
                setRowVisibility(1);
            }
        }
        else
        {
            String title1, title2, title3;
            title1 = titleList.get( (pageIndex * 3) );
            title2 = titleList.get( (pageIndex * 3) + 1 );
            title3 = titleList.get( (pageIndex * 3) + 2 );
            titleView1.setText(title1);
            titleView2.setText(title2);
            titleView3.setText(title3);
        }


    }

    private void showRatings(int pageIndex)
    {
        List<Integer> ratingList = RatingData.getInstance().getRatingDataValueList();
        // Uses the same page split as showTitles, applied to the value list; it changes no
        // visibility and relies on showTitles having hidden the unused rows.
        if(pageIndex >= ratingList.size() / 3)
        {
            if( (ratingList.size() % 3) == 2)
            {
                // 페이지의 마지막 인덱스에서 화면에 2줄만 표시
                int rating1, rating2;
                rating1 = ratingList.get( pageIndex * 3 );
                rating2 = ratingList.get( (pageIndex * 3) + 1 );
                setRatingImage(imageView1, rating1);
                setRatingImage(imageView2, rating2);
            }
            else if((ratingList.size() % 3) == 1)
            {
                // 페이지의 마지막 인덱스에서 화면에 1줄만 표시
                int rating1;
                rating1 = ratingList.get( pageIndex * 3 );
                setRatingImage(imageView1, rating1);
            }
        }
        else
        {
            int rating1, rating2, rating3;
            rating1 = ratingList.get( pageIndex * 3 );
            rating2 = ratingList.get( (pageIndex * 3) + 1 );
            rating3 = ratingList.get( (pageIndex * 3) + 2 );
            setRatingImage(imageView1, rating1);
            setRatingImage(imageView2, rating2);
            setRatingImage(imageView3, rating3);
        }
    }

    /**
     * A showRowCnt of 1 hides rows 2 and 3, and any other value keeps row 2 visible; row 3 is
     * hidden in every case.
     */
    private void setRowVisibility(int showRowCnt)
    {

        titleView2.setVisibility(showRowCnt == 1 ? View.GONE : View.VISIBLE);
        imageView2.setVisibility(showRowCnt == 1 ? View.GONE : View.VISIBLE);
        item2Option1.setVisibility(showRowCnt == 1 ? View.GONE : View.VISIBLE);
        item2Option2.setVisibility(showRowCnt == 1 ? View.GONE : View.VISIBLE);
        item2Option3.setVisibility(showRowCnt == 1 ? View.GONE : View.VISIBLE);

        titleView3.setVisibility(View.GONE);
        imageView3.setVisibility(View.GONE);
        item3Option1.setVisibility(View.GONE);
        item3Option2.setVisibility(View.GONE);
        item3Option3.setVisibility(View.GONE);

    }


    /**
     * Overwrites row titles, skipping any argument equal to the empty string so the existing text
     * stays; null is not skipped. The TextView fields are set only in bindViews, so this needs
     * onViewCreated to have run.
     */
    public void setValue(String row1, String row2, String row3)
    {
        if(!"".equals(row1))
            titleView1.setText(row1);
        if(!"".equals(row2))
            titleView2.setText(row2);
        if(!"".equals(row3))
            titleView3.setText(row3);
    }

    /**
     * Each option recolours its row image at once, using the colour setRatingImage picks for that
     * value, and saves the value: RowFirst saves 3 (red), RowSecond 2 (green), RowThird 1 (dark
     * green). Row n of page p writes index 3p + n - 1, so row 2 on page 1 writes index 4.
     */
    class RatingClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            switch (v.getId())
            {
                case R.id.lnr_RowFirst_Item1:
                    imageView1.setBackgroundResource(R.drawable.bg_rect_red);
                    saveRating(pageIndex * 3, 3);
                    break;
                case R.id.lnr_RowFirst_Item2:
                    imageView2.setBackgroundResource(R.drawable.bg_rect_red);
                    saveRating( (pageIndex * 3) + 1, 3);
                    break;
                case R.id.lnr_RowFirst_Item3:
                    imageView3.setBackgroundResource(R.drawable.bg_rect_red);
                    saveRating( (pageIndex * 3) + 2, 3);
                    break;
                case R.id.lnr_RowSecond_Item1:
                    imageView1.setBackgroundResource(R.drawable.bg_rect_green);
                    saveRating(pageIndex * 3, 2);
                    break;
                case R.id.lnr_RowSecond_Item2:
                    imageView2.setBackgroundResource(R.drawable.bg_rect_green);
                    saveRating( (pageIndex * 3) + 1, 2);
                    break;
                case R.id.lnr_RowSecond_Item3:
                    imageView3.setBackgroundResource(R.drawable.bg_rect_green);
                    saveRating( (pageIndex * 3) + 2, 2);
                    break;
                case R.id.lnr_RowThird_Item1:
                    imageView1.setBackgroundResource(R.drawable.bg_rect_dark_green);
                    saveRating(pageIndex * 3, 1);
                    break;
                case R.id.lnr_RowThird_Item2:
                    imageView2.setBackgroundResource(R.drawable.bg_rect_dark_green);
                    saveRating( (pageIndex * 3) + 1, 1);
                    break;
                case R.id.lnr_RowThird_Item3:
                    imageView3.setBackgroundResource(R.drawable.bg_rect_dark_green);
                    saveRating( (pageIndex * 3) + 2, 1);
                    break;
            }
        }
    }

}
