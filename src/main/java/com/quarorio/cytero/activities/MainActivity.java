package com.quarorio.cytero.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quarorio.cytero.R;

import app.cytero.utils.Utils;

// Home: starts the ads and opens the template browser (to create an invitation) or the gallery
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initializing Ads; the callback is IgnoringCallback.instance
        Utils.initAds(this);

        findViewById(R.id.btn_create).setOnClickListener(this);
        findViewById(R.id.btn_gallery).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any view other than btn_create opens the gallery. Only these two buttons use this
        // listener.
        startActivity(new Intent(this, view.getId() == R.id.btn_create ? TemplateActivity.class : GalleryActivity.class));
    }
}
