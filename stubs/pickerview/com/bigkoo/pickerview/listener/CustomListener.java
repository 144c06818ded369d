// Small stand-in for the Android-PickerView library's CustomListener (com.bigkoo.pickerview.listener), written for
// this project: gets the picker's own layout (Builder.setLayoutRes) once it is inflated, to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
