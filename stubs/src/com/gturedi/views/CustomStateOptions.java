// Stand-in for StatefulLayout (com.gturedi.views): CustomStateOptions, the image and message of a
// state shown by StatefulLayout.showCustom.
package com.gturedi.views;

public class CustomStateOptions {

    private int imageRes;
    private String message;

    public CustomStateOptions image(int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    public CustomStateOptions message(String message) {
        this.message = message;
        return this;
    }

    int getImageRes() {
        return imageRes;
    }

    String getMessage() {
        return message;
    }
}
