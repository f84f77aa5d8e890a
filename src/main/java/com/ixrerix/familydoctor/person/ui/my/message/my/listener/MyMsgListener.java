package com.ixrerix.familydoctor.person.ui.my.message.my.listener;

/**
 * A message row's taps: the swiped-out delete button and the row itself.
 */
public interface MyMsgListener {
    void deleteItemCompleteListener(int position);

    void onItemClickListener(int position);
}
