/*
 * Holds one bottom dialog list entry as public fields: an icon, a value and a key.
 */
package com.ixrerix.familydoctor.person.view.bottomdialog;

public class DialogListItem {
    public Integer icon;
    public String  value;
    public String key;
    public DialogListItem(Integer icon, String value,String key)
    {
        this.icon = icon;
        this.value = value;
        this.key = key;
    }
}
