package app.cytero.adapters;

import android.widget.ImageView;

import java.util.List;

/** The texture list: each a drawable resource. The colour list uses it too, with colour resources. */
public class TextureAdapter extends ImageAdapter {
    public final List<Integer> textures;

    public TextureAdapter(List<Integer> textures) {
        this.textures = textures;
    }

    @Override
    public void bind(ImageView view, int position) {
        // Accepts colour resource ids as well as drawables, since a colour resource loads as a
        // plain colour drawable.
        view.setImageResource(textures.get(position));
    }

    @Override
    public int getItemCount() {
        return textures.size();
    }
}
