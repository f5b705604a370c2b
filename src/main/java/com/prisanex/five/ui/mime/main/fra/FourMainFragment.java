/*
 * Renders the typed text as an image in a chosen font and colour. The text field, a bottom sheet
 * with four font rows and a colour picker all update the same fields (text, typeface, color), and
 * each change redraws the preview by passing those fields to TextToImage.getNewBitMap at a fixed
 * 400 by 500 size. initView builds both dialogs and loads the starting typeface, so the font and
 * colour clicks rely on it having run. Input is limited to at most 12 CJK ideographs or CJK-style
 * punctuation and symbols.
 */
package com.prisanex.five.ui.mime.main.fra;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lhzjxf.cybzdq.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.prisanex.five.databinding.FraMainFourBinding;
import com.prisanex.five.utils.TextToImage;
import com.prisanex.five.widget.view.ColorPickerDialog;

public class FourMainFragment extends BaseFragment<FraMainFourBinding, BasePresenter> implements ColorPickerDialog.OnColorChangeListener {
    public static FourMainFragment newInstance() {
        return new FourMainFragment();
    }
    private ColorPickerDialog mDialog;
    /**
     * Opaque black, so the preview text is visible before any colour is picked.
     */
    private int color=Color.BLACK;
    private String text;
    private String saveFileName;
    private Bitmap bitmap;
    /**
     * Label of the current font; selectFont and onColorChange compare it by exact string to decide
     * which font resource to load.
     */
    private String fontName="方正小篆";
    private int width;
    private int height;
    private Dialog bottomDialog;
    private Typeface typeface;
    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance().onPageResume(getActivity(), PageKey.FOUR_MAIN);
    }

    /**
     * Both dialogs are built once and reused. The fragment is the listener for the colour picker
     * and for the four font rows, so choices arrive in onColorChange and in the ID checks of
     * onClickCallback.
     */
    private void initDialog() {
        mDialog = new ColorPickerDialog( mContext, this );
        bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_content_normal, null);
        bottomDialog.setContentView(contentView);
        TextView txt_fzxm = contentView.findViewById(R.id.txt_fzxm);
        TextView txt_ljygy = contentView.findViewById(R.id.txt_ljygy);
        TextView txt_lttsyb = contentView.findViewById(R.id.txt_lttsyb);
        TextView txt_smhsf = contentView.findViewById(R.id.txt_smhsf);
        txt_fzxm.setOnClickListener(this);
        txt_ljygy.setOnClickListener(this);
        txt_lttsyb.setOnClickListener(this);
        txt_smhsf.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the sheet content to the full screen width in pixels, and the window is pinned
        // to the bottom, so it opens as a full-width bottom sheet.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels ;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_four;
    }

    @Override
    public void initView() {
        initDialog();
        // Fixed preview bitmap size, passed unchanged into every getNewBitMap call in this class.
        width=400;
        height=500;
        // Typeface used for drawing until a font row is picked.
        typeface = ResourcesCompat.getFont(mContext, R.font.fzpty);

        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Checks every character of the inserted chunk, and one failing character rejects
                // the whole chunk. For example, pasting "ab汉" inserts nothing and shows the toast.
                // Returning null keeps the source as typed.
                for (int i = start; i < end; i++) {
                    // 检查是否为汉字
                    if (!isChinese(source.charAt(i))) {
                        ToastUtils.showShort("只能输入汉字");
                        return ""; // 不允许输入非汉字字符
                    }
                }
                return null; // 允许输入汉字字符
            }
        };
// 添加输入过滤器
        binding.etText.setFilters(new InputFilter[]{ filter,new InputFilter.LengthFilter(12)});
        AdManager.getInstance().loadAd(getActivity(), binding.container5);
    }
    /**
     * Matches by the Unicode block of a single char. CJK ideographs (base, Extension A,
     * compatibility) pass, as do general punctuation, CJK symbols and halfwidth/fullwidth forms,
     * so a fullwidth letter such as "Ａ" is also accepted. Characters outside the BMP arrive as
     * surrogate chars, whose block is none of these, so they are rejected.
     */
    private boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                block == Character.UnicodeBlock.GENERAL_PUNCTUATION ||
                block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS);
    }
    @Override
    public void onClickCallback(View v) {
        if(v.getId()==R.id.txt_font){
            bottomDialog.show();
        } else  if(v.getId()==R.id.txt_fzxm){
            selectFont("方正小篆");
        }else  if(v.getId()==R.id.txt_ljygy){
            selectFont("李旭科钢笔行书");
        }else  if(v.getId()==R.id.txt_lttsyb){
            selectFont("方正胖头");
        }else  if(v.getId()==R.id.txt_smhsf){
            selectFont("沙孟海书法");
        }else  if(v.getId()==R.id.txt_color){
            mDialog.show();
        }

    }
    /**
     * Reads the current text first. If it is empty, a toast is shown and neither the label nor the
     * typeface changes. Otherwise the label is updated, and the font resource is chosen by label:
     * any label other than the first three loads the last font. The preview is then redrawn.
     */
    private void selectFont(String fontName) {
        text = binding.etText.getText().toString();
        if(StringUtils.isEmpty(text)){
            ToastUtils.showShort("请先输入文字");
            return;
        }
        this.fontName=fontName;
        binding.txtFont.setText(fontName);
        if(fontName.equals("方正小篆")){
            typeface = ResourcesCompat.getFont(mContext, R.font.fzxm);
        }else  if(fontName.equals("李旭科钢笔行书")){
            typeface = ResourcesCompat.getFont(mContext, R.font.ljygy);
        }else  if(fontName.equals("方正胖头")){
            typeface = ResourcesCompat.getFont(mContext, R.font.fzpty);
        }else{
            typeface = ResourcesCompat.getFont(mContext, R.font.smhsf);
        }
        binding.iv.setImageBitmap(TextToImage.getNewBitMap(text, height, width, typeface,color));

    }

    @Override
    public void bindEvent() {
        binding.txtFont.setOnClickListener(this);
        binding.txtColor.setOnClickListener(this);
        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraws on every edit with the current typeface and colour, so typing updates
                // the preview without reselecting a font. Unlike selectFont, this path also draws
                // when the text is empty.
                text = s.toString();
                binding.iv.setImageBitmap(TextToImage.getNewBitMap(text, height, width, typeface,color));

            }
        });
    }

    @Override
    public void onColorChange(int selectorColor) {
        text = binding.etText.getText().toString();
        if(StringUtils.isEmpty(text)){
            ToastUtils.showShort("请先输入文字");
            return;
        }
        switch (fontName){
            case "李旭科钢笔":
                typeface = ResourcesCompat.getFont(mContext, R.font.lxkgb);
                break;
            case "沙孟海书法":
                typeface = ResourcesCompat.getFont(mContext, R.font.smhsf);
                break;
            case "方正胖头":
                typeface = ResourcesCompat.getFont(mContext, R.font.fzpty);
                break;
            case "方正小篆":
                typeface = ResourcesCompat.getFont(mContext, R.font.fzxm);
                break;
        }
        color=selectorColor;
        binding.iv.setImageBitmap(TextToImage.getNewBitMap(text, height, width, typeface,color));
    }

}
