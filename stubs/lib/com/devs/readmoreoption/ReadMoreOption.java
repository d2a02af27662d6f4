// Stand-in for com.devs.readmoreoption.ReadMoreOption (the readmoreoption library is not served
// here): addReadMoreTo just shows the full text; the builder's options are accepted and ignored.
package com.devs.readmoreoption;

import android.content.Context;
import android.widget.TextView;

public class ReadMoreOption {

    public static final int TYPE_LINE = 1;

    private ReadMoreOption() {
    }

    public void addReadMoreTo(TextView textView, CharSequence text) {
        textView.setText(text);
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder textLength(int length, int type) {
            return this;
        }

        public Builder moreLabel(String label) {
            return this;
        }

        public Builder lessLabel(String label) {
            return this;
        }

        public Builder moreLabelColor(int color) {
            return this;
        }

        public Builder lessLabelColor(int color) {
            return this;
        }

        public Builder expandAnimation(boolean expand) {
            return this;
        }

        public ReadMoreOption build() {
            return new ReadMoreOption();
        }
    }
}
