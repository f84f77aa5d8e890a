package com.ixrerix.familydoctor.person.utils;

import com.ixrerix.toast.TUtils;

/**
 * Every level calls TUtils.show the same way, so all five currently look identical; only the
 * method name records the intent.
 */
public class ToastUtils {
    /**
     * 成功类型提示 包含成功获取
     *
     * @param msg 主题
     */
    public static void success(String msg) {

        TUtils.show(msg);

    }


    /**
     * 失败类型提示 包含 失败原因 重试 获取失败
     *
     * @param msg 主题
     */
    public static void error(String msg) {
        TUtils.show(msg);

    }


    /**
     * 警告类型提示 余额不足  功能未开发
     *
     * @param msg 主题
     */
    public static void warning(String msg) {
        TUtils.show(msg);

    }


    /**
     * 信息类型提示 请输入内容
     *
     * @param msg 主题
     */
    public static void info(String msg) {
        TUtils.show(msg);

    }

    /**
     * 普通类型提示
     *
     * @param msg 内容
     */
    public static void normal(String msg) {

        TUtils.show(msg);
    }

}
