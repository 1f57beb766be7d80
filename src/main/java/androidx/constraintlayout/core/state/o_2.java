/*
 * Builds a FormField from the application's data store through FormField.from and adds no other
 * logic.
 */
package androidx.constraintlayout.core.state;

import com.belrito.BelritoApplication;

import forms.FormField;

public final class o_2 {
    public static FormField a(BelritoApplication application) {
        return FormField.from(application.getDataStore());
    }
}
