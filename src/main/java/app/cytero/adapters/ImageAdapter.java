/*
 * Gives its subclasses one inflated item_image row per position. Each row is cast to ImageView and
 * handed to the subclass's bind method with its position.
 */
package app.cytero.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarorio.cytero.R;

/** Base of the lists whose items are one image each (layout item_image). */
public abstract class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_image must be an ImageView, because onBindViewHolder casts itemView to
        // one. The empty anonymous subclass exists because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((ImageView) holder.itemView, position);
    }

    public abstract void bind(ImageView view, int position);
}
