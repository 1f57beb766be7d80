/*
 * Sets the edit field's text color to the gray text color resource each time its text changes. The
 * color is read through the owning dialog builder's context.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.belrito.base.view.BelritoEditText;

import resources.ColorResources;

public class ColorTextWatcher implements TextWatcher {

    /**
     * This object supplies the Context whose Resources resolve the color. It must already hold a
     * context before the first edit.
     */
    public final AlertDialogBuilder owner;
    public final BelritoEditText editText;

    public ColorTextWatcher(AlertDialogBuilder owner, BelritoEditText editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The color is set again on every keystroke, not once per edit session.
        editText.setTextColor(owner.context.getResources().getColor(ColorResources.text_gray));
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
