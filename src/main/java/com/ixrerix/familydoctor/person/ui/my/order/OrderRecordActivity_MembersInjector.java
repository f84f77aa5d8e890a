/*
 * Sets the presenter field of an OrderRecordActivity from a provider, either through an instance
 * made by create or through the static injectMPresenter.
 */
package com.ixrerix.familydoctor.person.ui.my.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderRecordActivity_MembersInjector implements MembersInjector<OrderRecordActivity> {
  private final Provider<OrderRecordPresenter> mPresenterProvider;

  public OrderRecordActivity_MembersInjector(Provider<OrderRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderRecordActivity> create(
      Provider<OrderRecordPresenter> mPresenterProvider) {
    return new OrderRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OrderRecordActivity instance, Provider<OrderRecordPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
