// Stand-in for the Tencent QQ open SDK (com.tencent.tauth): UiError, the error handed to
// IUiListener.onError.
package com.tencent.tauth;

public class UiError {
}
