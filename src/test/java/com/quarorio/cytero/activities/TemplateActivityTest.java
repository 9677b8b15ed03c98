/*
 * Checks TemplateActivity's template list three ways: fetched from a local HTTP server run by a
 * Python script on port 8765, kept from the stored cache when no server answers, and handed back
 * to the caller in pick mode. The open helper waits until the refresh spinner stops, which marks
 * the end of the load whichever way it went.
 */
package com.quarorio.cytero.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quarorio.cytero.R;
import com.quarorio.cytero.TestUtil;

import app.cytero.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.Socket;
import java.util.Arrays;
import java.util.List;

// TemplateActivity against the template server stand-in, started here on the port of template_url
@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {

    private static TemplateActivity open(Intent intent) throws Exception {
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
        TestUtil.await(() -> !activity.swipeRefreshLayout.isRefreshing());
        return activity;
    }

    @Test
    public void fetchesShowsAndCachesTheTemplates() throws Exception {
        // Needs python3 on the path; inheritIO sends the server's output to the test log.
        Process server = new ProcessBuilder("python3", "stubs/template_server.py", "8765").inheritIO().start();
        try {
            // Polls until a TCP connect succeeds, so the activity does not fetch before the server
            // is listening.
            TestUtil.await(() -> {
                try (Socket socket = new Socket("127.0.0.1", 8765)) {
                    return true;
                } catch (Exception e) {
                    return false;
                }
            });
            TemplateActivity activity = open(null);
            List<String> expected = Arrays.asList("http://127.0.0.1:8765/classic.png", "http://127.0.0.1:8765/floral.png");
            assertEquals(expected, activity.templateList);
            assertEquals(2, activity.adapter.getItemCount());
            // The fetched list is also written under templateList, the key the offline test relies
            // on.
            assertEquals(expected, Utils.readObject(activity, "templateList"));
        } finally {
            // The finally block stops the server even when an assertion fails, and waitFor makes
            // sure the process has exited before the next test.
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    public void withTheServerDownTheCachedListStays() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // No server runs in this test, so the fetch fails and the list written under templateList
        // is expected to stay.
        Utils.writeObject(context, "templateList", Arrays.asList("a.png", "b.png"));
        assertEquals(Arrays.asList("a.png", "b.png"), open(null).templateList);
    }

    @Test
    public void inPickModeATapReturnsTheTemplate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Utils.writeObject(context, "templateList", Arrays.asList("a.png", "b.png"));
        // With pickIntent true, a tap on row 1 must set RESULT_OK, put that row's entry in the
        // template extra and finish.
        TemplateActivity activity = open(new Intent(context, TemplateActivity.class).putExtra("pickIntent", true));
        RecyclerView list = activity.findViewById(R.id.rv_templates);
        TestUtil.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("b.png", shadowOf(activity).getResultIntent().getStringExtra("template"));
        assertTrue(activity.isFinishing());
    }
}
