// Stand-in for Material's TextWatcherAdapter (internal there): a text watcher that ignores every change until a
// subclass overrides the one it needs.
package app.cleaner;

import android.text.Editable;
import android.text.TextWatcher;

/** A TextWatcher with empty methods. */
public class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
