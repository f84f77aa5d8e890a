/*
 * Callback that receives the clicked view and the position of its item in the list.
 */
package com.ixrerix.familydoctor.person.listener;

import android.view.View;

public interface OnRecyclerviewItemClickListener {
    void onItemClickListener(View v, int position);
}
