package com.example.zterp.helper;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that splits what is typed (or set) into groups parted by a space, e.g. a bank card
 * number with setPattern(new int[]{4, 4, 4, 4, 4}) reads "6222 0212 3456 7890 123". Readers strip
 * the spaces again with replaceAll(" ", "").
 */
public class XEditText extends AppCompatEditText {
    private static final String SEPARATOR = " ";
    private int[] mPattern;
    private boolean isFormatting;

    public XEditText(Context context) {
        super(context);
        init();
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mPattern == null || isFormatting) {
                    return;
                }
                String text = s.toString();
                String formatted = format(text.replace(SEPARATOR, ""));
                if (!formatted.equals(text)) {
                    // Keeps the cursor after the same typed character as before.
                    int cursor = getSelectionEnd();
                    int typedBefore = cursor < 0 ? text.length() : text.substring(0, cursor).replace(SEPARATOR, "").length();
                    isFormatting = true;
                    s.replace(0, s.length(), formatted);
                    isFormatting = false;
                    setSelection(Math.min(position(formatted, typedBefore), getText().length()));
                }
            }
        });
    }

    /**
     * @param pattern the group lengths, e.g. {4, 4, 4, 4, 4}; characters past the last group
     *                follow it without a separator
     */
    public void setPattern(int[] pattern) {
        mPattern = pattern;
        setText(getText() == null ? "" : getText().toString());
    }

    private String format(String plain) {
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (int i = 0; i < mPattern.length && index < plain.length(); i++) {
            if (i > 0) {
                builder.append(SEPARATOR);
            }
            int end = Math.min(index + mPattern[i], plain.length());
            builder.append(plain, index, end);
            index = end;
        }
        builder.append(plain.substring(index));
        return builder.toString();
    }

    /** The position in the formatted text just after the given number of typed characters. */
    private int position(String formatted, int typed) {
        int count = 0;
        int i = 0;
        while (i < formatted.length() && count < typed) {
            if (!SEPARATOR.equals(String.valueOf(formatted.charAt(i)))) {
                count++;
            }
            i++;
        }
        return i;
    }
}
