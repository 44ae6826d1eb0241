/*
 * Callback for item clicks and long clicks identified by view and position; it declares two
 * setOnLongClickListener overloads, one taking (view, position) and one taking the AdapterView
 * long-click arguments and returning a boolean.
 */
package com.privetor.Interface;

import android.view.View;
import android.widget.AdapterView;

public interface RecyclerViewOnItemClickListener {

    void setOnItemClickListener(View view, int position);

    void setOnLongClickListener(View view, int position);

    boolean setOnLongClickListener(AdapterView<?> parent, View view, int position, long id);
}
