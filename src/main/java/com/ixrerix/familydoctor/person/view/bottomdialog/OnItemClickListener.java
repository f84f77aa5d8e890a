/*
 * A callback interface whose single method receives the clicked DialogListItem.
 */
package com.ixrerix.familydoctor.person.view.bottomdialog;

public interface OnItemClickListener {
    void click(DialogListItem item);
}
