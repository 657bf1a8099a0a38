/*
 * Runs one popup by hand under Robolectric. It can first insert an alarm from system properties,
 * then prints the name, image class and countdown each second for three seconds, and finally
 * clicks back.
 */
package com.syvolin.xybuytool;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvolin.xybuytool.AD.MyApp;
import com.syvolin.xybuytool.Activity.HorActivity;
import com.syvolin.xybuytool.Activity.VerActivity;
import com.syvolin.xybuytool.Bean.AlarmSqlHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts a popup under Robolectric, as the phone would (see README): -Dpopup=hor|ver, -Did, and,
 * to store that alarm first, -Dname -Ddate -Dtime -Dimg. Not a test: the test command skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        String id = System.getProperty("id");
        // A row is inserted only when -Dname is given. -Dimg defaults to empty, which is the
        // no-image case, and TimeUtils parses the date and time as yyyy-MM-dd and HH:mm.
        if (System.getProperty("name") != null) {
            try (AlarmSqlHelper helper = new AlarmSqlHelper(MyApp.getContext())) {
                helper.getWritableDatabase().execSQL("INSERT INTO alarm VALUES (?, ?, ?, ?, ?)",
                        new Object[]{id, System.getProperty("name"), System.getProperty("img", ""), System.getProperty("date"), System.getProperty("time")});
            }
        }
        // Any popup value other than ver, including none at all, starts HorActivity.
        Class<? extends Activity> popup = "ver".equals(System.getProperty("popup")) ? VerActivity.class : HorActivity.class;
        Activity activity = Robolectric.buildActivity(popup, new Intent().putExtra("alarmID", id)).setup().get();
        System.out.println(popup.getSimpleName() + " started with alarmID " + id);
        // Pass 0 prints the state right after setup. Each later pass sleeps one real second and
        // advances the looper one second, so both the wall-clock countdown and delayed posts move
        // on.
        for (int second = 0; second <= 3; second++) {
            if (second > 0) {
                Thread.sleep(1000);
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            // Prints none when the ImageView has no drawable.
            Drawable image = ((ImageView) activity.findViewById(R.id.id_edit_img)).getDrawable();
            System.out.println(second + "s: name=" + ((TextView) activity.findViewById(R.id.tv_name)).getText()
                    + " image=" + (image == null ? "none" : image.getClass().getSimpleName())
                    + " countdown=" + ((TextView) activity.findViewById(R.id.text_lock)).getText());
        }
        activity.findViewById(R.id.id_back).performClick();
        System.out.println("back clicked, finishing=" + activity.isFinishing());
    }
}
