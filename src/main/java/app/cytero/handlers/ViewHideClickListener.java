/*
 * Click handler that hides the effects list when it is visible. GONE also frees its layout space,
 * and clicks while it is hidden do nothing.
 */
package app.cytero.handlers;

import android.view.View;

import com.quarorio.cytero.activities.ViewActivity;

public class ViewHideClickListener implements View.OnClickListener {
    public final ViewActivity activity;

    @Override
    public void onClick(View view) {
        if (activity.effectsRecycler.getVisibility() == View.VISIBLE) {
            activity.effectsRecycler.setVisibility(View.GONE);
        }
    }

    public ViewHideClickListener(ViewActivity viewActivity) {
        activity = viewActivity;
    }

}
