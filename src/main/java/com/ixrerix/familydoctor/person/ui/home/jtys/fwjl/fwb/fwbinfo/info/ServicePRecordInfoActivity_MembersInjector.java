/*
 * Dagger members injector that sets ServicePRecordInfoActivity.mPresenter from a presenter
 * provider. Each call asks the provider again, so whether instances are shared depends on that
 * provider.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys.fwjl.fwb.fwbinfo.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicePRecordInfoActivity_MembersInjector
    implements MembersInjector<ServicePRecordInfoActivity> {
  private final Provider<ServicePRecordInfoPresenter> mPresenterProvider;

  public ServicePRecordInfoActivity_MembersInjector(
      Provider<ServicePRecordInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServicePRecordInfoActivity> create(
      Provider<ServicePRecordInfoPresenter> mPresenterProvider) {
    return new ServicePRecordInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServicePRecordInfoActivity instance) {
    // A null activity fails with a NullPointerException and a message instead of failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that takes its provider on each call instead of holding one.
   */
  public static void injectMPresenter(ServicePRecordInfoActivity instance,
      Provider<ServicePRecordInfoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
