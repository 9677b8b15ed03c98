/*
 * Keeps the editing state in public fields, and the handler classes receive the activity itself so
 * they can read and change those fields. onCreate sets up the sticker view, three k instances for
 * date, time and venue, and a progress dialog. With a gallery index it loads that GalleryItem and
 * leaves restoring the stickers to EditDataLoader. save sorts the sticker view's stickers into
 * StickerMeta for k stickers and StickerData for the rest, then rewrites the whole "galleryList"
 * through Utils. The schedule dialog hands its controls to one handler object each.
 */
package com.quarorio.cytero.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.quarorio.cytero.R;
import com.xiaopo.flying.sticker.StickerView;

import app.cytero.adapters.FontAdapter;
import app.cytero.adapters.TextureAdapter;
import app.cytero.handlers.ColorSelectListener;
import app.cytero.handlers.DateClickListener;
import app.cytero.handlers.EditDataLoader;
import app.cytero.handlers.EditDialogClickListener;
import app.cytero.handlers.FontSelectListener;
import app.cytero.handlers.RadioToggleListener;
import app.cytero.handlers.StickerActionListener;
import app.cytero.handlers.StickerImageTarget;
import app.cytero.handlers.SubmitClickListener;
import app.cytero.handlers.TextureSelectListener;
import app.cytero.handlers.TimeClickListener;
import app.cytero.helpers.RecyclerClickHelper;
import app.cytero.models.GalleryItem;
import app.cytero.models.StickerData;
import app.cytero.models.StickerMeta;
import app.cytero.utils.Presets;
import app.cytero.utils.Utils;

