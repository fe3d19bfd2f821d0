/*
 * Checks the Save and Share menu actions against Robolectric's content resolver, which records
 * inserts instead of writing them; each test starts with a Random face so there is something to
 * save. Storage permission is granted on the application shadow; without it the activity is
 * expected to request it with code 1 and run the pending action only from
 * onRequestPermissionsResult, which the tests call themselves because no dialog appears. Share is
 * expected to insert the image first and then start a chooser whose send intent carries the new
 * image's Uri.
 */
package welvavex.mojimix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Saving and sharing the face, with and without the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

    /**
     * One array serves granting, denying and the permissions argument passed to
     * onRequestPermissionsResult.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_random);
    }

    private void grant() {
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
    }

    private List<ShadowContentResolver.InsertStatement> inserts() {
        // Reads the recorded list each time, so counts add up across actions within one test.
        return shadowOf(activity.getContentResolver()).getInsertStatements();
    }

    /** The chooser that Share starts, checked; returns the shared Uri. */
    private Uri sharedUri() {
        // getNextStartedActivity removes the intent it returns, so each call checks a newly
        // started activity.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Picture on...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void saveInsertsTheFaceIntoTheGallery() {
        grant();
        shadowOf(activity).clickMenuItem(R.id.action_save);

        assertEquals(1, inserts().size());
        ContentValues values = inserts().get(0).getContentValues();
        // The display name must be the prefix followed by digits only, with no file extension.
        assertTrue(values.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches("MojiMix_\\d+"));
        assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensAChooserForTheInsertedImage() {
        grant();
        shadowOf(activity).clickMenuItem(R.id.action_share);

        assertEquals(1, inserts().size());
        Uri shared = sharedUri();
        // Dropping a trailing "/digits" turns an inserted row Uri such as the base plus "/5" back
        // into the base, so the check holds whatever row id the insert got.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(),
                shared.toString().replaceFirst("/\\d+$", ""));
    }

    @Test
    public void withoutPermissionTheActionWaitsForTheGrant() {
        shadowOf(activity).clickMenuItem(R.id.action_save);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Code 1 is the request code the test later passes back in the results.
        assertEquals(1, request.requestCode);
        assertEquals(0, inserts().size());

        // A denial must leave nothing inserted and show no toast.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, inserts().size());
        assertNull(ShadowToast.getTextOfLatestToast());

        grant();
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, inserts().size());
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());

        // Denied again so Share goes through the request path; the count stays at 1 until the
        // grant arrives.
        shadowOf(activity.getApplication()).denyPermissions(STORAGE);
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertEquals(1, inserts().size());
        // Clears started activities so sharedUri sees only the chooser started after the grant.
        shadowOf(activity).clearNextStartedActivities();
        grant();
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(2, inserts().size());
        sharedUri();
    }

    /** A media provider that refuses every insert. */
    public static class RefusingProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * A null Uri from insert is the failure the activity must report.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aFailedInsertSaysSo() {
        // Registering under the media authority sends the activity's gallery insert to this
        // provider.
        Robolectric.buildContentProvider(RefusingProvider.class).create(MediaStore.AUTHORITY);
        grant();
        shadowOf(activity).clickMenuItem(R.id.action_save);

        assertEquals("Error Saving Image", ShadowToast.getTextOfLatestToast());
    }
}
