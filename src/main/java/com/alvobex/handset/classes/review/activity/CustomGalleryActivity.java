/*
 * Lets the user pick images or videos from the device MediaStore and returns their file paths to
 * the caller. onCreate reads the media type and the counts the caller already holds from the
 * intent, works out how many more items may be picked, and starts FolderLoadTask. That task
 * queries all media newest first, builds the folder list with per-folder counts and an all-items
 * entry at the top, and then hands the items to setupGallery. Picking a folder runs
 * FolderImageLoader, whose result goes through showFolderItems to restore the marks held by the
 * SelectedSearchItems singleton. Done returns video paths directly but sends images through
 * ReviewImagePreviewActivity first and returns what that screen sends back.
 */
package com.alvobex.handset.classes.review.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.binding2.CustomGalleryBinding;
import com.alvobex.handset.classes.review.GridSpacingDecoration;
import com.alvobex.handset.classes.review.media.FolderAdapter;
import com.alvobex.handset.classes.review.media.FolderItem;
import com.alvobex.handset.classes.review.media.GalleryAdapter;
import com.alvobex.handset.classes.search.model.GalleryItem;
import com.alvobex.handset.selection.SelectedSearchItems;
import com.alvobex.handset.utils.AnimationUtils;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.util.ArrayList;
import java.util.List;

public class CustomGalleryActivity extends BaseDataBindingActivity<CustomGalleryBinding> {

    /**
     * Filled once by FolderLoadTask; the panel adapter is refilled from this list each time the
     * panel opens and cleared when it closes.
     */
    private List<FolderItem> folderItems;
    private FolderAdapter folderAdapter;
    private GalleryAdapter galleryAdapter;
    /**
     * Items currently shown in the grid; each FolderImageLoader result replaces this list.
     */
    private List<GalleryItem> mediaItems;
    /**
     * Panel height used as the hidden offset for the slide animations; it stays 0 until the post
     * in onCreate runs.
     */
    private int folderHeight;

