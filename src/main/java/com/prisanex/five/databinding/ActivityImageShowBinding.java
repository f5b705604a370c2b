/*
 * Looks each view up once, in the constructor, from an already inflated root. An id missing from
 * the layout leaves its field null instead of failing.
 */
package com.prisanex.five.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lhzjxf.cybzdq.R;

/**
 * The views of activity_image_show.xml, by id.
 */
public class ActivityImageShowBinding {
    public final ImageView ivInfo;
    public final TextView tvDownload;
    public final TextView share;
    public final TextView tvSet;

    public ActivityImageShowBinding(View root) {
        ivInfo = root.findViewById(R.id.iv_info);
        tvDownload = root.findViewById(R.id.tv_download);
        share = root.findViewById(R.id.share);
        tvSet = root.findViewById(R.id.tv_set);
    }
}
