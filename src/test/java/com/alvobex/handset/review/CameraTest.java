/*
 * Exercises the camera, single-image gallery and photo edit screens under Robolectric, with the
 * camera's shutter replaced by a shadow that hands back a generated JPEG. setUp registers two
 * cameras and a media store of two photos, and openCamera starts the camera screen with the extras
 * the edit screen later reads. Each flow either shoots or picks from the gallery, then takes the
 * intent the camera screen started once it finished. openEditor checks that intent and its cached
 * shot, and useEditedPhoto confirms the step card and the result aimed at the certification
 * screen.
 */
package com.alvobex.handset.review;

import com.alvobex.handset.AppTestSupport;
import static com.alvobex.handset.AppTestSupport.binding;
import static com.alvobex.handset.AppTestSupport.pass;
import static com.alvobex.handset.AppTestSupport.photo;
import static com.alvobex.handset.AppTestSupport.waitFor;
import static com.alvobex.handset.review.ReviewTestSupport.addToMediaStore;
import static com.alvobex.handset.review.ReviewTestSupport.clearMediaStore;
import static com.alvobex.handset.review.ReviewTestSupport.deliverResult;
import static com.alvobex.handset.review.ReviewTestSupport.freshApp;
import static com.alvobex.handset.review.ReviewTestSupport.nextForResult;
import static com.alvobex.handset.review.ReviewTestSupport.open;
import static com.alvobex.handset.review.ReviewTestSupport.tapInRow;
import static com.alvobex.handset.review.ReviewTestSupport.tapOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.binding2.CameraEditBinding;
import com.alvobex.handset.binding2.CameraLayoutBinding;
import com.alvobex.handset.binding2.CustomImgGalleryBinding;
import com.alvobex.handset.classes.camera.CameraActivity;
import com.alvobex.handset.classes.camera.CameraEditActivity;
import com.alvobex.handset.classes.camera.CustomImgGalleryActivity;
import com.alvobex.handset.classes.feed.CertificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * The mission photo (jobs 6.7 to 6.9): the camera screen shoots after its timer, or takes a photo
 * from the single-image gallery, and the edit screen lays the step card over it and hands the
 * finished picture on for the certification post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraTest.SensorCamera.class)
public class CameraTest {

    /** The camera device: Robolectric's camera whose shutter delivers a real JPEG frame. */
    @Implements(Camera.class)
    public static class SensorCamera extends ShadowCamera {
        /**
         * The Camera this shadow stands for, handed to the JPEG callback so the app receives its
         * own camera object.
         */
        @RealObject
        private Camera real;

