/*
 * Volley error callback for the template request. It logs the error and stops the swipe-refresh
 * spinner, so the list stays as it was.
 */
package app.cytero.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quarorio.cytero.activities.TemplateActivity;

public class TemplateErrorListener implements Response.ErrorListener {
    public final TemplateActivity activity;

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    public TemplateErrorListener(TemplateActivity templateActivity) {
        activity = templateActivity;
    }

}
