/*
 * Tests the text-to-image tab with native graphics, so the bitmaps hold real pixels. Typing into
 * et_text renders a preview bitmap in iv, and the font and colour labels open a sheet and a picker
 * whose choices redraw it. Before each test a new MainActivity is built, and the four views are
 * taken from FourMainFragment once it exists. Pixel checks scan the preview for one exact ARGB
 * value.
 */
package com.prisanex.five;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lhzjxf.cybzdq.R;
import com.prisanex.five.ui.mime.main.MainActivity;
import com.prisanex.five.ui.mime.main.fra.FourMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextToImageTest extends AppTest {
    /**
     * Set afresh by openTheTab before each test from the current fragment's view.
     */
    private EditText text;
    private ImageView preview;
    private TextView font;
    private TextView color;

    @Before
    public void openTheTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> fragment(main, FourMainFragment.class) != null);
        FourMainFragment four = fragment(main, FourMainFragment.class);
        text = four.requireView().findViewById(R.id.et_text);
        preview = four.requireView().findViewById(R.id.iv);
        font = four.requireView().findViewById(R.id.txt_font);
        color = four.requireView().findViewById(R.id.txt_color);
    }

    /**
     * Expects the preview to hold a BitmapDrawable; any other drawable fails with
     * ClassCastException.
     */
    private Bitmap preview() {
        return ((BitmapDrawable) preview.getDrawable()).getBitmap();
    }

    /**
     * Scans column by column and stops at the first exact match. Packed ARGB ints are compared, so
     * blended edge pixels of another shade do not count.
     */
    private static boolean has(Bitmap bitmap, int color) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Picks the third colour of the open picker, red. */
    private static void pickRed() {
        // The picker's content holds one group whose children are the colours; the child at index
        // 2 is the one the colour test expects as 0xFFE53935.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(2).performClick();
    }

    @Test
    public void theFilterKeepsChineseAndDropsLatin() {
        text.setText("你好");
        // Opaque black pixels show that the text is drawn in black before any colour is picked.
        assertTrue(has(preview(), 0xFF000000));
        // Appending Latin letters is refused: the text stays 你好 and a toast explains why.
        text.append("abc");
        assertEquals("你好", text.getText().toString());
        assertEquals("只能输入汉字", latestToast());
        // Eleven more characters would make 13, yet the length stays at 12, so the input is capped
        // at 12 characters.
        text.append("一二三四五六七八九十壹");
        assertEquals(12, text.length());
    }

    @Test
    public void aFontPickChangesTheLabelAndThePreview() {
        text.setText("你好");
        // The old bitmap is kept so sameAs can compare it with the new one; a new font must change
        // the pixels.
        Bitmap before = preview();
        font.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.txt_ljygy).performClick();
        assertEquals("李旭科钢笔行书", font.getText().toString());
        assertFalse(before.sameAs(preview()));
    }

    @Test
    public void aColourPickRedrawsThePreviewInThatColour() {
        text.setText("你好");
        color.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        pickRed();
        // Picking a colour dismisses the picker, and the preview then holds pixels of exactly
        // 0xFFE53935.
        assertFalse(picker.isShowing());
        assertTrue(has(preview(), 0xFFE53935));
    }

    @Test
    public void withNoTextFontAndColourAskForTextFirst() {
        font.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_smhsf).performClick();
        assertEquals("请先输入文字", latestToast());
        assertEquals("方正小篆", font.getText().toString());
        color.performClick();
        // The toast from the font pick is cleared first, so the last assertion can only pass on a
        // toast from the colour pick.
        ShadowToast.reset();
        pickRed();
        assertEquals("请先输入文字", latestToast());
    }
}
