/*
 * Shows one "Aa" sample for each path in fontPaths, drawn in the typeface loaded from the app's
 * assets at that path.
 */
package app.cytero.adapters;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The font list: each font's sample text, in that font from its asset path. */
public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> fontPaths;

    public FontAdapter(List<String> fontPaths) {
        this.fontPaths = fontPaths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is built in code rather than inflated. The sample text is set once here, so
        // binding only has to swap the typeface.
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 16, 24, 16);
        view.setTextSize(24);
        view.setText("Aa");
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        // A new Typeface is read from the assets on every bind, including when a recycled row is
        // bound again.
        view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), fontPaths.get(position)));
    }

    @Override
    public int getItemCount() {
        return fontPaths.size();
    }
}
