package com.elsaro.trainerapp.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ydl.fitsculpturetrainer.R;

/**
 * A titled input: a number or text field with an optional change button (feet/cm), an error line,
 * and a label mode for fields whose value is picked from a list. The title, hint and input type
 * come from android:text, android:hint and android:inputType.
 */
public class CustomInputLayout extends LinearLayout {

    public TextView titleText, labelText, changeButton, errorText;
    public EditText valueInput;
    public View.OnClickListener listener, buttonListener;

    public CustomInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.custom_input_layout, this, true);
        setupItems();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomInputLayout);
        titleText.setText(a.getString(R.styleable.CustomInputLayout_android_text));
        valueInput.setHint(a.getString(R.styleable.CustomInputLayout_android_hint));
        labelText.setHint(a.getString(R.styleable.CustomInputLayout_android_hint));
        if (a.hasValue(R.styleable.CustomInputLayout_android_inputType)) {
            valueInput.setInputType(a.getInt(R.styleable.CustomInputLayout_android_inputType, 0));
        }
        a.recycle();
    }

    public void setupItems() {
        titleText = findViewById(R.id.txtInputTitle);
        valueInput = findViewById(R.id.edtInputValue);
        labelText = findViewById(R.id.txtInputLabel);
        changeButton = findViewById(R.id.txtInputChange);
        errorText = findViewById(R.id.txtInputError);
    }

    public void setupListeners() {
        labelText.setOnClickListener(listener);
        if (listener != null) {
            disableEditing();
            valueInput.setOnClickListener(listener);
        }
        changeButton.setOnClickListener(buttonListener);
    }

    /**
     * A field with a listener is picked from a list, so typing into it is turned off.
     */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
        setupListeners();
    }

    public void setButtonListener(View.OnClickListener buttonListener) {
        this.buttonListener = buttonListener;
        setupListeners();
    }

    public void disableEditing() {
        valueInput.setFocusable(false);
        valueInput.setFocusableInTouchMode(false);
        valueInput.setCursorVisible(false);
    }

    public void enableLabelMode() {
        valueInput.setVisibility(GONE);
        labelText.setVisibility(VISIBLE);
    }

    public void hideChangeButton() {
        changeButton.setVisibility(GONE);
    }

    public void setChangeBtnTxt(String text) {
        changeButton.setText(text);
        changeButton.setVisibility(VISIBLE);
    }

    public void setEdtHintTxt(String hint) {
        valueInput.setHint(hint);
    }

    public void setType(int inputType) {
        valueInput.setInputType(inputType);
    }

    public void setEdtValue(String value) {
        valueInput.setText(value);
    }

    public String getValue() {
        return valueInput.getText().toString();
    }

    /**
     * An empty or unparsable value counts as 0.
     */
    public double getDoubleValue() {
        try {
            return Double.parseDouble(getValue().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The value in feet, as inches.
     */
    public double getInches() {
        return getDoubleValue() * 12;
    }

    /**
     * The value in centimetres, as inches.
     */
    public double getCmToInches() {
        return getDoubleValue() / 2.54;
    }

    /**
     * The picked item's text is shown in place of the typed value.
     */
    public void setLabelValue(String value) {
        labelText.setText(value);
        enableLabelMode();
    }

    public String getLabelValue() {
        return labelText.getText().toString();
    }

    public void setError(String message) {
        errorText.setText(message);
        errorText.setVisibility(VISIBLE);
    }

    public void clearError() {
        errorText.setVisibility(GONE);
    }
}
