/*
 * Parses the template request's JSON and replaces the activity's template list with each entry's
 * "url" value. It refreshes the adapter and saves the list under "templateList".
 */
package app.cytero.handlers;

import android.util.Log;

import app.cytero.utils.Utils;

import com.android.volley.Response;

import com.quarorio.cytero.activities.TemplateActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateListResponseListener implements Response.Listener {
    public final TemplateActivity activity;

    @Override
    public void onResponse(Object result) {
        String response = (String) result;
        // Stopped before parsing, so the spinner also stops when the response is malformed.
        activity.swipeRefreshLayout.setRefreshing(false);
        try {
            Log.d("TAG", response);
            JSONObject responseObj = new JSONObject(response);
            JSONArray dataArray = responseObj.getJSONArray("data");
            // Cleared only after the "data" array is found, so a response without it keeps the old
            // list.
            activity.templateList.clear();
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObj = dataArray.getJSONObject(i);
                String type = Utils.getString(dataObj, "url");
                activity.templateList.add(type);
            }
            // The adapter shares the same list object. An exception partway through the loop
            // leaves a partial list without notifying or saving.
            activity.adapter.items = activity.templateList;
            activity.adapter.notifyDataSetChanged();
            Utils.writeObject(activity.context, "templateList", activity.templateList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public TemplateListResponseListener(TemplateActivity templateActivity) {
        activity = templateActivity;
    }

}
