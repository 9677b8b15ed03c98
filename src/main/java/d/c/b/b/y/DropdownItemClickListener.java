package d.c.b.b.y;

import android.view.View;
import android.widget.AdapterView;

/** Item click of p's popup: puts the picked item's text in the field without filtering, then closes. */
public class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final p dropdown;

    public DropdownItemClickListener(p dropdown) {
        this.dropdown = dropdown;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the dropdown's adapter at the clicked position.
        p.setTextFromItem(dropdown, dropdown.getAdapter().getItem(position));
        dropdown.popup.dismiss();
    }
}
