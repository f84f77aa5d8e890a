/*
 * Object exposed to WebView JavaScript; only @JavascriptInterface methods can be called from the
 * page.
 */
package com.ixrerix.familydoctor.person.ui.news.widget;

import android.content.Context;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain：查看图片
 */

public class ShowPicRelation {

    private static final String TAG = ShowPicRelation.class.getSimpleName();
    private Context mContext;
    private List<String> mUrls = new ArrayList<>();


    public ShowPicRelation(Context context){
        this.mContext = context;
    }


    @JavascriptInterface
    public void openImg(String url){

    }

    @JavascriptInterface
    public void getImgArray(String imgs){
        // String.split drops trailing empty strings, so "a;b;" adds two URLs but "a;;b" adds an
        // empty one.
        for (String url : imgs.split(";")) {
            mUrls.add(url);
        }
    }

}