import d.e.a.e_2;
import d.f.a.a.h_2;
import d.f.a.a.k;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The editor: the template ("template" extra) with a sticker view over it. Add offers the schedule
// dialog or another template, Image adds a device image as a sticker, Save stores the invitation in
// the gallery. With "galleryIndex" it reopens that saved invitation.
public class EditActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * onActivityResult tells the two results apart by these codes. A REQUEST_TEMPLATE result
     * carries a "template" extra; a REQUEST_IMAGE result carries a content Uri.
     */
    public static final int REQUEST_IMAGE = 1;
    public static final int REQUEST_TEMPLATE = 2;                       // EditDialogClickListener's request code

    public EditActivity hostActivity;                                   // Context of the dialogs and stickers
    public StickerView stickerView;
    public ImageView templateImage;
    public String template;                                             // Address of the shown template
    public k dateSticker;
    public k timeSticker;
    public k venueSticker;
    public boolean saved;                                               // Set once a date, time or venue is on the card
    /**
     * Both lists are rebuilt from the sticker view on each save and become the lists of the new
     * GalleryItem.
     */
    public List<StickerData> imageStickers = new ArrayList<>();
    public List<StickerMeta> textStickers = new ArrayList<>();
    public GalleryItem galleryItem;                                     // The reopened invitation
    /**
     * Index into the stored "galleryList", or -1 when the editor starts a new invitation. When it
     * is 0 or more, save replaces that entry.
     */
    public int galleryIndex;
    public e_2 progressDialog;
    public Bitmap textureBitmap;                                        // The last texture picked

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        // Must be set before any dialog can open, because showScheduleDialog inflates and builds
        // its dialog from hostActivity.
        hostActivity = this;

        stickerView = findViewById(R.id.sticker_view);
        stickerView.m(new StickerActionListener(this));
        templateImage = findViewById(R.id.iv_template);
        dateSticker = new k(this);
        timeSticker = new k(this);
        venueSticker = new k(this);

        progressDialog = new e_2(this);
        progressDialog.e(e_2.b_2.SPIN_INDETERMINATE);
        progressDialog.d(getString(R.string.progress_wait));
        progressDialog.c(0.5F);
        progressDialog.b(false);

        findViewById(R.id.btn_add).setOnClickListener(this);
        findViewById(R.id.btn_image).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);

        // A missing "galleryIndex" gives -1, which marks a new invitation; the "template" extra
        // then decides the background.
        template = getIntent().getStringExtra("template");
        galleryIndex = getIntent().getIntExtra("galleryIndex", -1);
        if (galleryIndex >= 0) {
            galleryItem = ((List<GalleryItem>) Utils.readObject(this, "galleryList")).get(galleryIndex);
            // The saved item's template overrides any "template" extra, so a reopened invitation
            // shows its own background.
            template = galleryItem.template;
            // The stickers are restored once the view is laid out; the loader dismisses the progress
            progressDialog.f();
            stickerView.post(new EditDataLoader(this));
        }
        // Runs in both cases, once template holds its final value.
        showTemplate();
    }

    public void showTemplate() {
        // Glide loads the address into templateImage and shows the placeholder until it arrives.
        // This is called again whenever a new template is picked.
        Glide.with(this).load(template).placeholder(R.drawable.ph_template).into(templateImage);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                new AlertDialog.Builder(this).setItems(R.array.edit_options, new EditDialogClickListener(this)).show();
                break;
            case R.id.btn_image:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE);
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no Intent, leaves the card as it is.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_TEMPLATE) {
            template = data.getStringExtra("template");
            showTemplate();
        } else if (requestCode == REQUEST_IMAGE) {
            // Glide decodes the picked image and delivers it to StickerImageTarget, which receives
            // this activity.
            Glide.with(this).load(data.getData()).into(new StickerImageTarget(this));
        }
    }

    // Renders the card into a file and stores it with its template and stickers in "galleryList":
    // in the reopened item's place, else at the end; then closes
    public void save() {
        View card = findViewById(R.id.fl_card);
        // The card is drawn at its laid-out size. Math.max keeps the bitmap at least 1x1, because
        // createBitmap rejects a width or height of 0, as a card not yet laid out would have.
        Bitmap image = Bitmap.createBitmap(Math.max(card.getWidth(), 1), Math.max(card.getHeight(), 1), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(image));
        // The millisecond time gives each render a new file name, so saving a reopened invitation
        // writes a new PNG rather than overwriting the earlier one.
        File file = new File(getFilesDir(), "invitation_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // If the PNG cannot be written, nothing is stored and the editor stays open.
            return;
        }

        // Fresh lists on each save, so stickers from an earlier save are not counted twice.
        imageStickers = new ArrayList<>();
        textStickers = new ArrayList<>();
        for (h_2 sticker : stickerView.stickers) {
            // The nine values are read for every sticker before it is sorted by kind, so both
            // kinds store them the same way.
            float[] values = new float[9];
            sticker.g.getValues(values);
            // k stickers keep their text, font path, texture and colour resource, so they can be
            // rebuilt as text. png turns a null texture into null bytes.
            if (sticker instanceof k) {
                k textSticker = (k) sticker;
                StickerMeta meta = new StickerMeta();
                meta.text = textSticker.q;
                meta.font = textSticker.fontPath;
                meta.imageBytes = png(textSticker.texture);
                meta.textColor = textSticker.colorRes;
                meta.flippedHorizontally = sticker.h;
                meta.flippedVertically = sticker.i;
                meta.matrixValues = values;
                textStickers.add(meta);
            } else {
                // Any other sticker is kept only as a picture. It is drawn onto a bitmap of its
                // own width and height, at least 1x1, and stored as PNG bytes.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(sticker.getWidth(), 1), Math.max(sticker.getHeight(), 1), Bitmap.Config.ARGB_8888);
                sticker.draw(new Canvas(bitmap));
                StickerData data = new StickerData();
                data.imageBytes = png(bitmap);
                data.flippedHorizontally = sticker.h;
                data.flippedVertically = sticker.i;
                data.matrixValues = values;
                imageStickers.add(data);
            }
        }

        GalleryItem item = new GalleryItem();
        item.imageSource = file.getPath();
        item.template = template;
        item.imageStickerList = imageStickers;
        item.textStickerList = textStickers;
        // Reads the whole stored list, changes one entry and writes the list back. When nothing is
        // stored yet, a new list starts.
        List<GalleryItem> items = (List<GalleryItem>) Utils.readObject(this, "galleryList");
        if (items == null) {
            items = new ArrayList<>();
        }
        if (galleryIndex >= 0) {
            items.set(galleryIndex, item);
        } else {
            items.add(item);
        }
        Utils.writeObject(this, "galleryList", items);
        // writeObject turns a write failure into a RuntimeException, so finish is reached only
        // after the list has been written.
        finish();
    }

    /**
     * Returns the bitmap as PNG bytes, or null for a null bitmap. This is how a missing texture is
     * stored in StickerMeta. PNG compression ignores the quality value of 100.
     */
    public static byte[] png(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    // The schedule dialog: date, time and venue, which field the style lists change, its colour,
    // font and texture, and Submit. singleMode puts only the field at selectedIndex (0 venue,
    // 1 time, 2 date) on the selected sticker.
    public static void showScheduleDialog(EditActivity activity, boolean singleMode, int selectedIndex) {
        View root = LayoutInflater.from(activity.hostActivity).inflate(R.layout.dialog_schedule, null);
        AlertDialog dialog = new AlertDialog.Builder(activity.hostActivity).setView(root).create();
        TextView dateView = root.findViewById(R.id.tv_date);
        TextView timeView = root.findViewById(R.id.tv_time);
        CardView dateCard = root.findViewById(R.id.card_date);
        CardView timeCard = root.findViewById(R.id.card_time);
        TextInputEditText venueView = root.findViewById(R.id.et_venue);
        RadioGroup radioGroup = root.findViewById(R.id.rg_field);

        // Each handler receives the activity and the views it updates. RadioToggleListener
        // receives the date, time and venue cards.
        root.findViewById(R.id.btn_date).setOnClickListener(new DateClickListener(activity, dateView, dateCard, root));
        root.findViewById(R.id.btn_time).setOnClickListener(new TimeClickListener(activity, timeView, timeCard, root));
        radioGroup.setOnCheckedChangeListener(new RadioToggleListener(activity, dateCard, timeCard, root.findViewById(R.id.card_venue)));

        // Presets.colors is an int[]. Boxing it into a list lets TextureAdapter show the colour
        // resources through setImageResource.
        List<Integer> colors = new ArrayList<>();
        for (int color : Presets.colors) {
            colors.add(color);
        }
        showList(root, R.id.rv_colors, new TextureAdapter(colors), new ColorSelectListener(activity, radioGroup, timeView, dateView, venueView));

        List<String> fontPaths = new ArrayList<>();
        // Each asset name gets the prefix "fonts/" to form the path FontAdapter loads; a file
        // a.ttf becomes fonts/a.ttf. On an IOException the font list stays short or empty, and the
        // dialog still opens.
        try {
            for (String name : activity.getAssets().list("fonts")) {
                fontPaths.add("fonts/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        FontAdapter fontAdapter = new FontAdapter(fontPaths);
        showList(root, R.id.rv_fonts, fontAdapter, new FontSelectListener(activity, fontAdapter, radioGroup, timeView, dateView, venueView));

        TextureAdapter textureAdapter = new TextureAdapter(Arrays.asList(R.drawable.texture_gold, R.drawable.texture_rose, R.drawable.texture_teal));
        showList(root, R.id.rv_textures, textureAdapter, new TextureSelectListener(activity, textureAdapter, radioGroup, timeView, dateView, venueView));

        // The submit handler receives the dialog along with singleMode and selectedIndex. The
        // dialog is shown only after every list and button has been wired.
        root.findViewById(R.id.btn_submit).setOnClickListener(new SubmitClickListener(activity, singleMode, selectedIndex, venueView, timeView, dateView, dialog));
        dialog.show();
    }

    /**
     * Sets the adapter on the list with this id inside root, then attaches a RecyclerClickHelper.
     * The helper registers itself on the list, so no reference to it needs to be kept.
     */
    public static void showList(View root, int id, RecyclerView.Adapter<?> adapter, RecyclerClickHelper.OnItemClickCallback callback) {
        RecyclerView recyclerView = root.findViewById(id);
        recyclerView.setAdapter(adapter);
        new RecyclerClickHelper(recyclerView, callback);
    }
}
