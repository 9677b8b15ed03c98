package d.c.b.b.y;

import android.view.View;
import android.widget.AdapterView;

/** Item click of p's popup: puts the picked item's text in the field without filtering, then closes. */
public class o implements AdapterView.OnItemClickListener {
    public final p a;

    public o(p view) {
        a = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        p.a(a, a.getAdapter().getItem(position));
        a.e.dismiss();
    }
}
