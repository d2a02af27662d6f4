package com.QuareTo.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an EditText's text in the shape of a mask as the user types: each '#' is a digit slot
 * and any other mask character is put in by itself. With "03#########", typing 3001234567 gives
 * 03001234567, and typing past the 11 characters is dropped.
 */
public class PhoneTextFormatter implements TextWatcher {

    private final EditText editText;
    private final String mask;
    private boolean selfChange = false;
    private boolean added = false;

    public PhoneTextFormatter(EditText editText, String mask) {
        this.editText = editText;
        this.mask = mask;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only typing or pasting is reshaped, so backspace can remove a mask character.
        added = count > before;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (selfChange || !added) {
            return;
        }
        String formatted = format(s.toString());
        if (!formatted.contentEquals(s)) {
            selfChange = true;
            s.replace(0, s.length(), formatted);
            selfChange = false;
            editText.setSelection(s.length());
        }
    }

    /**
     * Lays input over the mask. A mask character that the input does not hold at its place is
     * inserted; '#' takes the next digit of the input, skipping anything else. Stops when the
     * input or the mask runs out.
     */
    private String format(String input) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        for (int m = 0; m < mask.length() && i < input.length(); m++) {
            char maskChar = mask.charAt(m);
            if (maskChar == '#') {
                while (i < input.length() && !Character.isDigit(input.charAt(i))) {
                    i++;
                }
                if (i < input.length()) {
                    out.append(input.charAt(i++));
                }
            } else {
                out.append(maskChar);
                if (input.charAt(i) == maskChar) {
                    i++;
                }
            }
        }
        return out.toString();
    }
}
