// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): OnTimeSelectChangeListener, called
// with the time shown each time the user turns a wheel of a TimePickerView.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
