package com.quarorio.cytero.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.quarorio.cytero.R;

import app.cytero.adapters.EffectsAdapter;
import app.cytero.handlers.DismissClickListener;
import app.cytero.handlers.ViewAdListener;
import app.cytero.handlers.ViewHideClickListener;
import app.cytero.handlers.ViewShareTask;
import app.cytero.handlers.ViewStartTaskClickListener;
import app.cytero.models.GalleryItem;
import app.cytero.utils.Presets;
import app.cytero.utils.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import d.c.b.a.a.k;
import d.e.a.e_2;

import java.util.List;

// Activity to view the created invitation with bottom buttons to delete, edit, share & change effects
public class ViewActivity extends AppCompatActivity implements View.OnClickListener {

    public Activity activity;                                           // Activity instance
    public Context context;                                             // The same instance, as the share task reads it

    public ImageView invitationImage;                                   // Invitation image
    public k interstitialAd;                                            // Interstitial Ad

    public e_2 progressDialog;                                          // ProgressDialog to show while loading
    public GalleryItem galleryItem;                                     // Current opened GalleryItem
    /**
     * -1 means no valid item; onCreate reads the extra with this same default.
     */
    public int galleryIndex = -1;                                       // Gallery index of opened item
    public RecyclerView effectsRecycler;                                // RecyclerView of effect options
    /**
     * True only from the share click until the ad listener acts on it.
     */
    public boolean shareAfterAd = false;                                // Set when the share click showed an ad instead of sharing

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view);

        // Assigning activity field the current instance of activity
        activity = this;
        context = this;

        // Getting the gallery index of invitation item from the intent extra
        galleryIndex = getIntent().getIntExtra("galleryIndex", -1);

        // Check if index is valid else finish the activity
        if (galleryIndex < 0) {

            // finish() only schedules the close, so onCreate stops here
            finish();
            return;
        }

        // Initializing Ads
        Utils.initAds(activity);
        interstitialAd = new k(activity);
        interstitialAd.d(activity.getString(R.string.admob_interstitial));
        d.c.b.a.a.e_2 adRequest = new d.c.b.a.a.e_2.a().a();
        interstitialAd.b(adRequest);
        interstitialAd.c(new ViewAdListener(this));

        // Assigning views
        invitationImage = (ImageView) findViewById(R.id.iv_invitation);
        effectsRecycler = (RecyclerView) findViewById(R.id.rv_effects);

        // Initializing progress dialog
        progressDialog = new e_2(activity);
        progressDialog.e(e_2.b_2.SPIN_INDETERMINATE);
        progressDialog.d(activity.getString(R.string.progress_wait));
        progressDialog.c(0.5F);
        progressDialog.b(false);

        // Attaching click listeners to all buttons
        findViewById(R.id.iv_edit).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(R.id.iv_effect).setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
        invitationImage.setOnClickListener(new ViewHideClickListener(this));

        // Loading the viewing item using asynchronous method
        new LoadGalleryItemTask().execute();
    }

    // Task to load the GalleryItem from galleryList
    public class LoadGalleryItemTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {

            super.onPreExecute();

            // Showing progress while loading
            progressDialog.f();
        }

        @Override
        public String doInBackground(String... strings) {

            try {
                List<GalleryItem> items = (List<GalleryItem>) Utils.readObject(activity, "galleryList");
                // The index is only checked against the lower bound in onCreate; an index past the
                // end of the stored list throws here and is handled by the catch below.
                galleryItem = items.get(galleryIndex);
            } catch (Exception e) {
                e.printStackTrace();
                // Cancelled, so onCancelled runs in place of onPostExecute, which would read a
                // null galleryItem.
                cancel(false);
                finish();
            }

            return null;
        }

        @Override

        public void onPostExecute(String s) {

            super.onPostExecute(s);

            // Dismissing progress as loading finished
            progressDialog.a();

            // Loading the invitation image into the view with a placeholder
            RequestBuilder request = Glide.with(activity).load(galleryItem.imageSource);
            // The thumbnail is requested at 0.2 of the full size and is shown while the full image
            // loads.
            request.thumbnail(0.2F);
            ((RequestBuilder) request.placeholder(R.drawable.ph_template)).into(invitationImage);
        }

        @Override
        public void onCancelled(String s) {

            super.onCancelled(s);

            // Dismissing progress if task was cancelled
            progressDialog.a();
        }

        @Override
        public void onCancelled() {

            super.onCancelled();

            // Dismissing progress if task was cancelled
            progressDialog.a();
        }
    }

    // Delete the invitation from gallery and finish activity
    public class DeleteTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {

            super.onPreExecute();

            // Showing a progress of deleting
            progressDialog.f();
        }

        @Override
        public String doInBackground(String... strings) {

            try {

                List<GalleryItem> items = (List<GalleryItem>) Utils.readObject(activity, "galleryList");
                // Removal is by position in the list as it is read now, so the index must still
                // point at the same item that was opened.
                items.remove(galleryIndex);
                // The shortened list is written back under the same key; without this call the
                // removal would only change the copy held by this task.
                Utils.writeObject(activity, "galleryList", items);
            } catch (Exception e) {

                e.printStackTrace();
                // Cancelled, so onCancelled runs in place of onPostExecute and no "deleted" toast
                // is shown when reading or saving the list failed.
                cancel(false);
                finish();
            }

            return null;
        }

        @Override
        public void onPostExecute(String s) {

            super.onPostExecute(s);

            // Dismissing progress after deletion is done and showing a toast
            progressDialog.a();
            Toast.makeText(activity, getString(R.string.deleted_invitation), Toast.LENGTH_SHORT).show();

            // Finishing activity after deletion is done
            finish();
        }

        @Override
        public void onCancelled(String s) {

            super.onCancelled(s);

            // Dismissing progress if task was cancelled
            progressDialog.a();
        }

        @Override
        public void onCancelled() {

            super.onCancelled();

            // Dismissing progress if task was cancelled
            progressDialog.a();
        }
    }

    // Click listener for buttons at bottom
    // R.id.iv_edit - Open EditActivity viewing current item
    // R.id.iv_share - Share the current item image using ViewShareTask
    // R.id.iv_effect - Show the effect list
    // R.id.iv_delete - Show alert before deleting
    @Override
    public void onClick(View view) {

        // Hiding the effect list
        effectsRecycler.setVisibility(View.GONE);

        switch (view.getId()) {

            case R.id.iv_edit:

                // Starting intent to EditActivity viewing the current item and finishing this activity
                Intent intent = new Intent(activity, EditActivity.class);
                intent.putExtra("galleryIndex", galleryIndex);
                startActivity(intent);
                // This activity is closed so that the editor replaces it and the stack does not
                // keep an old view of the same item.
                finish();
                break;

            case R.id.iv_share:

                // Showing a full screen ad when share button is clicked and an ad exists
                if (interstitialAd != null && interstitialAd.a()) {
                    // The flag records that this click went to the ad instead of sharing, so that
                    // sharing can follow once the ad is done; ViewAdListener gets this activity
                    // and can read it.
                    shareAfterAd = true;
                    interstitialAd.f();
                } else {

                    // Getting bitmap of invitation view and executing ViewShareTask
                    Bitmap bmp = ((BitmapDrawable) invitationImage.getDrawable()).getBitmap();
                    new ViewShareTask(this, bmp).execute();
                }
                break;

            case R.id.iv_effect:

                // Showing the effect list recycler view
                effectsRecycler.setVisibility(View.VISIBLE);

                // Setting adapter of effect list with default effect preview as current invitation
                effectsRecycler.setAdapter(new EffectsAdapter(activity, Bitmap.createScaledBitmap(galleryItem.getBitmap(), 70, 90, false)));
                break;

            case R.id.iv_delete:

                // Asking for confirmation before deleting
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.alert);
                builder.setMessage(getResources().getString(R.string.delete_confirmation));
                builder.setIcon(R.drawable.ic_error_outline);

                // Yes hands control to ViewStartTaskClickListener; DeleteTask is only started from
                // that path, never from this switch.
                builder.setPositiveButton(R.string.yes, new ViewStartTaskClickListener(this));
                builder.setNegativeButton(R.string.no, new DismissClickListener(this));

                builder.show();
                break;
        }
    }

    // Hides the effect list if visible, else shows an exit ad or goes back
    @Override
    public void onBackPressed() {

        // Check if effect list is visible
        if (effectsRecycler.getVisibility() == View.VISIBLE) {

            // Hiding the effect list
            effectsRecycler.setVisibility(View.GONE);

        } else {

            // Showing an exit ad if back press counts are greater than 2 and ad is available
            if (Presets.backPressCount > 2 && interstitialAd != null && interstitialAd.a()) {
                // The ad takes this back press and the activity stays open; ViewAdListener resets
                // the count when the ad closes, so the next press exits.
                interstitialAd.f();
            } else {
                // The count is a static field in Presets, so it is shared by all screens that read
                // it and persists as long as the process runs; ads begin on the fourth exit, after
                // three counted presses.
                Presets.backPressCount++;
                super.onBackPressed();
            }
        }
    }
}
