package com.prisanex.five.common;

import com.viterbi.common.base.VTBApplication;

/**
 * The application. The launcher and the My tab hand these values to the privacy and agreement pages.
 */
public class App extends VTBApplication {
    public static String channelType = "official";
    public static String appPrivacy = "本应用仅在本机保存您的搜索记录与设置，不收集您的个人信息；保存与分享图片时需要使用存储权限。";
    public static String appTerms = "本应用提供壁纸与头像的浏览、保存、分享和设置，以及文字生成图片功能。请勿将图片用于违法用途。";
}
