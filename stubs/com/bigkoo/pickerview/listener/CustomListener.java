/* Stand-in for PickerView (not served): wires the views of the caller's own picker layout. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
