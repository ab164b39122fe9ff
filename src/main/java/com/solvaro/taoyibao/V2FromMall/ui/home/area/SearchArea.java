/*
 * Wraps an EditText and a right-hand TextView and routes three events to optional listeners. A tap
 * on the field goes to OnEditTextListener, a tap on the right text goes to OnRightListener, and
 * the keyboard search action goes to OnSearchListener. isInput decides whether the field behaves
 * as a button or as real input. Each callback is skipped when its listener is unset, so callers
 * register only the ones they need.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.area;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.widget.BaseRelativeLayout;

/**
 * 搜索框：首页上不可输入，点击交给 OnEditTextListener；搜索页上输入后按键盘的搜索键交给
 * OnSearchListener。右侧文字（如“取消”）设置后才显示，点击交给 OnRightListener。
 */
public class SearchArea extends BaseRelativeLayout<String> implements View.OnClickListener, TextView.OnEditorActionListener {
    private EditText mEtSearch;
    private TextView mTvRight;
    /**
     * Set through setOnLayoutListener. It is called on taps of the field.
     */
    private OnEditTextListener mOnEditTextListener;
    private OnRightListener mOnRightListener;
    /**
     * Receives the trimmed, non-empty query only.
     */
    private OnSearchListener mOnSearchListener;

    public SearchArea(Context context) {
        super(context);
    }

    public SearchArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int bindLayout() {
        return R.layout.area_search;
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        mEtSearch = findViewById(R.id.et_search);
        mTvRight = findViewById(R.id.tv_search_right);
        mEtSearch.setOnClickListener(this);
        mEtSearch.setOnEditorActionListener(this);
        mTvRight.setOnClickListener(this);
    }

    /**
     * 搜索框里的文字
     */
    @Override
    public void setData(String data) {
        mEtSearch.setText(data);
    }

    /**
     * false：不能输入，点击搜索框只回调 editTextClick
     */
    public void isInput(boolean isInput) {
        // All three settings follow the same flag. With focus disabled, a tap cannot focus the
        // field or bring up the keyboard, so it only reaches onClick.
        mEtSearch.setFocusable(isInput);
        mEtSearch.setFocusableInTouchMode(isInput);
        mEtSearch.setCursorVisible(isInput);
    }

    public void setEditTextBg(int resId) {
        mEtSearch.setBackgroundResource(resId);
    }

    public void setEditTextText(String text) {
        setData(text);
        // Places the cursor at the end; for "abc" the selection becomes 3. Null text skips this
        // step, since it has no length.
        if (text != null) mEtSearch.setSelection(text.length());
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
        // Once shown, the text stays visible. Nothing in this class hides it again.
        mTvRight.setVisibility(VISIBLE);
    }

    public void setOnLayoutListener(OnEditTextListener listener) {
        mOnEditTextListener = listener;
    }

    public void setRightClick(OnRightListener listener) {
        mOnRightListener = listener;
    }

    public void setOnSearchListener(OnSearchListener listener) {
        mOnSearchListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Only the field and the right text have this listener.
        switch (v.getId()) {
            case R.id.et_search:
                if (mOnEditTextListener != null) mOnEditTextListener.editTextClick();
                break;
            case R.id.tv_search_right:
                if (mOnRightListener != null) mOnRightListener.rightClick();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled. Enter or other actions fall through to false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 空白的内容不搜索
            String text = mEtSearch.getText().toString().trim();
            // Text that is empty after trimming, such as "   ", sends nothing, and neither does a
            // missing listener.
            if (!TextUtils.isEmpty(text) && mOnSearchListener != null) {
                mOnSearchListener.searchListener(text);
            }
            // The search action is reported as handled even when nothing was sent.
            return true;
        }
        // Other editor actions are left to the default handling.
        return false;
    }

    public interface OnEditTextListener {
        void editTextClick();
    }

    public interface OnRightListener {
        void rightClick();
    }

    /**
     * searchText is already trimmed and never empty.
     */
    public interface OnSearchListener {
        void searchListener(String searchText);
    }
}
