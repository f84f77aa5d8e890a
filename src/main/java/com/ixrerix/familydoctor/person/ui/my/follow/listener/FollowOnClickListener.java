/*
 * Callback that takes a row's position and its record's string id.
 */
package com.ixrerix.familydoctor.person.ui.my.follow.listener;

public interface FollowOnClickListener {
    void onClickListener(int position, String id);
}
