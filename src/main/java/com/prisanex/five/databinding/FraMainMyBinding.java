/*
 * Resolves the My page's views from an inflated root: the cache size text, a Switch and the rows
 * for clearing the cache, messages, about, privacy and terms. The rows are typed as plain View, so
 * only click handling is reachable through them.
 */
package com.prisanex.five.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.lhzjxf.cybzdq.R;

/**
 * The views of fra_main_my.xml, by id.
 */
public class FraMainMyBinding {
    public final TextView tvCache;
    public final Switch stGxh;
    public final View llMineClear;
    public final View llMineMessage;
    public final View llMineAboutUs;
    public final View llMineYinsi;
    public final View llMineTiaokuan;

    public FraMainMyBinding(View root) {
        tvCache = root.findViewById(R.id.tv_cache);
        stGxh = root.findViewById(R.id.st_gxh);
        llMineClear = root.findViewById(R.id.ll_mine_clear);
        llMineMessage = root.findViewById(R.id.ll_mine_message);
        llMineAboutUs = root.findViewById(R.id.ll_mine_about_us);
        llMineYinsi = root.findViewById(R.id.ll_mine_yinsi);
        llMineTiaokuan = root.findViewById(R.id.ll_mine_tiaokuan);
    }
}
