/*
 * Builds its content in code: one square View per entry of COLORS, placed in a four-column
 * GridLayout. Each square's click gives its colour to the listener and then dismisses the dialog.
 */
package com.prisanex.five.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.GridLayout;

/**
 * A grid of colours; a tap reports the colour and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {
    /**
     * Eight opaque ARGB values, which fill two rows of four.
     */
    private static final int[] COLORS = {0xFF000000, 0xFF757575, 0xFFE53935, 0xFFFB8C00,
            0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA};

    public interface OnColorChangeListener {
        void onColorChange(int color);
    }

    public ColorPickerDialog(Context context, OnColorChangeListener listener) {
        super(context);
        setTitle("选择颜色");
        // 56 dp converted to pixels; for example, density 2.0 gives 112 px squares.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        for (int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                // The listener runs before dismiss, and the lambda captures this loop's colour.
                listener.onColorChange(color);
                dismiss();
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            // These margins are raw pixels and are not scaled by density.
            params.setMargins(8, 8, 8, 8);
            grid.addView(swatch, params);
        }
        setContentView(grid);
    }
}
