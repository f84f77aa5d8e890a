// Stand-in for the Tencent QQ open SDK (com.tencent.tauth): IUiListener, the callback of a QQ
// login or share: the result, an error, or a cancel.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
