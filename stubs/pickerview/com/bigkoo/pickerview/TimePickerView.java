// Small stand-in for the Android-PickerView library's TimePickerView (com.bigkoo.pickerview), written for this
// project with the members the app calls: framework NumberPicker wheels for the chosen fields in a dialog.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which wheels show: year, month, day, hour, minute, second. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** The framework wheels keep their own text size. */
        public Builder setContentSize(int size) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[][] RANGES = {{1970, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    private final AlertDialog dialog;

    private TimePickerView(final Builder builder) {
        final Calendar now = Calendar.getInstance();
        final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
        LinearLayout row = new LinearLayout(builder.context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type[i]) {
                wheels[i] = new NumberPicker(builder.context);
                // The day wheel always runs from 1 to 31 whatever the month, and the lenient
                // Calendar rolls an impossible date over (31 February becomes early March). The
                // library's day wheel follows the chosen month.
                wheels[i].setMinValue(RANGES[i][0]);
                wheels[i].setMaxValue(RANGES[i][1]);
                wheels[i].setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        dialog = new AlertDialog.Builder(builder.context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar chosen = Calendar.getInstance();
                        chosen.clear();
                        for (int i = 0; i < FIELDS.length; i++) {
                            if (wheels[i] != null) {
                                chosen.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
                            }
                        }
                        // Passes null as the view, where the library hands the listener the view
                        // that was clicked.
                        builder.listener.onTimeSelect(chosen.getTime(), null);
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
