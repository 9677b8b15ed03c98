package app.cytero.handlers;

import com.quarorio.cytero.activities.TemplateActivity;

/**
 * On a failed template request, logs the error and stops the refresh spinner so the user can
 * retry.
 */
public class TemplateErrorListener implements d.a.b.p.a {
    public final TemplateActivity activity;

    @Override
    public void a(d.a.b.t error) {
        error.printStackTrace();
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    public TemplateErrorListener(TemplateActivity templateActivity) {
        activity = templateActivity;
    }

}
