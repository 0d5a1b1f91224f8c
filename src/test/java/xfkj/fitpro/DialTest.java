/*
 * Opens dials from both tabs of the dial list and checks what reaches the watch. A preset dial
 * from the recommended tab is sent as the server's file, byte for byte; a photo dial from the
 * default tab takes a picked picture and sends the BMP pixel body that BMPUtils wrote. The list
 * has to load both tabs before any item can be tapped, and the upgrade is first tried unconnected
 * to see it refused.
 */
package xfkj.fitpro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.*;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import server.FitServer;
import watch.WatchStub;
import xfkj.fitpro.activity.clockDial.ClockDialListActivity;
import xfkj.fitpro.utils.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialTest extends TestBase {

    /** Taps a dial of the default (0) or recommended (1) list and opens its screen. */
    private Activity open(List<Fragment> tabs, int tab, int position) throws Exception {
        // Each tab fragment holds its own RecyclerView with the same id, so the search starts from
        // that fragment's view.
        RecyclerView list = tabs.get(tab).getView().findViewById(R.id.RecyclerView);
        // findViewHolderForAdapterPosition returns a holder only for a laid-out item, which is why
        // the caller waits for items and idles first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Activity details = next();
        // The details screen is ready once its preview image has a drawable.
        waitFor(() -> ((ImageView) details.findViewById(R.id.img_cur_clock_dial_1)).getDrawable() != null);
        return details;
    }

    @Test
    public void dialsOpenTakeAPictureAndGoWholeToTheWatch() throws Exception {
        WatchStub watch = new WatchStub();
        Activity activity = start(ClockDialListActivity.class);
        List<Fragment> tabs = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        // Both tabs must have their two items before tapping; idle() then lets the lists lay them
        // out.
        waitFor(() -> tabs.stream().allMatch(t -> ((RecyclerView) t.getView().findViewById(R.id.RecyclerView)).getAdapter().getItemCount() == 2));
        idle();
        Activity sport = open(tabs, 1, 0);
        assertEquals("Sport", text(sport, R.id.toolbar_title));
        // A preset dial hides the custom picture section.
        assertFalse(shown(sport, R.id.ll_custom_pic));
        click(sport, R.id.btn_upgrade);
        assertEquals(app.getString(R.string.unconnected), toast());
        // Connecting through the service directly links the watch without the device tab.
        Constant.mService.connect(WatchStub.ADDRESS);
        idle();
        click(sport, R.id.btn_upgrade);
        waitFor(() -> watch.dial != null);
        assertArrayEquals(Files.readAllBytes(new File(FitServer.DATA, "dial_sport.bin").toPath()), watch.dial);

        // Position 1 of the default tab is a dial that takes a custom picture.
        Activity photo = open(tabs, 0, 1);
        assertTrue(shown(photo, R.id.ll_custom_pic));
        File picture = new File(app.getFilesDir(), "mine.png");
        Bitmap green = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        green.eraseColor(0xFF00AA00);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(photo, R.id.btn_switch_bg);
        // The picker request is answered by hand with a file Uri of the green PNG, as a gallery
        // would return it.
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertNotNull(((ImageView) photo.findViewById(R.id.img_cur_clock_dial_2)).getDrawable());
        click(photo, R.id.btn_upgrade);
        // 120 x 120 pixels at 3 bytes each is 43200 bytes, the size of the sent dial.
        waitFor(() -> watch.dial.length == 120 * 120 * 3);
        byte[] bmp = Files.readAllBytes(new File(PathUtils.getOtherDir() + ".bmp").toPath());
        // The watch gets the BMP body after its 54 header bytes, not the whole file.
        assertArrayEquals(Arrays.copyOfRange(bmp, 54, bmp.length), watch.dial);
        // 200 ms of looper time lets the progress label reach 100 and the done toast appear.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(app.getString(R.string.upgrade_progress, 100), text(photo, R.id.btn_upgrade));
        assertEquals(app.getString(R.string.upgrade_done), toast());
    }
}
