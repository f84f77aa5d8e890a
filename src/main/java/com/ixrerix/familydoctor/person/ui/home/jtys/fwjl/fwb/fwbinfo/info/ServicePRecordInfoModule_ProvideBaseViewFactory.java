/*
 * Dagger factory that returns the module's BaseView on each get. If the module holds null, get
 * throws a NullPointerException with a message, because provideBaseView is not marked @Nullable.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys.fwjl.fwb.fwbinfo.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicePRecordInfoModule_ProvideBaseViewFactory implements Factory<ServicePRecordInfoContract.BaseView> {
  private final ServicePRecordInfoModule module;

  public ServicePRecordInfoModule_ProvideBaseViewFactory(ServicePRecordInfoModule module) {
    this.module = module;
  }

  @Override
  public ServicePRecordInfoContract.BaseView get() {
    return Preconditions.checkNotNull(module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the given module without calling it; the view is read only when get runs.
   */
  public static Factory<ServicePRecordInfoContract.BaseView> create(ServicePRecordInfoModule module) {
    return new ServicePRecordInfoModule_ProvideBaseViewFactory(module);
  }
}
