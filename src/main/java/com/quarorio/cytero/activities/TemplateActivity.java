/*
 * Shows the template addresses cached under "templateList" at once. It then sends a GET through a
 * Volley queue, on create and on each pull, and the response and error listeners receive the
 * activity so they can update it. The adapter is built on templateList itself, so changes to that
 * list show once the adapter is notified. A tap sends the tapped address on as the "template"
 * extra.
 */
package com.quarorio.cytero.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quarorio.cytero.R;

import app.cytero.adapters.TemplateAdapter;
import app.cytero.handlers.TemplateErrorListener;
import app.cytero.handlers.TemplateListResponseListener;
import app.cytero.helpers.RecyclerClickHelper;
import app.cytero.utils.Utils;

import java.util.ArrayList;
import java.util.List;

// The templates: the cached list at once, then the list fetched from the template server; pull to
// fetch again. A tap opens the editor on a template, or with "pickIntent" returns it to the editor.
public class TemplateActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerClickHelper.OnItemClickCallback {

    public Context context;
    public SwipeRefreshLayout swipeRefreshLayout;
    public List<String> templateList;                                   // Addresses of the template images
    public TemplateAdapter adapter;
    public RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template);
        context = this;

        // The read gives null when nothing is cached or the file cannot be read. An empty list is
        // used then, so the screen stays blank until the fetch answers.
        List<String> cached = (List<String>) Utils.readObject(context, "templateList");
        templateList = cached == null ? new ArrayList<>() : cached;
        adapter = new TemplateAdapter(templateList);
        RecyclerView recyclerView = findViewById(R.id.rv_templates);
        recyclerView.setAdapter(adapter);
        new RecyclerClickHelper(recyclerView, this);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        requestQueue = Volley.newRequestQueue(context);
        // setRefreshing only shows the spinner and does not call onRefresh, so the first fetch is
        // started by calling onRefresh directly.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Each refresh queues a new request. The server address comes from the string resource
        // template_url.
        requestQueue.add(new StringRequest(StringRequest.Method.GET, getString(R.string.template_url),
                new TemplateListResponseListener(this), new TemplateErrorListener(this)));
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(context, EditActivity.class).putExtra("template", adapter.items.get(position));
        // With "pickIntent" the same Intent becomes the activity's result, and EditActivity reads
        // its "template" extra under REQUEST_TEMPLATE.
        if (getIntent().getBooleanExtra("pickIntent", false)) {
            setResult(RESULT_OK, intent);
            finish();
        } else {
            startActivity(intent);
        }
    }
}
