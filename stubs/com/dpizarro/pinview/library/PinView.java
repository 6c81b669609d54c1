// Stand-in for PinView (com.dpizarro.pinview.library): four one-digit boxes that take a code and report it once every box is filled.
package com.dpizarro.pinview.library;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class PinView extends LinearLayout {

    public interface OnCompleteListener {
        void onComplete(boolean completed, String pinResults);
    }

    /**
     * Always four boxes here; the library takes the box count and its other settings from XML
     * attributes, which this stub does not read.
     */
    private static final int PIN_LENGTH = 4;

    private final EditText[] mBoxes = new EditText[PIN_LENGTH];
    private OnCompleteListener mListener;

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < PIN_LENGTH; i++) {
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{DigitsKeyListener.getInstance("0123456789")});
            box.setGravity(Gravity.CENTER);
            box.addTextChangedListener(new BoxWatcher(i));
            mBoxes[i] = box;
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        mListener = listener;
    }

    /** Empties every box and puts the focus in the first. */
    public void clear() {
        for (EditText box : mBoxes) {
            box.setText("");
        }
        mBoxes[0].requestFocus();
    }

    private final class BoxWatcher implements TextWatcher {

        private final int mIndex;

        BoxWatcher(int index) {
            mIndex = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /** A box keeps one digit; more (typed over or pasted) run on into the next boxes. */
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 1) {
                String rest = s.subSequence(1, s.length()).toString();
                s.delete(1, s.length());
                if (mIndex + 1 < PIN_LENGTH) {
                    mBoxes[mIndex + 1].setText(rest);
                }
                return;
            }
            if (s.length() == 1 && mIndex + 1 < PIN_LENGTH) {
                mBoxes[mIndex + 1].requestFocus();
            }
            StringBuilder pin = new StringBuilder();
            for (EditText box : mBoxes) {
                pin.append(box.getText());
            }
            if (pin.length() == PIN_LENGTH && mListener != null) {
                mListener.onComplete(true, pin.toString());
            }
        }
    }
}
