package com.ixrerix.familydoctor.person.listener;

/**
 * position is the index the dialog reports for the chosen item.
 */
public interface OnSelectDialogListener {
    void onSelectDialogItemClick(int position);
}
