/*
 * Resolves the text-to-image page's input, its font and colour pickers, the result ImageView and a
 * FrameLayout. A missing id gives a null field.
 */
package com.prisanex.five.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lhzjxf.cybzdq.R;

/**
 * The views of fra_main_four.xml, by id.
 */
public class FraMainFourBinding {
    public final EditText etText;
    public final TextView txtFont;
    public final TextView txtColor;
    public final ImageView iv;
    public final FrameLayout container5;

    public FraMainFourBinding(View root) {
        etText = root.findViewById(R.id.et_text);
        txtFont = root.findViewById(R.id.txt_font);
        txtColor = root.findViewById(R.id.txt_color);
        iv = root.findViewById(R.id.iv);
        container5 = root.findViewById(R.id.container5);
    }
}
