// Stand-in for a shrunk internal of material's text field (the clear-text end icon): its edit text.
package c8;

import android.widget.EditText;

public class f_2 {
    public EditText i;

    public void q() {
    }
}
