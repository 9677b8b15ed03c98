/*
 * Registers itself on the RecyclerView when constructed. It then sets itself as the click listener
 * of each child as that child attaches, and clears it on detach. A click becomes the child's
 * adapter position, which is passed to the callback.
 */
package app.cytero.helpers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Passes a click on an item of a RecyclerView to a callback with the item's position. */
public class RecyclerClickHelper implements RecyclerView.OnChildAttachStateChangeListener, View.OnClickListener {

    public interface OnItemClickCallback {
        void onItemClick(View v, int position);
    }

    public final RecyclerView recyclerView;
    public final OnItemClickCallback callback;

    public RecyclerClickHelper(RecyclerView recyclerView, OnItemClickCallback callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
        recyclerView.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        view.setOnClickListener(null);
    }

    @Override
    public void onClick(View view) {
        // A view that is being removed, or whose data changed since the last layout, has no
        // adapter position. Such clicks are dropped instead of passing NO_POSITION (-1) to the
        // callback.
        int position = recyclerView.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION) {
            callback.onItemClick(view, position);
        }
    }
}
