// Small stand-in for the Android-PickerView library's IPickerViewData (com.bigkoo.pickerview.model), written for
// this project: an option that names its own wheel text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
