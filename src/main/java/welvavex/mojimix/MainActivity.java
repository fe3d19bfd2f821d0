/*
 * Builds a face from layered sticker images. Checking a radio button makes getOptionNames list the
 * drawable names for that category, and MyAdapter shows them in a horizontal grid. The menu can
 * randomize six layers or blank every image. It can also capture the content layout into a bitmap
 * that is saved to the media store, or saved and then shared. Save and share check storage
 * permission first; when a runtime request is needed, pendingAction records which of the two
 * onRequestPermissionsResult should run once access is granted.
 */
package welvavex.mojimix;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;
import java.util.Random;

import welvavex.mojimix.adapters.MyAdapter;
import welvavex.mojimix.ads.AdHelper;

public class MainActivity extends AppCompatActivity {

    // Permission action indicator: 0 saves, 1 shares.
    int pendingAction;

    // Used for selecting the options.
    RadioGroup optionsGroup;

    // This contains all the stickers.
    FrameLayout stickerLayout;

    // Layout captured into a bitmap for saving and sharing.
    FrameLayout captureLayout;

    /**
     * Static, so these hold the views of the most recently created activity; onCreate assigns them
     * and randomizeFace draws into them.
     */
    public static ImageView shapeImage;
    public static ImageView eyebrowImage;
    public static ImageView eyeImage;
    public static ImageView noseImage;
    public static ImageView mouthImage;
    public static ImageView stacheImage;
    public static ImageView beardImage;
    public static ImageView hairImage;
    public static ImageView hatImage;
    public static ImageView glassImage;
    public static ImageView handImage;
    public static ImageView miscImage;

    /**
     * Tag for the permission log messages written by checkStoragePermission.
     */
    public static String LOG_TAG = "MOJIMIX";

