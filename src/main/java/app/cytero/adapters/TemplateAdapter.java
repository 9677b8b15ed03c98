package app.cytero.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quarorio.cytero.R;

import java.util.List;

/** The template list, and the gallery's: Glide shows each image of items, an address or a file path. */
public class TemplateAdapter extends ImageAdapter {
    /**
     * Not final, and shared with its owner: screens change this same list in place, then call
     * notifyDataSetChanged.
     */
    public List<String> items;

    public TemplateAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public void bind(ImageView view, int position) {
        // The placeholder shows until the load ends. Glide ties the load to the view, so a
        // recycled view drops its old request.
        Glide.with(view).load(items.get(position)).placeholder(R.drawable.ph_template).into(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
