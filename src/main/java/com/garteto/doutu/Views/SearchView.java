/*
 * Wraps a search field with a clear button, a search icon and a rounded content background.
 * afterTextChanged keeps a trimmed copy of the input in text and shows the clear button only while
 * that copy is not empty. The clear button empties the field. getText returns the cached copy,
 * which is null until the field first changes or setText is called.
 */
package com.garteto.doutu.Views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.doutueis.wgsa.R;

/**
 * 搜索栏的布局
 */
public class SearchView extends LinearLayout implements TextWatcher, View.OnClickListener {

    private Button clearButton;

    private EditText editText;

    private ImageView searchIcon;

    /**
     * Trimmed copy of the field, so input such as "  cat " is stored as "cat".
     */
    private String text;

    private ConstraintLayout contentCircle;

    private SearchClickListener clickListener;

    private boolean enabled = true;

    public interface SearchClickListener {

    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.search_view, this, true);

        searchIcon = (ImageView)findViewById(R.id.search_content_sousuo_icon);
        editText = (EditText)findViewById(R.id.et_search);
        editText.addTextChangedListener(this); // 注意这个方法，检测文本内容的变化
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) { // focusable：可以为输入框获得焦点
                // Each touch makes the field focusable again, which undoes an earlier
                // setFocusable(false). Returning false lets the EditText still handle the touch
                // itself.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                return false;
            }
        });
        clearButton = (Button)findViewById(R.id.bt_clear);
        clearButton.setVisibility(GONE);  // clearButton"清除"按钮在搜索框中没有文本的时候是隐藏的，在搜索框中有文本的时候显示
        clearButton.setOnClickListener(this);
        contentCircle = (ConstraintLayout)findViewById(R.id.search_content_circle);
    }

    /**
     * 为EditText定义了TextWatcher()观察者
     */
    public void afterTextChanged(Editable s) { // 在editText文本框中有文本时显示清除按钮，否则反之
        text = editText.getText().toString().trim();
        // Input made only of spaces trims to empty, so the clear button stays hidden.
        if (text.isEmpty()) {
            clearButton.setVisibility(GONE);
        } else {
            clearButton.setVisibility(VISIBLE);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    public SearchClickListener getClickListener() {
        return clickListener;
    }

    public String getText() {
        return text;
    }

    public void onClick(View v) { // clearButton清除按钮的点击事件
        // Setting the field fires afterTextChanged, which hides the clear button.
        editText.setText(""); // editText搜索框设置为空字符串
        text = ""; // text赋值为空字符串
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    public void setClickListener(SearchClickListener listener) {
        this.clickListener = listener;
    }

    public void setContentCircleBackground(Drawable bg) {
        contentCircle.setBackground(bg);
    }

    public void setEnableEditor(boolean enable) {
        this.enabled = enable;
    }

    /**
     * Overrides the view's own setFocusable. It sets the flag and the field's focusability but
     * leaves this layout's own focusability unchanged.
     */
    public void setFocusable(boolean focus) {
        enabled = focus;
        this.editText.setFocusable(focus);
    }

    public void setHintText(String text) {
        editText.setHint(text);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        this.editText.setOnEditorActionListener(listener);
    }

    public void setSearchIconVisible(boolean visible) {
        if (visible) {
            searchIcon.setVisibility(VISIBLE);
        } else {
            searchIcon.setVisibility(GONE);
        }
    }

    /**
     * text must not be null, because its length places the cursor. editText.setText fires
     * afterTextChanged, which replaces the untrimmed value stored just before with a trimmed one.
     * For example, " cat " leaves text as "cat" and the cursor at position 5.
     */
    public void setText(String text) {
        this.text = text;
        editText.setText(text);
        editText.setSelection(text.length());
    }


}
