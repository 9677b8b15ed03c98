/*
 * galleryItems holds the stored "galleryList", and the adapter holds each item's image path in the
 * same order. A list position therefore also indexes galleryItems and the stored list. onItemClick
 * stores the tapped position in selectedIndex and opens an options dialog, and onClick acts on the
 * choice: opening passes the index on as "galleryIndex", while sharing hands the decoded bitmap to
 * GalleryShareTask.
 */
package com.quarorio.cytero.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quarorio.cytero.R;

import app.cytero.adapters.TemplateAdapter;
import app.cytero.handlers.GalleryShareTask;
import app.cytero.helpers.RecyclerClickHelper;
import app.cytero.models.GalleryItem;
import app.cytero.utils.Utils;

import d.e.a.e_2;

import java.util.ArrayList;
import java.util.List;

// The saved invitations; a tap offers to open one in ViewActivity or to share it
public class GalleryActivity extends AppCompatActivity implements RecyclerClickHelper.OnItemClickCallback, DialogInterface.OnClickListener {

    public Context context;
    public e_2 progressDialog;
    public List<GalleryItem> galleryItems = new ArrayList<>();
    /**
     * Starts empty. onResume refills its items list in place, so the adapter set in onCreate stays
     * the one on the RecyclerView.
     */
    public TemplateAdapter adapter = new TemplateAdapter(new ArrayList<>());
    public int selectedIndex;                                           // The item whose options are shown

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        context = this;

        progressDialog = new e_2(context);
        progressDialog.e(e_2.b_2.SPIN_INDETERMINATE);
        progressDialog.d(getString(R.string.progress_wait));
        progressDialog.c(0.5F);
        progressDialog.b(false);

        RecyclerView recyclerView = findViewById(R.id.rv_gallery);
        recyclerView.setAdapter(adapter);
        new RecyclerClickHelper(recyclerView, this);
    }

    // Read again each time the screen comes back, so that deleted and new invitations show
    @Override
    public void onResume() {
        super.onResume();
        List<GalleryItem> stored = (List<GalleryItem>) Utils.readObject(context, "galleryList");
        galleryItems = stored == null ? new ArrayList<>() : stored;
        // Cleared first, so coming back to the screen does not repeat entries.
        adapter.items.clear();
        for (GalleryItem item : galleryItems) {
            adapter.items.add(item.imageSource);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View v, int position) {
        selectedIndex = position;
        new AlertDialog.Builder(context).setItems(R.array.gallery_options, this).show();
    }

    // 0 opens the invitation, 1 shares it
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            startActivity(new Intent(context, ViewActivity.class).putExtra("galleryIndex", selectedIndex));
        } else {
            // The bitmap is decoded from imageSource here, on the main thread, before the task
            // starts.
            new GalleryShareTask(this, galleryItems.get(selectedIndex).getBitmap()).execute();
        }
    }
}
