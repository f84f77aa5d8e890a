/*
 * Supplies CommentInfoAdapter instances to Dagger. Each get() builds a new adapter with its no-arg
 * constructor and runs the stored members injector on it before handing it out.
 */
package com.ixrerix.familydoctor.person.ui.news.content.commentinfo.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommentInfoAdapter_Factory implements Factory<CommentInfoAdapter> {
  private final MembersInjector<CommentInfoAdapter> commentInfoAdapterMembersInjector;

  public CommentInfoAdapter_Factory(
      MembersInjector<CommentInfoAdapter> commentInfoAdapterMembersInjector) {
    this.commentInfoAdapterMembersInjector = commentInfoAdapterMembersInjector;
  }

  @Override
  public CommentInfoAdapter get() {
    // Every call builds a fresh adapter, so two requests never share one instance.
    return MembersInjectors.injectMembers(
        commentInfoAdapterMembersInjector, new CommentInfoAdapter());
  }

  public static Factory<CommentInfoAdapter> create(
      MembersInjector<CommentInfoAdapter> commentInfoAdapterMembersInjector) {
    return new CommentInfoAdapter_Factory(commentInfoAdapterMembersInjector);
  }
}
