/*
 * Lets the user pick one image from the device's image media store, browsing it by bucket
 * (folder). onCreate starts FolderListLoader, which reads every image newest first in the
 * background, builds the folder list (an all-images entry at position 0, then each distinct bucket
 * with its newest image as thumbnail and its image count) and, back on the main thread, hands the
 * full image list to setupGallery. Tapping the title arrow slides the folder panel in or out, and
 * choosing a different folder runs BucketImageLoader, whose result replaces mediaItems and is
 * marked against SelectedSearchItems. Tapping an image returns its path in the GALLERY_IMG_PATH
 * extra with RESULT_OK, while the back button returns RESULT_CANCELED. The loading dialog is shown
 * in each task's onPreExecute and dismissed once its result is on screen.
 */
package com.alvobex.handset.classes.camera;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.binding2.CustomImgGalleryBinding;
import com.alvobex.handset.classes.review.GridSpacingDecoration;
import com.alvobex.handset.classes.review.media.FolderAdapter;
import com.alvobex.handset.classes.review.media.FolderItem;
import com.alvobex.handset.classes.search.model.GalleryItem;
import com.alvobex.handset.selection.SelectedSearchItems;
import com.alvobex.handset.utils.AnimationUtils;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.util.ArrayList;
import java.util.List;

public class CustomImgGalleryActivity extends BaseDataBindingActivity<CustomImgGalleryBinding>
{

    /**
     * One interpolator instance is shared by the open and close slides, so both animations ease
     * the same way.
     */
    private FastOutSlowInInterpolator slideInterpolator = new FastOutSlowInInterpolator();

    /**
     * Distance the folder panel slides, taken from folderHeightView after its first layout in
     * onCreate; it stays 0 until then, so a slide started earlier would not move the panel.
     */
    private int folderViewHeight;
    /**
     * Folder entries appended by FolderListLoader in background order; position 0 is the
     * all-images entry, and the arrow toggle does nothing while this list is empty.
     */
    private List<FolderItem> folderItems;
    private String mediaType ="image";
    /**
     * Name of the folder whose images are shown; set to the all-images label when folders are
     * built and compared on each folder tap, so tapping the current folder again does not reload.
     */
    private String selectedFolder;
    private FolderAdapter folderAdapter;
    /**
     * Images currently in the grid; replaced wholesale by each loader result and then flagged in
     * place by markSelectedImages.
     */
    private List<GalleryItem> mediaItems;
    private GalleryImageAdapter gridAdapter;
    private LoadingDialog loadingDialog;


    /**
     * Click handler for the title arrow and the back button, chosen by view id; the arrow's
     * selected state doubles as the "panel open" flag.
     */
    public void itemClick(View view){
        switch (view.getId()){
            case R.id.gallery_allow:
                try{
                    // Toggling waits until folders are loaded; any exception from the slide is
                    // only logged.
                    if(folderItems != null && folderItems.size() > 0){
                        if(binding.galleryAllow.isSelected()){
                            closeFolderList();
                        }else{
                            openFolderList();
                        }
                    }
                }catch (Exception e){
                    SLog.e(e.toString());
                }

                break;
            case R.id.gallery_prev_btn:
                // Back leaves with no extras; overridePendingTransition right after finish
                // replaces the default exit with a slide-down.
                setResult(RESULT_CANCELED);
                finish();
                overridePendingTransition(R.anim.translate_none, R.anim.translate_down_center);
                break;
            default:
                break;
        }
    }

