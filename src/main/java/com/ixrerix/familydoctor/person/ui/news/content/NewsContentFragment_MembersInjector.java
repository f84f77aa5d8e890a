/*
 * Fills the fragment's presenter field from a provider. create wraps the provider in an injector,
 * and injectMembers takes a presenter from it each time it runs. injectMPresenter does the same
 * assignment statically, with no null check.
 */
package com.ixrerix.familydoctor.person.ui.news.content;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsContentFragment_MembersInjector implements MembersInjector<NewsContentFragment> {
    private final Provider<NewsContentPresenter> mPresenterProvider;

    public NewsContentFragment_MembersInjector(Provider<NewsContentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NewsContentFragment> create(
            Provider<NewsContentPresenter> mPresenterProvider) {
        return new NewsContentFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NewsContentFragment instance) {
        // A null target fails at once with a NullPointerException that carries a message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(NewsContentFragment instance,
                                        Provider<NewsContentPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
