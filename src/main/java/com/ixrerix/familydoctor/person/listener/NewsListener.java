/*
 * Callback contract through which a list of MultipleItem entries reports four per-item actions,
 * each with the item's position and the item itself.
 */
package com.ixrerix.familydoctor.person.listener;

import com.ixrerix.familydoctor.person.bean.MultipleItem;

public interface NewsListener {
    void gzListener(int position, MultipleItem item);
    void dzListener(int position, MultipleItem item);
    void plListener(int position, MultipleItem item);
    void shareListener(int position, MultipleItem item);
}
