/*
 * Empty implementation of Tencent's IUiListener callbacks, so subclasses override only the
 * completion, error or cancel handlers they need.
 */
package com.ixrerix.familydoctor.person.listener;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class BaseUiListener implements IUiListener {
    @Override
    public void onComplete(Object o) {

    }
    @Override
    public void onError(UiError e) {
    }
    @Override
    public void onCancel() {

    }
}
