package com.ixrerix.familydoctor.person.ui.home.jtys.bind;

import com.ixrerix.common.AppComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindFamilyDoctorComponent implements BindFamilyDoctorComponent {
  private Provider<BindFamilyDoctorContract.BaseView> provideBaseViewProvider;

  private Provider<BindFamilyDoctorPresenter> bindFamilyDoctorPresenterProvider;

  private MembersInjector<BindFamilyDoctorActivity> bindFamilyDoctorActivityMembersInjector;

  private DaggerBindFamilyDoctorComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideBaseViewProvider =
        DoubleCheck.provider(BindFamilyDoctorModule_ProvideBaseViewFactory.create(builder.bindFamilyDoctorModule));

    this.bindFamilyDoctorPresenterProvider = BindFamilyDoctorPresenter_Factory.create(provideBaseViewProvider);

    this.bindFamilyDoctorActivityMembersInjector = BindFamilyDoctorActivity_MembersInjector.create(bindFamilyDoctorPresenterProvider);
  }

  @Override
  public void inject(BindFamilyDoctorActivity activity) {
    bindFamilyDoctorActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BindFamilyDoctorModule bindFamilyDoctorModule;

    private AppComponent appComponent;

    private Builder() {}

    public BindFamilyDoctorComponent build() {
      if (bindFamilyDoctorModule == null) {
        throw new IllegalStateException(BindFamilyDoctorModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindFamilyDoctorComponent(this);
    }

    public Builder bindFamilyDoctorModule(BindFamilyDoctorModule bindFamilyDoctorModule) {
      this.bindFamilyDoctorModule = Preconditions.checkNotNull(bindFamilyDoctorModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
