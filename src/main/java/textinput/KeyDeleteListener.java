/*
 * Reports a delete-key press to a callback only while the attached field is empty or detached,
 * dropping presses under 150 ms apart. It always returns false, so the view still handles the key
 * itself.
 */
package textinput;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class KeyDeleteListener implements View.OnKeyListener {

    private EditText editText;
    private final OnDeleteListener listener;
    /**
     * Time of the last accepted press in elapsedRealtime milliseconds; it starts at 0.
     */
    private long lastDeleteTime;

    public KeyDeleteListener(EditText editText, OnDeleteListener listener) {
        super();
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only down events get here; the time window keeps quick repeated presses apart.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            final long now = SystemClock.elapsedRealtime();
            // ignore repeated delete key events within 150 ms
            if (now - lastDeleteTime >= 150 && listener != null) {
                // Set even when the field has text and no callback fires, so such a press still
                // opens a new 150 ms window.
                lastDeleteTime = now;
                if (editText == null || TextUtils.isEmpty(editText.getText().toString())) {
                    listener.onDelete();
                }
            }
        }
        return false;
    }

    public interface OnDeleteListener {
        void onDelete();
    }

    public void detach() {
        // With the field cleared, every accepted delete press calls onDelete.
        editText = null;
    }
}
