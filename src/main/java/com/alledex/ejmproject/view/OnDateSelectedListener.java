/*
 * Callback that receives the Date a user picked.
 */
package com.alledex.ejmproject.view;

import java.util.Date;

public interface OnDateSelectedListener {
    void onSelected(Date date);
}
