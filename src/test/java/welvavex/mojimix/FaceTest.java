/*
 * Drives MainActivity under Robolectric to check how a face is built: each test starts a fresh
 * activity, checks the radio button carrying a group tag, forces the grid to lay out so its view
 * holders exist, then clicks thumbnails or menu items. The result is read from the layer
 * ImageViews, which are static fields on MainActivity, by turning each shown drawable back into
 * the name of the resource it was created from.
 */
package welvavex.mojimix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Building a face: the group grid, picking a part, Random and Reset. */
@RunWith(RobolectricTestRunner.class)
public class FaceTest {

    private MainActivity activity;
    private RecyclerView grid;

    @Before
    public void start() {
        // setup() runs the activity through create, start, resume and visible, so its views and
        // options menu exist before any test touches them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = activity.findViewById(R.id.my_recycler_view);
    }

    /**
     * Asserts a drawable is present first, so an empty layer fails here; a drawable not built from
     * a resource has no id, and the name lookup then throws instead of returning a name.
     */
    private String partOf(ImageView view) {
        assertNotNull(view.getDrawable());
        return activity.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    /** Checks the group with this tag and lays the grid out again. */
    private void checkGroup(String tag) {
        RadioGroup group = activity.findViewById(R.id.optionsRadioGroup);
        group.check(group.findViewWithTag(tag).getId());
        // Checking a group changes what the grid shows, but nothing lays it out again on its own;
        // measuring at its current size and laying it out binds holders for the new items, without
        // which the holder lookup in thumbnail can return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
    }

    private ImageView thumbnail(int position) {
        // Positions count from 0 and only items bound by the last layout have a holder, so only
        // positions inside the visible grid can be clicked.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.shapeImageView);
    }

    @Test
    public void checkingAGroupFillsTheGridWithItsThumbnails() {
        checkGroup("3");

        assertEquals(153, grid.getAdapter().getItemCount());
        // Position 0 maps to part 1 and position 1 to part 2, so thumbnails are expected in part
        // order.
        assertEquals("eye1_thumb", partOf(thumbnail(0)));
        assertEquals("eye2_thumb", partOf(thumbnail(1)));
    }

    @Test
    public void tappingAThumbnailPutsThePartOnItsGroupsLayer() {
        // Each pair is a group tag and the part prefix it feeds; clicking position 1 should show
        // part 2, so tag "4" is expected to put bigeye2 on the eye layer.
        String[][] cases = {{"1", "shape"}, {"4", "bigeye"}, {"8", "sadmouth"}, {"14", "misc"}};
        ImageView[] layers = {MainActivity.shapeImage, MainActivity.eyeImage, MainActivity.mouthImage,
                MainActivity.miscImage};
        for (int i = 0; i < cases.length; i++) {
            checkGroup(cases[i][0]);
            thumbnail(1).performClick();
            assertEquals(cases[i][1] + "2", partOf(layers[i]));
        }
    }

    @Test
    public void randomGivesTheSixLayersExistingParts() {
        // Prefixes line up by index with layers; the mouth layer is expected to get only
        // happymouth parts from Random.
        String[] prefixes = {"shape", "eyebrow", "eye", "nose", "happymouth", "hair"};
        ImageView[] layers = {MainActivity.shapeImage, MainActivity.eyebrowImage, MainActivity.eyeImage,
                MainActivity.noseImage, MainActivity.mouthImage, MainActivity.hairImage};
        // Enough tries that each of the 1-based ends of the smallest group (21 noses) comes up.
        for (int n = 0; n < 300; n++) {
            shadowOf(activity).clickMenuItem(R.id.action_random);
            for (int i = 0; i < layers.length; i++) {
                // The pattern accepts any part number, so the check is that each layer shows some
                // part of the right kind.
                assertTrue(partOf(layers[i]).matches(prefixes[i] + "\\d+"));
            }
        }
        assertNull(MainActivity.hatImage.getDrawable());
    }

    @Test
    public void resetEmptiesEveryLayer() {
        // Random plus a part from group 11 make sure layers hold images before Reset, so the loop
        // below proves Reset cleared them.
        shadowOf(activity).clickMenuItem(R.id.action_random);
        checkGroup("11");
        thumbnail(0).performClick();

        shadowOf(activity).clickMenuItem(R.id.action_reset);

        // Every child of this layout is cast to ImageView, so adding a child of another type would
        // make the loop throw.
        ViewGroup content = activity.findViewById(R.id.contentLayout);
        for (int i = 0; i < content.getChildCount(); i++) {
            // setImageBitmap(null) leaves a BitmapDrawable without a bitmap: it shows nothing.
            Drawable shown = ((ImageView) content.getChildAt(i)).getDrawable();
            assertTrue(shown == null || ((BitmapDrawable) shown).getBitmap() == null);
        }
    }
}