        /**
         * Runs on the calling thread: onShutter first, then the JPEG callback; the raw callback is
         * never called.
         */
        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            if (shutter != null) {
                shutter.onShutter();
            }
            // A one-colour 120x160 bitmap compressed at quality 90 is small but decodable, so the
            // shot the app writes has a non-zero length, as openEditor asserts.
            Bitmap frame = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb(200, 150, 120));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // Either callback may be null; each is called only when given.
            if (jpeg != null) {
                jpeg.onPictureTaken(out.toByteArray(), real);
            }
        }
    }

    /**
     * Camera info is cleared before it is added, so ids 0 and 1 never repeat across tests.
     */
    @Before
    public void setUp() throws Exception {
        freshApp();
        clearMediaStore();
        ShadowCamera.clearCameraInfo();
        // Two cameras, id 0 facing back with orientation 90 and id 1 facing front with orientation
        // 270.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
        // Both photos go in the "Camera" folder; the gallery test expects grid position 1 to hold
        // IMG_0901.jpg.
        addToMediaStore("Camera", photo("IMG_0901.jpg", Color.YELLOW), photo("IMG_0902.jpg", Color.BLUE));
    }

    private CameraActivity openCamera() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class);
        // step 8421 is asserted again on the intent the camera starts, and myTotalCount "12" is
        // the text the step card must show.
        intent.putExtra("step", 8421);
        intent.putExtra("distance", 5.6);
        intent.putExtra("myTotalCount", "12");
        intent.putExtra("myTotalOpenYn", "Y");
        intent.putExtra("ENTRY_TYPE", 1);
        return Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    }

    /** Opens the edit screen the camera started and waits for the photo to be shown in it. */
    private CameraEditActivity openEditor(Intent started) throws Exception {
        assertNotNull("camera started nothing", started);
        assertEquals(CameraEditActivity.class.getName(), started.getComponent().getClassName());
        // The previewImage extra is a file name relative to the app's cache directory, not a full
        // path.
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), started.getStringExtra("previewImage"));
        assertTrue(shot.length() > 0);
        assertEquals(8421, started.getIntExtra("step", 0));
        CameraEditActivity edit = Robolectric.buildActivity(CameraEditActivity.class, started).setup().get();
        CameraEditBinding eb = binding(edit);
        // The photo is set on the view some time after setup, so the check polls rather than
        // asserting at once.
        waitFor("photo shown", () -> eb.cameraCaptureImage.getDrawable() != null);
        return edit;
    }

    private void useEditedPhoto(CameraEditActivity edit) throws Exception {
        CameraEditBinding eb = binding(edit);
        // Lets the view pager lay out its step card before descriptionTv is searched for inside
        // it.
        pass(200);
        TextView count = eb.cameraEditViewpager.findViewById(R.id.descriptionTv);
        assertNotNull("step card shown", count);
        assertEquals("12", count.getText().toString());
        // Tapping btn_select must finish the edit screen with RESULT_OK and an intent for
        // CertificationActivity whose feedImg names a written cache file.
        AppTestSupport.tap(edit.findViewById(R.id.btn_select));
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Intent result = shadowOf(edit).getResultIntent();
        assertEquals(CertificationActivity.class.getName(), result.getComponent().getClassName());
        File feed = new File(RuntimeEnvironment.getApplication().getCacheDir(), result.getStringExtra("feedImg"));
        assertTrue("edited photo written", feed.length() > 0);
    }

    @Test
    public void timerShotGoesToTheEditorAndComesBackWithTheStepCard() throws Exception {
        CameraActivity camera = openCamera();
        CameraLayoutBinding cb = binding(camera);
        // Exactly one child in the preview shows the camera's view was attached.
        assertEquals(1, cb.cameraPreview.getChildCount());

        // Timer: off -> 2 s, then the shutter.
        tapOnScreen(camera.findViewById(R.id.camera_timer_opt_btn_img));
        // With the timer on, the shot is delayed, so the screen is still open right after the tap;
        // 2500 ms passes the 2 s timer.
        tapOnScreen(cb.cameraShotBtn);
        assertFalse(camera.isFinishing());
        pass(2500);
        waitFor("shot taken", camera::isFinishing);

        // getNextStartedActivity returns the editor intent the camera started before finishing.
        useEditedPhoto(openEditor(shadowOf(camera).getNextStartedActivity()));
    }

    @Test
    public void cameraOpensOnADeviceWithoutPhotos() throws Exception {
        // The setUp photos are removed and an empty "Camera" folder is left, so the preview must
        // still come up with no photos.
        clearMediaStore();
        addToMediaStore("Camera");
        CameraLayoutBinding cb = binding(openCamera());
        assertEquals(1, cb.cameraPreview.getChildCount());
    }

    @Test
    public void editorKeepsTheStepCardWhenThePhoneTurns() throws Exception {
        CameraActivity camera = openCamera();
        CameraLayoutBinding cb = binding(camera);
        // No timer tap here, so the shot is not delayed and waitFor alone covers it.
        tapOnScreen(cb.cameraShotBtn);
        waitFor("shot taken", camera::isFinishing);
        Intent started = shadowOf(camera).getNextStartedActivity();
        // The controller is kept, not just the activity, so recreate can rebuild the edit screen
        // as a configuration change would.
        ActivityController<CameraEditActivity> edit = Robolectric.buildActivity(CameraEditActivity.class, started).setup();
        pass(200);
        // Destroys and rebuilds the screen; the card must still read "12" afterwards.
        edit.recreate();
        pass(200);
        CameraEditBinding eb = binding(edit.get());
        TextView count = eb.cameraEditViewpager.findViewById(R.id.descriptionTv);
        assertEquals("12", count.getText().toString());
    }

    @Test
    public void galleryListsItsFoldersBesideAPhotoInNoFolder() throws Exception {
        // A photo with no folder, added beside the "Camera" folder from setUp; the folder list
        // must then hold two entries.
        addToMediaStore(null, photo("IMG_0903.jpg", Color.RED));
        CameraActivity camera = openCamera();
        CameraLayoutBinding cb = binding(camera);
        tapOnScreen(cb.cameraGalleryBtn);
        CustomImgGalleryActivity gallery = open(CustomImgGalleryActivity.class, nextForResult(camera, CustomImgGalleryActivity.class));
        CustomImgGalleryBinding gb = binding(gallery);
        waitFor("gallery listed", () -> gb.customGalleryRecyclerview.getAdapter() != null);
        // gallery_allow must be tapped before the folder list fills.
        tapOnScreen(gallery.findViewById(R.id.gallery_allow));
        waitFor("folders listed", () -> gb.folderList.getAdapter().getItemCount() == 2);
    }

    @Test
    public void photoPickedFromTheGalleryGoesToTheEditor() throws Exception {
        CameraActivity camera = openCamera();
        CameraLayoutBinding cb = binding(camera);
        tapOnScreen(cb.cameraGalleryBtn);
        // The request is kept so the gallery's result can later be delivered to the camera screen
        // under the same request code.
        ShadowActivity.IntentForResult req = nextForResult(camera, CustomImgGalleryActivity.class);
        CustomImgGalleryActivity gallery = open(CustomImgGalleryActivity.class, req);
        CustomImgGalleryBinding gb = binding(gallery);
        RecyclerView grid = gb.customGalleryRecyclerview;
        // The tap needs row 1 bound, not just the adapter set.
        waitFor("gallery listed", () -> grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(1) != null);
        tapInRow(grid, 1, R.id.imageView);
        assertTrue(gallery.isFinishing());
        assertTrue(shadowOf(gallery).getResultIntent().getStringExtra("GALLERY_IMG_PATH").endsWith("IMG_0901.jpg"));
        // Hands the gallery's result back to the camera screen, which then starts the editor with
        // the picked photo.
        deliverResult(camera, req, gallery);

        useEditedPhoto(openEditor(shadowOf(camera).getNextStartedActivity()));
    }
}
