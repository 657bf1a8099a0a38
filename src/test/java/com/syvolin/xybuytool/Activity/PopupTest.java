/*
 * Runs the same Robolectric checks against both alarm popups, HorActivity and VerActivity. A
 * stored alarm must show its name, a countdown that ticks and a Glide-loaded image. A null, empty,
 * unknown or imageless ID must keep the default name and a GradientDrawable. The back button must
 * finish the popup, and no main-looper task may remain scheduled once it is destroyed. Alarms are
 * written straight into alarm.db through AlarmSqlHelper and passed to the popup as the alarmID
 * extra.
 */
package com.syvolin.xybuytool.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.syvolin.xybuytool.AD.MyApp;
import com.syvolin.xybuytool.Bean.AlarmSqlHelper;
import com.syvolin.xybuytool.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PopupTest {

    private static final Class[] POPUPS = {HorActivity.class, VerActivity.class};

    /** Stores an alarm two days from now, to the minute. */
    private static void store(String id, String name, String img) {
        // The format drops seconds, so the stored time is 2 days ahead rounded down to the minute.
        // The countdown therefore starts at 1天23:59:xx, minus any time spent running, which is why
        // the tests check for the prefix 1天23:5.
        String[] at = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 2 * 86400000L)).split(" ");
        try (AlarmSqlHelper helper = new AlarmSqlHelper(MyApp.getContext())) {
            helper.getWritableDatabase().execSQL("INSERT INTO alarm VALUES (?, ?, ?, ?, ?)", new Object[]{id, name, img, at[0], at[1]});
        }
    }

    /**
     * setup() drives the popup through create, start, resume and visible, so its views are filled
     * before the test reads them.
     */
    private static ActivityController<? extends Activity> start(Class<? extends Activity> popup, String id) {
        return Robolectric.buildActivity(popup, new Intent().putExtra("alarmID", id)).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsStoredAlarmAndCountsDown() throws Exception {
        store("a1", "Wake up", new File("src/main/res/drawable/ic_back.png").getAbsolutePath());
        for (Class<? extends Activity> popup : POPUPS) {
            Activity activity = start(popup, "a1").get();
            String first = text(activity, R.id.text_lock);
            assertEquals("Wake up", text(activity, R.id.tv_name));
            assertTrue(first, first.startsWith("1天23:5"));
            // The test sleeps one real second and then advances the looper clock one second, so
            // that both wall-clock time and delayed posts move on. The day digit stays 1, so a
            // smaller remaining time also compares lower as text.
            Thread.sleep(1100);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(text(activity, R.id.text_lock).compareTo(first) < 0);
            ImageView image = activity.findViewById(R.id.id_edit_img);
            // Polls at most 50 times, about 5 s in all, and idles the main looper on each pass so
            // Glide's result can reach the view.
            for (int wait = 0; wait < 50 && !(image.getDrawable() instanceof GlideDrawable); wait++) {
                Thread.sleep(100); // Glide decodes the file on its own threads
                shadowOf(getMainLooper()).idle();
            }
            assertTrue(String.valueOf(image.getDrawable()), image.getDrawable() instanceof GlideDrawable);
        }
    }

    @Test
    public void missingUnknownIdOrImageKeepsDefaults() {
        store("no-img", "No image", "");
        for (Class<? extends Activity> popup : POPUPS) {
            // A null or empty ID and an unknown ID match no row, while no-img matches a row whose
            // image string is empty.
            for (String id : new String[]{null, "", "unknown", "no-img"}) {
                Activity activity = start(popup, id).get();
                boolean stored = "no-img".equals(id);
                assertEquals(stored ? "No image" : activity.getString(R.string.default_name), text(activity, R.id.tv_name));
                assertEquals(stored, text(activity, R.id.text_lock).startsWith("1天23:5"));
                assertTrue(((ImageView) activity.findViewById(R.id.id_edit_img)).getDrawable() instanceof GradientDrawable);
            }
        }
    }

    @Test
    public void backFinishesAndNoTickerOutlivesThePopup() {
        store("a1", "Wake up", "");
        for (Class<? extends Activity> popup : POPUPS) {
            ActivityController<? extends Activity> controller = start(popup, "a1");
            controller.get().findViewById(R.id.id_back).performClick();
            assertTrue(controller.get().isFinishing());
            controller.pause().stop().destroy();
            shadowOf(getMainLooper()).idle();
            // After destroy and a full idle, a next scheduled time of Duration.ZERO means no
            // delayed task, such as a countdown tick, is still queued.
            assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
        }
    }
}