    private FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();
    /**
     * Overwritten from the intent in onCreate; both loader tasks query videos for any value other
     * than "image".
     */
    private String mediaType="image";
    /**
     * Folder name on screen; FolderLoadTask sets it to the all-items name, and each folder click
     * compares against it so the same folder is not reloaded.
     */
    private String currentFolder;
    private LoadingDialog loadingDialog;
    /**
     * Counts the caller already holds, not caps: the image count is subtracted from 10 and the
     * video count from 3 in onCreate. The defaults of 10 and 3 leave no room at all.
     */
    private int  selectedImagesLimit;
    private int selectedMovieLimit;
    /**
     * Starts as the overall cap of 10; onCreate replaces it with how many more items this screen
     * may add, and GalleryAdapter receives that value.
     */
    int maxCount=10;
    /**
     * Caller name from the intent; "qna" selects the shorter limit message in setupGallery.
     */
    private String viewName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        loadingDialog=new LoadingDialog(context);
        folderItems = new ArrayList<>();
        folderHeight = 0;
        // The height is read in a post because getHeight returns 0 until the view has been laid
        // out.
        binding.folderHeightView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    folderHeight = binding.folderHeightView.getHeight();
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }
        });
        SelectedSearchItems.getInstance().initSingleton();
        mediaType=getIntent().getStringExtra("type");
        try{
            selectedImagesLimit=getIntent().getIntExtra("selectedImagesCount",10);
        }catch (Exception e){
            SLog.e(e.toString());
        }
        try{
            selectedMovieLimit=getIntent().getIntExtra("selectedMovieCount",3);
        }catch (Exception e){
            SLog.e(e.toString());
        }
        try{
            viewName=getIntent().getStringExtra("viewname");
        }catch (Exception e){
            SLog.e(e.toString());
        }
        // For videos the limit is the smaller of the images still allowed (10 - held images) and
        // the videos still allowed (3 - held videos). For example, 6 images and 1 video held gives
        // min(4, 2) = 2, and no room on either side gives 0.
        if("video".equals(mediaType)){
            binding.galleryTvTitle.setText("동영상 선택");
            int imageCount=maxCount-selectedImagesLimit; // 남은 사진갯수
            if(imageCount>0){
                if(selectedMovieLimit>=3){
                    maxCount=0;
                }else{
                    int videoCount=(3-selectedMovieLimit);
                    if(imageCount>videoCount){
                        maxCount=videoCount;
                    }else if(imageCount<videoCount){
                        maxCount=imageCount;
                    }else{
                        maxCount=videoCount;
                    }
                }

            }else{
                maxCount=0;
            }

        }else{
            binding.galleryTvTitle.setText("사진 선택");
            // Images may use every remaining slot: 7 held gives 3, and 10 held gives 0.
            maxCount=maxCount-selectedImagesLimit;
        }
        // Shown as "/N" beside the live count that SelectCountHandler keeps up to date.
        binding.imageMaxCount.setText("/"+maxCount);
        // The thread pool executor lets this start without waiting behind tasks queued on
        // AsyncTask's serial executor.
        new FolderLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_gallery;
    }

    @Override
    public void refreshView() {

    }

    /**
     * Called from FolderLoadTask.onPostExecute with the all-items list; builds the grid and the
     * folder panel list and wires their callbacks.
     */
    private void setupGallery(List<GalleryItem> items) {
        // Columns are fixed at 3 here, while the decoration reads items_per_row; the offsets only
        // line up when the two values match.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.customGalleryRecyclerview.setLayoutManager(gridLayoutManager);

        // The adapter receives maxCount, so the limit worked out in onCreate applies to taps in
        // the grid.
        galleryAdapter = new GalleryAdapter(context,maxCount);
        mediaItems = items;
        galleryAdapter.addItems(items);
        // SelectCountHandler refreshes the count label when it receives a message with what ==
        // 5584.
        galleryAdapter.setHandler(new SelectCountHandler());
        // Stable ids are set before setAdapter, because RecyclerView refuses to change this once
        // the adapter has observers.
        galleryAdapter.setHasStableIds(true);
        if("qna".equals(viewName))
             galleryAdapter.setToastMsg("최대 10개까지 등록 가능합니다.");
        else
            galleryAdapter.setToastMsg("사진, 동영상은 최대 10개까지 등록 가능합니다.\n(동영상 최대 3개 포함가능)");
        // Added here only; setupGallery is called once, after the first load, so the offsets are
        // not stacked twice.
        binding.customGalleryRecyclerview.addItemDecoration(
                new GridSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.album_item_margin), getResources().getInteger(R.integer.items_per_row)));
        binding.customGalleryRecyclerview.setAdapter(galleryAdapter);
        // A zero change duration redraws a cell at once when its selection changes, without the
        // default crossfade.
        binding.customGalleryRecyclerview.getItemAnimator().setChangeDuration(0);
        binding.customGalleryRecyclerview.setHasFixedSize(true);

        folderAdapter = new FolderAdapter(context);
        binding.folderList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.folderList.setAdapter(folderAdapter);
        folderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The panel closes first; clicking the folder already shown only closes it.
                hideFolderList();
                String folderName = "";
                try {
                    if (folderAdapter != null) {
                        FolderItem item = (FolderItem) folderAdapter.getItem(position);
                        folderName = item.getFolderName();
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }

                try {
                    if (!currentFolder.equals(folderName)) {
                        currentFolder = folderName;
                        // Position 0 is the all-items entry, which selectFolder loads without a
                        // folder filter.
                        selectFolder(position, folderName);
                    } else {
                        SLog.d("같은 폴더");
                    }

                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }
        });
    }

    private void showFolderList() {
        try {
            // galleryAllow's selected state records whether the panel is open. It is set right
            // away, so a tap during the 350 ms slide goes to hideFolderList instead of starting
            // the show again.
            if (!binding.galleryAllow.isSelected()) {
                binding.galleryAllow.setSelected(true);
                AnimationUtils.translationY(binding.folderView, folderHeight, 0, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The panel becomes visible and is refilled at the start of the slide,
                        // because hideFolderList empties the adapter when it closes.
                        binding.folderDim.setVisibility(View.VISIBLE);
                        binding.folderView.setVisibility(View.VISIBLE);
                        binding.folderList.scrollToPosition(0);
                        if (folderAdapter != null) {
                            folderAdapter.updateItems(folderItems);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                }, 350, interpolator, false);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    private void hideFolderList() {
        try {
            if (binding.galleryAllow.isSelected()) {
                binding.galleryAllow.setSelected(false);
                // The panel slides back down to the folderHeight offset.
                AnimationUtils.translationY(binding.folderView, 0, folderHeight, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The adapter is cleared and the views hidden only when the slide ends, so
                        // the list stays visible while it moves away.
                        if (folderAdapter != null) {
                            folderAdapter.clearItems();
                        }
                        binding.folderView.setVisibility(View.GONE);
                        binding.folderDim.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                }, 350, interpolator, false);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Routes clicks by view id for the back button, the folder title area and the done button.
     */
    public void itemClick(View view) {
        switch (view.getId()) {
            case R.id.btn_item_back:
                // 0 is the value of RESULT_CANCELED, so the caller gets no paths.
                setResult(0);
                finish();
                overridePendingTransition(R.anim.activity_out, R.anim.nothing);
                break;
            case R.id.gallery_area_anchor:
                try {
                    // The panel can open only after FolderLoadTask has produced at least one
                    // folder.
                    if (folderItems != null && folderItems.size() > 0 ) {
                        if (binding.galleryAllow.isSelected()) {
                            hideFolderList();
                        } else {
                            showFolderList();
                        }
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.btn_item_done:
                // Done does nothing while no item is selected.
                if(SelectedSearchItems.getInstance().getItemCount()>0) {
                    List<GalleryItem> selectedList = SelectedSearchItems.getInstance().getSelectedList();
                    ArrayList<String> urlList = new ArrayList<>();
                    // Paths are collected in the order the selection store lists them.
                    for (int i = 0; i < selectedList.size(); i++) {
                        urlList.add(selectedList.get(i).getGalleryImage());
                    }
                    // Images go through the preview screen first; its answer arrives in
                    // onActivityResult under request code 5435.
                    if (mediaType.equals("image")) {
                        Intent intent = new Intent(this, ReviewImagePreviewActivity.class);
                        intent.putStringArrayListExtra("selectImages", urlList);
                        startActivityForResult(intent, 5435);
                        overridePendingTransition(R.anim.activity_in, R.anim.stay);
                    } else if (mediaType.equals("video")) {
                        // The launching intent is reused as the result, with the type and the path
                        // list added for the caller to read.
                        Intent intent = getIntent();
                        intent.putExtra("type", mediaType);
                        intent.putStringArrayListExtra("imageList", urlList);
                        setResult(RESULT_OK, intent);
                        finish();
                        overridePendingTransition(R.anim.common_enter, R.anim.activity_out);

                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the preview finishes this screen; any other result leaves the
        // gallery open.
        if(resultCode==RESULT_OK){
            if(requestCode==5435){
                Intent intent = getIntent();
                intent.putExtra("type", mediaType);
                // The caller receives the list the preview returned, not urlList as it was sent.
                intent.putStringArrayListExtra("imageList", data.getStringArrayListExtra("imageList"));
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.common_enter, R.anim.activity_out);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open folder panel before it closes the screen, and no result is set, so
        // the caller sees RESULT_CANCELED.
        if (binding.galleryAllow.isSelected()) {
            hideFolderList();
        } else {
            finish();
            overridePendingTransition(R.anim.activity_out, R.anim.nothing);
        }
    }
    /**
     * Created on the UI thread in setupGallery with the no-argument constructor, so its messages
     * are handled on the main looper and it may touch views.
     */
    public class SelectCountHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 5584) {
               binding.customGallerySelectCount.setText(""+SelectedSearchItems.getInstance().getItemCount());

            }
        }
    }
    /**
     * One-time scan that returns every item and, on the worker thread, also fills folderItems and
     * currentFolder before onPostExecute passes the items to setupGallery.
     */
    private class FolderLoadTask extends AsyncTask<Void, Void, List<GalleryItem>> {
        private List<String> folderNames,folderCovers;
        private List<Integer> folderCounts;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading();
            // The lists are created on the UI thread before doInBackground runs, and
            // doInBackground relies on them being present and empty.
            folderNames=new ArrayList<>();
            folderCovers=new ArrayList<>();
            folderCounts=new ArrayList<>();
        }

        @Override
        protected List<GalleryItem> doInBackground(Void... params) {
            List<GalleryItem> items =  new ArrayList<>();
            List<String> imagePathList = new ArrayList<>();
            List<String> alSetFolder=new ArrayList<>();
            // Used only by the per-folder count queries below, where the order has no effect on
            // getCount.
            String sortOrder = "date_added DESC,_display_name DESC";
            Uri images = null;
            String[] projection = new String[0];
            Cursor cursor = null;
            int column_index_data = 0,  column_index_folder_name = 0;
            int totalCount = 0; // 전체 미디어 개수
            boolean dataValid=false;

            try {
                // Each row adds its path as a GalleryItem, its folder name to alSetFolder and its
                // path to imagePathList, so index i in all three lists describes the same row.
                if(mediaType.equals("image")){
                    images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    projection = new String[]{ MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME };
                    cursor = getApplicationContext().getContentResolver().query(images,
                            projection, // Which columns to return
                            null,       // Return all rows
                            null,
                            MediaStore.Images.Media.DATE_ADDED + " DESC,"+MediaStore.Images.Media.DISPLAY_NAME+" DESC");
                    if (cursor!=null) {
                        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                        // The full row count, taken before any grouping; it becomes the count of
                        // the all-items entry.
                        totalCount = cursor.getCount();
                        dataValid = cursor.moveToFirst();
                    }
                    if (dataValid) {
                        do {
                            String path_data = cursor.getString(column_index_data);
                            String path_folder_name = cursor.getString(column_index_folder_name);
                            items.add(new GalleryItem(path_data));
                            alSetFolder.add(path_folder_name);
                            imagePathList.add(path_data);
                        } while (cursor.moveToNext());
                    }
                } else{ // 비디오
                    // Same scan as the image branch, run on the video table.
                    images = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    projection = new String[]{ MediaStore.Video.Media.DATA, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME };
                    cursor = getApplicationContext().getContentResolver().query(images,
                            projection, // Which columns to return
                            null,       // Return all rows
                            null,
                            MediaStore.Video.Media.DATE_ADDED + " DESC,"+MediaStore.Video.Media.DISPLAY_NAME+" DESC");

                    if (cursor!=null) {
                        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                        column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                        totalCount = cursor.getCount();
                        dataValid = cursor.moveToFirst();
                    }
                    if (dataValid) {
                        do {
                            String path_data = cursor.getString(column_index_data);
                            String path_folder_name = cursor.getString(column_index_folder_name);
                            items.add(new GalleryItem(path_data));
                            alSetFolder.add(path_folder_name);
                            imagePathList.add(path_data);
                        } while (cursor.moveToNext());
                    }
                }
                cursor.close();
            } catch (Exception e) {
                SLog.e(e.toString());
                hideLoading();
            }

            try {

                // True on each fresh scan, since onPreExecute leaves folderNames empty.
                if(folderNames!=null&&folderNames.size()==0) {

                    for (int i = 0; i < alSetFolder.size(); i++) {
                        // The first row seen for a folder wins. Rows come newest first, so each
                        // folder's cover is the path of its newest item; rows with a null folder
                        // name get no entry.
                        if (alSetFolder.get(i) != null && !folderNames.contains(alSetFolder.get(i))) {
                            folderNames.add(alSetFolder.get(i));
                            folderCovers.add(imagePathList.get(i));
                        }
                    }

                    if(folderNames!=null&&folderNames.size()>0){
                        for(int j=0;j<folderNames.size();j++){
                            String path = folderNames.get(j);
                            // One extra query per folder counts its rows. Single quotes in the
                            // name are doubled so it stays one SQL literal, for example Kid's
                            // becomes 'Kid''s'.
                            cursor = getApplicationContext().getContentResolver().query(images,
                                    projection, // Which columns to return
                                    projection[1] +"='"+path.replace("'","''")+"'", // Which rows to return
                                    null,       // Selection arguments (none)
                                    sortOrder); // Ordering
                            if(cursor!=null) {
                                folderCounts.add(cursor.getCount());
                                SLog.d("@@@@:::"+folderNames.get(j)+"/"+cursor.getCount());
                            }else{
                                // A null cursor still adds a 0 so folderCounts stays aligned with
                                // folderNames.
                                folderCounts.add(0);
                            }
                            cursor.close();
                        }
                        // The all-items entry goes in at index 0 of all three lists so they stay
                        // aligned; its cover is the newest item overall, or an empty string when
                        // it has no path.
                        folderNames.add(0, "전체보기");
                        currentFolder="전체보기";
                        if(items.size()>0 && items.get(0).getGalleryImage()!=null) {
                            folderCovers.add(0, items.get(0).getGalleryImage());
                        }else{
                            folderCovers.add(0,"");
                        }
                        folderCounts.add(0,totalCount);
                    }

                    // Joins the three parallel lists into FolderItems. If one list is shorter, the
                    // tmp value from the previous index is reused instead of failing.
                    if(folderNames!=null&&folderCovers!=null&&folderCounts!=null){
                        String tmpName="";
                        String tmpCover ="";
                        int tmpCount = 0;
                        try{
                            for (int i = 0; i < folderNames.size(); i++) {
                                try{
                                    if(folderNames.size()>i) {
                                        tmpName = folderNames.get(i);
                                    }
                                }catch(Exception e){
                                    SLog.e(e.toString());
                                    hideLoading();
                                }
                                try{
                                    if(folderCovers.size()>i) {
                                        tmpCover = folderCovers.get(i);
                                    }
                                }catch(Exception e){
                                    SLog.e(e.toString());
                                    hideLoading();
                                }
                                try{
                                    if(folderCounts.size()>i) {
                                        tmpCount = folderCounts.get(i);
                                    }
                                }catch(Exception e){
                                    SLog.e(e.toString());
                                    hideLoading();
                                }
                                folderItems.add(new FolderItem(tmpCover, tmpName, tmpCount));
                            }
                        }catch(Exception e){
                            SLog.e(e.toString());
                            hideLoading();
                        }
                    }
                }
            } catch (Exception e) {
                SLog.e(e.toString());
                hideLoading();
            }

            // Items are returned even when a step above failed, possibly as an empty list, so
            // setupGallery still runs.
            return items;
        }

        @Override
        protected void onPostExecute(List<GalleryItem> items){
            // The grid is built before the loading dialog closes.
            setupGallery(items);
            hideLoading();
            super.onPostExecute(items);
        }
    }

    /**
     * Loads one folder's items, and an empty name means no filter. The result is shown from
     * onPostExecute.
     */
    private class FolderImageLoader extends AsyncTask<Void, Void, List<GalleryItem>> {
        private String folderName;

        public FolderImageLoader(String folderName) {
            this.folderName = folderName;
        }

        @Override
        protected void onPreExecute() {
            showLoading();
            super.onPreExecute();
        }

        @Override
        protected List<GalleryItem> doInBackground(Void... params) {
            List<GalleryItem> items =  new ArrayList<>();
            Uri images;
            Cursor cursor = null;
            int column_index_data = 0;

            try {
                // Same query as FolderLoadTask with the same quote doubling, but only the data
                // column is read.
                if(mediaType.equals("image")){
                    images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    String[] projection = { MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME };
                    if(!"".equals(folderName)) {
                        cursor = getApplicationContext().getContentResolver().query(images,
                                projection, // Which columns to return
                                projection[1] +"='"+folderName.replace("'","''")+"'",       // Which rows to return
                                null,
                                            MediaStore.Images.Media.DATE_ADDED + " DESC,"+MediaStore.Images.Media.DISPLAY_NAME+" DESC");
                    }else{
                        cursor = getApplicationContext().getContentResolver().query(images,
                                projection, // Which columns to return
                                null,       // Return all rows
                                null,
                                            MediaStore.Images.Media.DATE_ADDED + " DESC,"+MediaStore.Images.Media.DISPLAY_NAME+" DESC");
                    }
                    if (cursor!=null){
                        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    }
                    if (cursor!=null && cursor.moveToFirst()) {
                        do {
                            String dataI = cursor.getString(column_index_data);
                            items.add(new GalleryItem(dataI));
                        } while (cursor.moveToNext());
                    }
                } else { // 동영상
                    images = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    String[] projection = { MediaStore.Video.Media.DATA, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME };
                    if(!"".equals(folderName)) {
                        cursor = getApplicationContext().getContentResolver().query(images,
                                projection, // Which columns to return
                                projection[1] +"='"+folderName.replace("'","''")+"'", // Which rows to return
                                null,       // Selection arguments (none)
                                MediaStore.Video.Media.DATE_ADDED + " DESC,"+MediaStore.Video.Media.DISPLAY_NAME+" DESC");
                    }else{
                        cursor = getApplicationContext().getContentResolver().query(images,
                                projection, // Which columns to return
                                null,       // Return all rows
                                null,
                                MediaStore.Video.Media.DATE_ADDED + " DESC,"+MediaStore.Video.Media.DISPLAY_NAME+" DESC");
                    }
                    if (cursor!=null){
                        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    }
                    if (cursor!=null && cursor.moveToFirst()) {
                        do {
                            String dataI = cursor.getString(column_index_data);
                            items.add(new GalleryItem(dataI));
                        } while (cursor.moveToNext());
                    }
                }
                cursor.close();
            } catch (Exception e) {
                SLog.e(e.toString());
                hideLoading();
            }

            return items;
        }

        @Override
        protected void onPostExecute(List<GalleryItem> items) {
            hideLoading();
            // The new list replaces the grid items, then showFolderItems restores the marks and
            // pushes the list to the adapter.
            mediaItems = items;
            showFolderItems();
            super.onPostExecute(items);
        }
    }
    /**
     * Sets the title to the chosen name, the all-items name included, then loads that folder's
     * items in the background.
     */
    private void selectFolder(int position, final String fName) {
        try{
            binding.galleryTvTitle.setText(fName);
        }catch (Exception e){
            SLog.e(e.toString());
            return;
        }
        // Position 0 is the all-items entry; it is loaded with an empty name so no folder filter
        // applies.
        if (position == 0) {
            try {
                // The query runs off the UI thread, and onPostExecute shows the result. If the
                // start throws, mediaItems keeps the previous list.
                new FolderImageLoader("").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e) {
                SLog.e(e.toString());
                hideLoading();
            }
        } else {
            try {
                new FolderImageLoader(fName).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e) {
                SLog.e(e.toString());
                hideLoading();
            }
        }
    }

    /**
     * Shows the loaded folder items and re-marks items already selected.
     */
    private void showFolderItems() {
        try {
            // Each shown item is compared against every selected item, so the cost is items times
            // selections.
            for(int i=0;i<mediaItems.size();i++){
                String pat ="";
                try{
                    pat=mediaItems.get(i).getGalleryImage();
                }catch (Exception e){
                    SLog.e(e.toString());
                }
                for(int j=0;j<SelectedSearchItems.getInstance().getItemCount();j++){
                    String selectedPath ="";
                    try{
                        selectedPath=((GalleryItem) SelectedSearchItems.getInstance().getSelectedList().get(j)).getGalleryImage();
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }
                    // Paths match ignoring case, and null or empty paths never match. A match
                    // copies the selected flag and the stored selected index, so the numbering
                    // carries over between folders.
                    if(pat!=null&&!"".equals(pat)&&selectedPath!=null&&!"".equals(selectedPath)&&pat.equalsIgnoreCase(selectedPath)){
                        mediaItems.get(i).setImageSelected(true);
                        mediaItems.get(i).setSelected_index(((GalleryItem) SelectedSearchItems.getInstance().getSelectedList().get(j)).getSelected_index());
                    }
                }
            }
            // After a folder switch the grid goes back to the top.
            galleryAdapter.updateItems(mediaItems);
            binding.customGalleryRecyclerview.scrollToPosition(0);
        }catch(Exception e){
            SLog.e(e.toString());
        }
    }

    /**
     * Dialog errors are logged instead of thrown, so a failed show or dismiss from any task
     * callback does not stop the load.
     */
    public void showLoading() {
        try {
            loadingDialog.show();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    public void hideLoading() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }


}