    private RecyclerView displayItems;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Names for the currently checked category, replaced on every radio change.
     */
    private String[] optionNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_main);

        ((MojiMix) getApplication()).initialize();

        //AdMob
        MobileAds.initialize(this);

        //Initialize views
        stickerLayout = findViewById(R.id.contentLayout);
        shapeImage = findViewById(R.id.shapeImageView);
        eyebrowImage = findViewById(R.id.eyeborrowImageView);
        eyeImage = findViewById(R.id.eyesImageView);
        noseImage = findViewById(R.id.noseImageView);
        mouthImage = findViewById(R.id.mouthImageView);
        stacheImage = findViewById(R.id.stacheImageView);
        beardImage = findViewById(R.id.beardImageView);
        hairImage = findViewById(R.id.hairImageView);
        hatImage = findViewById(R.id.hatImageView);
        handImage = findViewById(R.id.handImageView);
        ImageView maskImage = findViewById(R.id.maskImageView);
        miscImage = findViewById(R.id.miscImageView);
        glassImage = findViewById(R.id.glassImageView);

        AnimationUtils.loadAnimation(this, R.anim.slide_up);

        displayItems = findViewById(R.id.my_recycler_view);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        displayItems.setHasFixedSize(true);

        // use a horizontal grid layout manager
        layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.HORIZONTAL, false);
        // Three spans on a horizontal grid give three rows that scroll sideways.
        displayItems.setLayoutManager(layoutManager);

        optionsGroup = findViewById(R.id.optionsRadioGroup);

        optionsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View radioButton = findViewById(group.getCheckedRadioButtonId());
                // The button tag holds the category id as a string, e.g. "3" for eyes; a checked
                // button without a tag would throw here.
                String group_id = radioButton.getTag().toString();

                optionNames = getOptionNames(group_id);
                // A new adapter replaces the old one on every change rather than updating its
                // data.
                adapter = new MyAdapter(MainActivity.this, optionNames, group_id);
                displayItems.setAdapter(adapter);
            }
        });

        RadioButton firstRadioButton = findViewById(R.id.shapesRadioButton);
        // Set after the listener is attached, so a change of checked state here reaches it and
        // fills the grid.
        firstRadioButton.setChecked(true);

        // Ads are loaded once here; showInterstitial is called after each save or share.
        AdHelper.loadInterstitial(MainActivity.this);
        AdHelper.loadNativeAd(MainActivity.this);
    }

    /**
     * Simply captures content to bitmap.
     *
     * @return bitmap instance of the stickerLayout (stickers only)
     */
    private Bitmap captureBitmap() {
        // Uses the same contentLayout as stickerLayout. The returned bitmap belongs to the view's
        // drawing cache, so it must be used before destroyDrawingCache, which saveImage and
        // shareImage call after writing it.
        captureLayout = findViewById(R.id.contentLayout);
        captureLayout.setDrawingCacheEnabled(true);
        captureLayout.buildDrawingCache();
        return captureLayout.getDrawingCache();
    }

    /**
     * Returns array of resource names for the given option group.
     */
    private String[] getOptionNames(String group_id) {
        // Ids match the radio button tags, and any id with no case returns null. Names are
        // 1-based, e.g. id "5" gives nose1 to nose21.
        String[] optionNames = null;
        switch (group_id) {
            case "1":
                optionNames = new String[42];
                for (int i = 0; i < 42; i++) optionNames[i] = "shape" + (i + 1);
                break;
            case "2":
                optionNames = new String[47];
                for (int i = 0; i < 47; i++) optionNames[i] = "eyebrow" + (i + 1);
                break;
            case "3":
                optionNames = new String[153];
                for (int i = 0; i < 153; i++) optionNames[i] = "eye" + (i + 1);
                break;
            case "4":
                optionNames = new String[261];
                for (int i = 0; i < 261; i++) optionNames[i] = "bigeye" + (i + 1);
                break;
            case "6":
                optionNames = new String[42];
                for (int i = 0; i < 42; i++) optionNames[i] = "stache" + (i + 1);
                break;
            case "7":
                optionNames = new String[179];
                for (int i = 0; i < 179; i++) optionNames[i] = "happymouth" + (i + 1);
                break;
            case "8":
                optionNames = new String[200];
                for (int i = 0; i < 200; i++) optionNames[i] = "sadmouth" + (i + 1);
                break;
            case "5":
                optionNames = new String[21];
                for (int i = 0; i < 21; i++) optionNames[i] = "nose" + (i + 1);
                break;
            case "10":
                optionNames = new String[63];
                for (int i = 0; i < 63; i++) optionNames[i] = "hair" + (i + 1);
                break;
            case "11":
                optionNames = new String[105];
                for (int i = 0; i < 105; i++) optionNames[i] = "hat" + (i + 1);
                break;
            case "12":
                optionNames = new String[84];
                for (int i = 0; i < 84; i++) optionNames[i] = "glass" + (i + 1);
                break;
            case "13":
                optionNames = new String[175];
                for (int i = 0; i < 175; i++) optionNames[i] = "hand" + (i + 1);
                break;
            case "14":
                optionNames = new String[121];
                // Slot 78 is skipped and stays null, so this array holds misc1 to misc78 and
                // misc80 to misc121.
                for (int i = 0; i < 121; i++)
                    if (i != 78) optionNames[i] = "misc" + (i + 1);
                break;
            case "9":
                optionNames = new String[42];
                for (int i = 0; i < 42; i++) optionNames[i] = "beard" + (i + 1);
                break;
        }
        return optionNames;
    }

    /**
     * Picks a random drawable of the given feature type.
     *
     * @param type feature type to pick from
     * @return resource id of the picked drawable
     */
    private int getRandomResourceId(FeatureType type) {
        // Names are 1-based, as getOptionNames builds them: nextInt(n) + 1 yields 1 to n, so SHAPE
        // produces names from "shape1" to "shape42".
        String randomName = "";
        switch (type) {
            case SHAPE:
                randomName = "shape" + (new Random().nextInt(42) + 1);
                break;
            case EYEBROW:
                randomName = "eyebrow" + (new Random().nextInt(47) + 1);
                break;
            case EYE:
                randomName = "eye" + (new Random().nextInt(153) + 1);
                break;
            case BIGEYE:
                randomName = "bigeye" + (new Random().nextInt(261) + 1);
                break;
            case STACHE:
                randomName = "stache" + (new Random().nextInt(42) + 1);
                break;
            case HAPPYMOUTH:
                randomName = "happymouth" + (new Random().nextInt(179) + 1);
                break;
            case SADMOUTH:
                randomName = "sadmouth" + (new Random().nextInt(200) + 1);
                break;
            case NOSE:
                randomName = "nose" + (new Random().nextInt(21) + 1);
                break;
            case HAT:
                randomName = "hat" + (new Random().nextInt(105) + 1);
                break;
            case GLASS:
                randomName = "glass" + (new Random().nextInt(84) + 1);
                break;
            case HAIR:
                randomName = "hair" + (new Random().nextInt(63) + 1);
                break;
            case HAND:
                randomName = "hand" + (new Random().nextInt(175) + 1);
                break;
            case BEARD:
                randomName = "beard" + (new Random().nextInt(42) + 1);
                break;
            case MISC:
                randomName = "misc" + (new Random().nextInt(121) + 1);
                break;
        }
        // Resolves a qualified name such as "package:drawable/hat12" to its id; getIdentifier
        // returns 0 when no drawable has that name.
        return getResources().getIdentifier(getPackageName() + ":drawable/" + randomName, null, null);
    }

    /**
     * Clears the photo image resources.
     */
    private void clearStickers() {
        // Only direct children that are ImageViews are blanked; the views themselves stay in
        // place.
        int count = stickerLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = stickerLayout.getChildAt(i);
            if (child instanceof ImageView) {
                ((ImageView) stickerLayout.getChildAt(i)).setImageBitmap(null);
            }
        }
    }

    private void saveImage(Bitmap bmp, String filename) {

        createSaveDirectory();

        String message;

        // insertImage returns the new entry's URI string, or null when the insert fails, and that
        // choice picks the toast text.
        if (MediaStore.Images.Media.insertImage(getContentResolver(), bmp, filename, "") != null) {
            message = "Saved Successfully";
        } else message = "Error Saving Image";
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        // Runs after the insert because bmp is the cache bitmap; the interstitial follows whether
        // or not the save worked.
        captureLayout.destroyDrawingCache();
        AdHelper.showInterstitial(MainActivity.this);

    }

    void createSaveDirectory() {
        // Creates DCIM/Camera under external storage when it is missing; a null storage path skips
        // this step.
        File path = Environment.getExternalStorageDirectory();
        File dir;
        if (null != path) {
            dir = new File(path, "DCIM/Camera");
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
    }

    public Uri saveBitmapToGallery(Context context, Bitmap logo) {
        Uri finalUri = null;

        createSaveDirectory();

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        logo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The entry is titled "image"; its URI string is parsed into the returned Uri, which stays
        // null when the insert fails.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), logo, "image", "");

        if (path != null) {
            finalUri = Uri.parse(path);
        }
        return finalUri;
    }

    public boolean checkStoragePermission() {
        // Storage Permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(LOG_TAG, "Permission is granted");
                return true;
            } else {
                Log.v(LOG_TAG, "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v(LOG_TAG, "Permission is granted");
            return true;
        }
    }

    public void randomizeFace() {
        // Only these six layers change and the others keep their images; the mouth is always
        // picked from the happy set.
        shapeImage.setImageResource(getRandomResourceId(FeatureType.SHAPE));
        eyebrowImage.setImageResource(getRandomResourceId(FeatureType.EYEBROW));
        eyeImage.setImageResource(getRandomResourceId(FeatureType.EYE));
        noseImage.setImageResource(getRandomResourceId(FeatureType.NOSE));
        mouthImage.setImageResource(getRandomResourceId(FeatureType.HAPPYMOUTH));
        hairImage.setImageResource(getRandomResourceId(FeatureType.HAIR));
    }

    public void shareImage(Bitmap temporaryBmp) {
        Uri saved = saveBitmapToGallery(this, temporaryBmp);
        // A failed save shares nothing, but the cache is still destroyed and the interstitial
        // still shown.
        if (saved != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, saved);
            startActivity(Intent.createChooser(intent, "Share Picture on..."));
        }

        captureLayout.destroyDrawingCache();
        AdHelper.showInterstitial(MainActivity.this);
    }

    //Menus

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Each handled item returns true to mark the selection as consumed.
            case R.id.action_random:
                randomizeFace();
                return true;
            case R.id.action_reset:
                clearStickers();
                return true;
            case R.id.action_save:
                // Set before the check, so a permission request that ends in the callback resumes
                // the right action.
                pendingAction = 0;
                if (checkStoragePermission())
                    saveImage(captureBitmap(), "MojiMix_" + Calendar.getInstance().getTimeInMillis());
                return true;
            case R.id.action_share:
                pendingAction = 1;
                if (checkStoragePermission())
                    shareImage(captureBitmap());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not compared, and a denial or an empty result does nothing. On a
        // grant, pendingAction 0 saves and any other value shares a fresh capture.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (pendingAction == 0)
                saveImage(captureBitmap(), "MojiMix_" + Calendar.getInstance().getTimeInMillis());
            else shareImage(captureBitmap());
        }
    }

    @Override
    protected void onStop() {
        // Only defers to the superclass.
        super.onStop();
    }
}
