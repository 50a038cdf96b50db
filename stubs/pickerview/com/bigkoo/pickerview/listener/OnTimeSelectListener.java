// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, package com.bigkoo.pickerview; not served
// here): its time picker as the app calls it, shown with the platform date picker dialog.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** The date the user picked; v is the view the picker was shown for (null when none was given). */
    void onTimeSelect(Date date, View v);
}
