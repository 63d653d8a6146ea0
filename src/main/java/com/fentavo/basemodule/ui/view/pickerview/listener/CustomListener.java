/*
 * Callback given the picker's inflated root view before it is placed in the dialog.
 */
package com.fentavo.basemodule.ui.view.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