    /**
     * Slides the folder panel from folderViewHeight up to 0 over 350 ms; the selected-state check
     * makes a second call while already open do nothing.
     */
    private void openFolderList(){
        try{
            if(! binding.galleryAllow.isSelected()){
                binding.galleryAllow.setSelected(true);
                AnimationUtils.translationY(binding.folderView, folderViewHeight, 0, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Rows are rebound at animation start because closeFolderList clears the
                        // adapter when its slide ends, so each opening refills folderItems and
                        // scrolls back to the first entry.
                        binding.folderDim.setVisibility(View.VISIBLE);
                        binding.folderView.setVisibility(View.VISIBLE);
                        binding.folderList.scrollToPosition(0);
                        if(folderAdapter != null) folderAdapter.updateItems(folderItems);

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {}

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                }, 350, slideInterpolator, false);
            }
        }catch (Exception e){
            SLog.e(e.toString());
        }
    }


    /**
     * Exceptions from showing the dialog are logged and swallowed, so a failed show never stops a
     * loader from starting.
     */
    private void showLoading2(){
        try{
            loadingDialog.show();
        }catch (Exception e){
            SLog.e(e.toString());
        }
    }

    /**
     * Sets the title to the tapped folder name, then loads that folder's images off the main
     * thread; if setting the title throws, nothing is loaded.
     */
    private void loadImagesForFolder(int folderPosition,String bucketName){
        try {
            binding.galleryTvTitle.setText(bucketName);
        } catch (Exception e) {
            SLog.e(e.toString());
            return;
        }
        //folderPosition이 "전체보기"일 경우
        if (folderPosition == 0) {
            try {
                // The query runs in the background. mediaItems is assigned in the task's
                // onPostExecute.
                new BucketImageLoader("").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e) {
                SLog.e(e.toString());
                hideLoading2();
            }
        } else {
            try {
                // Any other position filters the query by the tapped bucket name; a failure to
                // start the task dismisses the dialog.
                new BucketImageLoader(bucketName).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e) {
                SLog.e(e.toString());
                hideLoading2();
            }
        }

    }

    /**
     * Flags grid items already in SelectedSearchItems: each item's path is compared
     * case-insensitively with every selected path, and on a match the item is marked selected and
     * takes that entry's selected_index. With 100 images and 2 selected entries this makes 200
     * comparisons. Null or empty paths never match. The flagged list is then pushed to
     * gridAdapter, so gridAdapter from setupGallery must exist.
     */
    private void markSelectedImages() {
        // 이미 선택된 이미지에 선택 표시
        try {
            for (int i = 0; i < mediaItems.size(); i++) {
                // Starts empty so that a failed lookup leaves this item unmatched instead of
                // aborting the whole pass.
                String galleryImage1 ="";
                try {
                    galleryImage1 = mediaItems.get(i).getGalleryImage();
                }catch (Exception e) {
                    SLog.e(e.toString());
                }
                for (int j = 0; j < SelectedSearchItems.getInstance().getItemCount(); j++) {
                    String galleryImage2 = "";
                    try{
                        galleryImage2 = SelectedSearchItems.getInstance().getSelectedList().get(j).getGalleryImage();
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }
                    if (galleryImage1 != null && !("").equals(galleryImage1) && galleryImage2 != null && !("").equals(galleryImage2) && galleryImage1.equalsIgnoreCase(galleryImage2)) {
                        mediaItems.get(i).setImageSelected(true);
                        mediaItems.get(i).setSelected_index(SelectedSearchItems.getInstance().getSelectedList().get(j).getSelected_index());
                    }
                }
            }
            // Pushes the flags into the grid and jumps to the top, since the list may be a
            // different folder from the one just shown.
            gridAdapter.updateItems(mediaItems);
            binding.customGalleryRecyclerview.scrollToPosition(0);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Slides the panel from 0 down to folderViewHeight; rows are cleared and the panel and dim
     * layer hidden only when the slide ends, so rows stay visible while it moves.
     */
    private void closeFolderList(){
        try{
            if(binding.galleryAllow.isSelected()){
                binding.galleryAllow.setSelected(false);
                AnimationUtils.translationY(binding.folderView, 0, folderViewHeight, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if(folderAdapter != null) folderAdapter.clearItems();
                        binding.folderView.setVisibility(View.GONE);
                        binding.folderDim.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                }, 350, slideInterpolator, false);
            }
        }catch (Exception e){
            SLog.e(e.toString());
        }
    }

    /**
     * Exceptions from dismissing are logged and swallowed, so error paths can call this freely.
     */
    private void hideLoading2(){
        try{
            loadingDialog.dismiss();
        }catch (Exception e){
            SLog.e(e.toString());
        }
    }

    /**
     * Builds both lists once, from FolderListLoader's result: a three-column image grid holding
     * every image, and an initially empty folder list that openFolderList fills each time it
     * opens.
     */
    private void setupGallery(List<GalleryItem> mGalleryList){
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.customGalleryRecyclerview.setLayoutManager(manager);
        gridAdapter = new GalleryImageAdapter(context, 1);
        mediaItems = mGalleryList;
        gridAdapter.addItems(mGalleryList);
        // RecyclerView rejects a change to stable ids once the adapter has observers, so this must
        // come before setAdapter.
        gridAdapter.setHasStableIds(true);
        gridAdapter.setOnItemClickListener(new GalleryImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String imagePath) {
                // Reuses the launching intent for the result, so the caller gets back its own
                // extras plus GALLERY_IMG_PATH.
                Intent intent = getIntent();
                intent.putExtra("GALLERY_IMG_PATH",imagePath);
                setResult(RESULT_OK,intent);
                finish();
                overridePendingTransition(R.anim.translate_none, R.anim.translate_down_center);
            }
        });
        // Spacing between cells comes from dimension and integer resources.
        binding.customGalleryRecyclerview.addItemDecoration(new GridSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.gallery_image_spacing), getResources().getInteger(R.integer.gallery_span_count)));
        binding.customGalleryRecyclerview.setAdapter(gridAdapter);
        // With zero change duration, rebinding a cell whose selection flag changed swaps it
        // instantly instead of cross-fading.
        binding.customGalleryRecyclerview.getItemAnimator().setChangeDuration(0);
        binding.customGalleryRecyclerview.setHasFixedSize(true);

        folderAdapter = new FolderAdapter(context);
        binding.folderList.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        binding.folderList.setAdapter(folderAdapter);
        // Folder tap: the panel closes first, then the tapped name is read and images reload only
        // when it differs from selectedFolder; a lookup failure leaves the name empty.
        folderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                closeFolderList();
                String bucketName = "";

                try{
                    if(folderAdapter != null){
                        bucketName = folderAdapter.getItem(position).getFolderName();
                    }
                }catch (Exception e){
                    SLog.e(e.toString());
                }

                try{
                    // When the tapped name matches the folder on screen, the tap only logs and the
                    // grid is kept.
                    if(!selectedFolder.equals(bucketName)){
                        selectedFolder = bucketName;
                        loadImagesForFolder(position, bucketName);

                    }else{
                        SLog.d("같은 폴더");
                    }
                }catch (Exception e){
                    SLog.e(e.toString());
                }
            }
        });
    }


    /**
     * Scans all images once, newest first, and derives the folder list from that scan; the
     * per-folder lists below are index-aligned, so entry i of each describes the same folder.
     */
    private class FolderListLoader extends AsyncTask<Void, Void, List<GalleryItem>>{

        private List<String> bucketNames;
        private List<String> bucketThumbnails;
        private List<Integer> bucketCounts;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading2();
            // The lists are created on the main thread before doInBackground runs, so the
            // background pass always starts with empty lists.
            bucketNames = new ArrayList<>();
            bucketThumbnails = new ArrayList<>();
            bucketCounts = new ArrayList<>();
        }

        @Override
        protected List<GalleryItem> doInBackground(Void... voids) {
            List<GalleryItem> galleryList = new ArrayList<>();
            // duplPaths holds each row's bucket name and buckets holds each row's image path, both
            // index-aligned with galleryList.
            List<String> duplPaths = new ArrayList<>();
            List<String> buckets = new ArrayList<>();

            int totalCount = 0;
            Uri media = null;
            String[] projection = new String[0];
            String bucketname;
            int thumbnailIndex;
            int bucketnameIndex;
            String sortOder = null;
            Cursor cursor = null;

            try{
                if (mediaType.equals("image")) {
                    media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
                    // Newest images first; images added at the same time are ordered by display
                    // name, descending.
                    sortOder = MediaStore.Images.Media.DATE_ADDED + " DESC," + MediaStore.Images.Media.DISPLAY_NAME + " DESC";
                }else {
                    projection = new String[]{};
                    media = null;
                }

                cursor = getApplicationContext().getContentResolver().query(media, projection, null, null, sortOder);
                if(cursor != null){
                    // Column indexes follow the projection order: index 0 is the file path, index
                    // 1 is the bucket display name.
                    thumbnailIndex = cursor.getColumnIndexOrThrow(projection[0]);
                    bucketnameIndex = cursor.getColumnIndexOrThrow(projection[1]);
                    totalCount = cursor.getCount();
                }else{
                    thumbnailIndex = 0;
                    bucketnameIndex = 0;
                }

                if(cursor != null && cursor.moveToFirst()){
                    do{
                        String imagePath = cursor.getString(thumbnailIndex);
                        bucketname = cursor.getString(bucketnameIndex);
                        galleryList.add(new GalleryItem(imagePath));
                        duplPaths.add(bucketname);
                        buckets.add(imagePath);
                    }while (cursor.moveToNext());
                }

                cursor.close();
            }catch (Exception e){
                SLog.e(e.toString());
                hideLoading2();
            }

            try{

                if(bucketNames != null && bucketNames.size() == 0){
                    // Keeps bucket names in first-seen order with that row's path as thumbnail;
                    // since rows are newest first, each thumbnail is its folder's newest image.
                    // Example: rows with buckets Camera, Screenshots, Camera, null give folders
                    // Camera and Screenshots with the paths of rows 0 and 1; the null row still
                    // appears in the all-images grid.
                    for(int i=0 ; i<duplPaths.size() ; i++){
                        if (duplPaths.get(i) != null && ! bucketNames.contains(duplPaths.get(i))) {
                            bucketNames.add(duplPaths.get(i));
                            bucketThumbnails.add(buckets.get(i));
                        }
                    }

                    if(bucketNames != null && bucketNames.size() > 0){
                        for(int i=0 ; i<bucketNames.size() ; i++) {
                            // One count query per folder, filtering on the bucket column; single
                            // quotes are doubled for the SQL string literal, so a bucket named
                            // Tom's becomes 'Tom''s'.
                            Cursor countCursor = getApplicationContext().getContentResolver().query(media, projection, projection[1] + "='" + bucketNames.get(i).replace("'","''") + "'", null, sortOder);

                            if(countCursor != null){
                                bucketCounts.add(countCursor.getCount());
                                SLog.d("@@@@:::"+bucketNames.get(i)+"/"+countCursor.getCount());
                            }else{
                                bucketCounts.add(0);
                            }
                            countCursor.close();
                        }

                        // The all-images entry goes to index 0 of all three lists, keeping them
                        // aligned; its thumbnail is the newest image overall and its count is the
                        // full row count. Position 0 is what loadImagesForFolder treats as "no
                        // filter".
                        bucketNames.add(0,"전체보기");
                        selectedFolder = "전체보기";
                        if(galleryList.size() > 0 && galleryList.get(0).getGalleryImage() != null){
                            bucketThumbnails.add(0,galleryList.get(0).getGalleryImage());
                        }else{
                            bucketThumbnails.add(0,"");
                        }
                        bucketCounts.add(0,totalCount);
                    }

                    // Turns the aligned lists into FolderItem rows; the three values live outside
                    // the loop, so if one list were shorter, the previous folder's value would be
                    // reused for the missing index.
                    if(bucketNames != null && bucketThumbnails != null && bucketCounts != null){
                        String folderName = "";
                        String folderImage = "";
                        int folderCount = 0;
                        for(int i=0 ; i<bucketNames.size() ; i++){
                            try{
                                if(bucketNames.size() > i){
                                    folderName = bucketNames.get(i);
                                }
                            }catch (Exception e){
                                SLog.e(e.toString());
                                hideLoading2();
                            }

                            try{
                                if(bucketThumbnails.size() > i){
                                    folderImage = bucketThumbnails.get(i);
                                }
                            }catch (Exception e){
                                SLog.e(e.toString());
                                hideLoading2();
                            }

                            try{
                                if(bucketCounts.size() > i){
                                    folderCount = bucketCounts.get(i);
                                }
                            }catch (Exception e){
                                SLog.e(e.toString());
                                hideLoading2();
                            }
                            folderItems.add(new FolderItem(folderImage,folderName,folderCount));
                        }
                    }
                }
            }catch (Exception e){
                SLog.e(e.toString());
                hideLoading2();
            }

            // The full image list is returned even if folder building failed, so the grid still
            // fills.
            return galleryList;
        }

        @Override
        protected void onPostExecute(List<GalleryItem> mediaItems) {
            setupGallery(mediaItems);
            hideLoading2();
            super.onPostExecute(mediaItems);
        }
    }

    /**
     * Loads the image paths of one bucket, or of every bucket when the name is empty, in the same
     * newest-first order as the folder scan.
     */
    private class BucketImageLoader extends AsyncTask<Void, Void, List<GalleryItem>>{

        private String bucketName = "";

        public BucketImageLoader(String bucket){
            bucketName = bucket;
        }

        @Override
        protected void onPreExecute() {
            showLoading2();
            super.onPreExecute();
        }

        @Override
        protected List<GalleryItem> doInBackground(Void... voids) {
            List<GalleryItem> tmpItems = new ArrayList<>();
            Cursor cursor;
            Uri media;
            String[] projection;
            int dataIndex;

            try{
                if (mediaType.equals("image")) {
                    media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
                }else {
                    media = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    projection = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME};
                }

                // An empty name means position 0 was tapped, so the query has no selection and
                // returns every image.
                if(! ("").equals(bucketName)){
                    cursor = getApplicationContext().getContentResolver().query(media, projection, projection[1] + "='" + bucketName.replace("'","''") + "'", null,
                            MediaStore.Images.Media.DATE_ADDED + " DESC," + MediaStore.Images.Media.DISPLAY_NAME + " DESC");
                }else{
                    cursor = getApplicationContext().getContentResolver().query(media, projection,  null, null,
                            MediaStore.Images.Media.DATE_ADDED + " DESC," + MediaStore.Images.Media.DISPLAY_NAME + " DESC");
                }

                if(cursor != null){
                    // Only the path column is read; the bucket name is in the projection just for
                    // the selection.
                    dataIndex = cursor.getColumnIndexOrThrow(projection[0]);
                }else{
                    dataIndex = 0;
                }

                if(cursor != null && cursor.moveToFirst()){
                    do{
                        String imagePath = cursor.getString(dataIndex);
                        tmpItems.add(new GalleryItem(imagePath));
                    }while (cursor.moveToNext());
                }

                cursor.close();
            }catch (Exception e){
                SLog.e(e.toString());
                hideLoading2();
            }

            return tmpItems;
        }

        @Override
        protected void onPostExecute(List<GalleryItem> mediaItems) {
            // Shows the result in the grid, marking images that are already selected.
            CustomImgGalleryActivity.this.mediaItems = mediaItems;
            // Marking runs before the dialog is dismissed, so the grid appears with selections
            // already shown.
            markSelectedImages();
            hideLoading2();
            super.onPostExecute(mediaItems);

        }


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_img_gallery;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);

        loadingDialog = new LoadingDialog(context);

        folderItems = new ArrayList<>();

        folderViewHeight = 0;

        // Heights are 0 before the first layout pass, so the panel's slide distance is read in a
        // posted runnable that runs after layout.
        binding.folderHeightView.post(new Runnable() {
            @Override
            public void run() {

                try{
                    folderViewHeight = binding.folderHeightView.getHeight();
                }catch (Exception e){
                    SLog.e(e.toString());
                }

            }
        });

        // Prepares the shared selection before any loader runs, since markSelectedImages reads it
        // after each folder load.
        SelectedSearchItems.getInstance().initSingleton();
        binding.galleryTvTitle.setText("사진 선택");

        // The thread-pool executor runs the scan in parallel instead of queuing it behind other
        // AsyncTasks on the default serial executor.
        new FolderListLoader().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }



    @Override
    public void refreshView() {

    }
}
