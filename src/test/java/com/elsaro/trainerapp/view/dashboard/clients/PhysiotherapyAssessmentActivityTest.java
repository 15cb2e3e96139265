/*
 * Robolectric tests of the physiotherapy assessment opened from client 103's profile, covering
 * validation, photo picking and submission to the TestServer. pick drives one photo slot through
 * the chooser and crop screens by hand, feeding each screen's result back into the assessment.
 * jpeg checks what ends up in that slot's Base64 field. setUp registers MediaStoreStandIn as the
 * device's media store; it counts inserts, so a test can check the photos never pass through it.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.ClientsSteps;

@RunWith(BackendTestRunner.class)
public class PhysiotherapyAssessmentActivityTest {

    /** A 3x2 PNG, as the device's picker hands back a picture. */
    static final byte[] PICTURE = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR4nGP4z8AAQQxwFgBB0gX7h/C5SAAAAABJRU5ErkJggg==", Base64.DEFAULT);

    @Before
    public void setUp() {
        TestServer.get().reset();
        ClientsSteps.signIn();
        // Registering under MediaStore.AUTHORITY sends every media-store call the screen makes
        // during these tests to MediaStoreStandIn.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // inserts is static, so it outlives each test's provider instance and has to be zeroed
        // here.
        MediaStoreStandIn.inserts = 0;
    }

    /** The assessment as the client profile's link opens it, loaded, with the complaint filled in. */
    private PhysiotherapyAssessmentActivity open() {
        // Going through the profile's link gives the assessment the same intent the profile itself
        // starts.
        NewClientProfileActivity profile = NewClientProfileActivityTest.open("103");
        profile.physioFormLayout.performClick();
        PhysiotherapyAssessmentActivity activity = Robolectric.buildActivity(PhysiotherapyAssessmentActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        // The fields below are set only after formDetails has loaded, so each test starts from the
        // loaded form plus these three answers.
        BackendTestRunner.idleUntil(() -> activity.formDetails != null);
        // Complaint, duration and onset are filled for every test; the pain grade and the photos
        // are left to each test.
        activity.complainEdit.setText("Lower back pain");
        activity.fewDaysRadio.setChecked(true);
        activity.suddenlyRadio.setChecked(true);
        return activity;
    }

    /** Taps an empty photo slot, picks the picture in the chooser it opens and lets the crop screen return it. */
    private static void pick(PhysiotherapyAssessmentActivity activity, ImageView slot) {
        // The URI ends with the slot's view id, so each slot reads from its own registered stream.
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image" + slot.getId());
        // Every open of that URI returns a fresh stream over the PICTURE bytes.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(PICTURE));
        slot.performClick();
        // The tap must start a chooser for a result, and the result is delivered against this very
        // intent.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Delivering the chooser's result is what makes the screen start the crop activity, so it
        // must come before the next getNextStartedActivityForResult.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Running CropImageActivity through setup lets it crop and set its result with no user
        // input, and the assert catches a crop that failed.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // Hands the cropper's code and data back to the assessment, as if the crop screen had
        // returned.
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** The JPEG a slot's field holds (Base64 as the screen sends it). */
    private static boolean jpeg(String base64) {
        // A JPEG stream begins with the start-of-image marker FF D8.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // Anything too short to hold that marker fails the length check.
        return bytes.length > 2 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8;
    }

    @Test
    public void theAssessmentIsSubmittedWithThePhotosPickedInItsSlots() {
        PhysiotherapyAssessmentActivity activity = open();
        // Before anything is submitted, the complaint label shows its empty-state text.
        assertEquals("No details available", activity.complainLabel.getText().toString());
        // A grade of 6 lies inside the 0–10 range the screen accepts.
        activity.painFormEdit.setText("6");
        // Robolectric's plain graphics decode no pixels: each slot gets a blank JPEG of the size the screen scales to,
        // so what is checked is that every slot's pick reaches its own field and the request, not the picture itself
        pick(activity, activity.photo1Image);
        // After one pick only field 1 is filled, which shows a pick lands in its own slot's field.
        assertTrue(jpeg(activity.image1Base64) && activity.image2Base64.isEmpty());
        pick(activity, activity.photo2Image);
        pick(activity, activity.photo3Image);
        pick(activity, activity.photo4Image);
        assertTrue(jpeg(activity.image2Base64) && jpeg(activity.image3Base64) && jpeg(activity.image4Base64));
        // With all four photos and the required answers set, the submit goes through and the
        // success dialog appears.
        activity.submitButton.performClick();
        ClientsSteps.dialog("Form updated successfully");
        Map<String, Object> form = ClientsSteps.where("PhysioForms", "CustomerUserId", "103").get(0);
        assertEquals("Lower back pain", form.get("CheifComplain"));
        // The radios are sent as codes: the few-days choice as FEW_DAYS and the sudden onset as
        // SDN.
        assertEquals("FEW_DAYS", form.get("ProblemDurationValue"));
        assertEquals("SDN", form.get("HowStartValue"));
        assertEquals("6", form.get("PainGrade"));
        for (String image : new String[]{"ImageOne", "ImageTwo", "ImageThree", "ImageFour"}) assertTrue(image, String.valueOf(form.get(image)).startsWith("http://127.0.0.1:")); // each picture kept, at its address
    }

    @Test
    public void aPickedPhotoIsWrittenInTheAppsOwnStorageAndDeletedNotLeftInTheSharedGallery() {
        PhysiotherapyAssessmentActivity activity = open();
        // One pick is enough to check where its file went.
        pick(activity, activity.photo1Image);
        // Zero inserts means the cropped picture was never saved through the shared media store.
        assertEquals(0, MediaStoreStandIn.inserts);
        // The path itself is the assertion message, so a failure shows where the file was written.
        assertTrue(activity.imagePath, activity.imagePath.startsWith(activity.getCacheDir().getPath()));
        // The file no longer exists once the pick has finished.
        assertFalse(new File(activity.imagePath).exists());
    }

    @Test
    public void aGradeAboveTenOrAMissingPhotoIsNotSent() {
        PhysiotherapyAssessmentActivity activity = open();
        // 11 is one above the 0–10 range.
        activity.painFormEdit.setText("11");
        // One submit reports both problems: an error on the grade field and a toast about the
        // photos, since no photo is picked in this test.
        activity.submitButton.performClick();
        assertEquals("Enter grade from 0 to 10", String.valueOf(activity.painFormEdit.getError()));
        assertEquals("Please select fourth image", BackendTestRunner.toastText());
        // Nothing reaches the server's PhysioForms table.
        assertTrue(ClientsSteps.where("PhysioForms", "CustomerUserId", "103").isEmpty());
    }

    /** The device's shared media store (platform stand-in): it counts what is saved in it, which the screen's photos must not be. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Counts insert calls across all instances; setUp zeroes it before each test.
         */
        static int inserts;


        /**
         * Maps a media URI to a file in the app's cache by the URI's numeric id, so openFile,
         * query and delete of one URI all refer to the same file.
         */
        File file(Uri uri) {
            return new File(RuntimeEnvironment.getApplication().getCacheDir(), "media-" + ContentUris.parseId(uri) + ".jpg");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserts++;
            // Each insert gets a new id from System.nanoTime. No file is created here; one exists
            // only once something writes through openFile.
            return ContentUris.withAppendedId(uri, System.nanoTime());
        }

        /** A picture's file, as a device's media store opens it (a file descriptor). */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the file with the mode the caller asks for. In a read-only mode, opening an id
            // that was never written finds no file and fails.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query gets the same single row, the file's path under the DATA column,
            // whatever projection or selection was asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{file(uri).getPath()});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Reports one row updated without changing anything.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Returns 1 only when the file existed and was removed.
            return file(uri).delete() ? 1 : 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }
}
