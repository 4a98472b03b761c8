/*
 * A three-row vertical picker: the middle row shows the current value at full opacity, and the
 * rows above and below show the previous and next values dimmed. Tapping the upper or lower row
 * calls step, which moves by one, wraps around or stops at an end, stores the result through
 * setValue and then tells the listener. Every setter ends by redrawing the three rows through
 * updateTexts, which turns values into text with label.
 */
package com.go.tou.presentation.timetable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A value picker: shows the selected value between its neighbours; tapping a neighbour selects it
 * and tells the listener. Values run from minValue to maxValue and are shown through
 * displayedValues when those are set.
 */
public class NumberPicker extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    private final TextView previousText;
    private final TextView selectedText;
    private final TextView nextText;
    private int minValue;
    private int maxValue;
    private int value;
    /**
     * Wrapping is on by default, so stepping past maxValue lands on minValue, and stepping below
     * minValue lands on maxValue.
     */
    private boolean wrapSelectorWheel = true;
    private String[] displayedValues;
    private OnValueChangeListener listener;
    private boolean scrollerEnabled = true;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Rows are added in this order, so previous is on top, selected in the middle and next at
        // the bottom; the outer rows are half transparent.
        previousText = addRow(0.5f);
        selectedText = addRow(1f);
        nextText = addRow(0.5f);
        previousText.setOnClickListener(v -> step(-1));
        nextText.setOnClickListener(v -> step(1));
        // Before any setter runs, min, max and value are all zero, so the middle row shows 0 and
        // the outer rows are blank.
        updateTexts();
    }

    private TextView addRow(float alpha) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setAlpha(alpha);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    private void step(int delta) {
        if (!scrollerEnabled) return;
        // With range 1..5 and value 5, step(1) gives 6; with wrapping that becomes 1, and without
        // wrapping the tap does nothing.
        int next = value + delta;
        if (next > maxValue) {
            if (!wrapSelectorWheel) return;
            next = minValue;
        } else if (next < minValue) {
            if (!wrapSelectorWheel) return;
            next = maxValue;
        }
        int old = value;
        setValue(next);
        // The listener hears only real changes: with min and max both 3 and wrapping on, a step
        // lands back on 3 and nothing is reported.
        if (listener != null && old != value) {
            listener.onValueChange(this, old, value);
        }
    }

    private String label(int v) {
        // Out-of-range values, which updateTexts asks for at an end when wrapping is off, show as
        // blank.
        if (v < minValue || v > maxValue) return "";
        if (displayedValues != null) {
            // displayedValues is indexed from minValue: with range 10..12 and labels {a, b, c},
            // value 11 shows b; an array that is too short leaves the missing values blank.
            int i = v - minValue;
            return i < displayedValues.length ? displayedValues[i] : "";
        }
        return String.valueOf(v);
    }

    private void updateTexts() {
        // At the ends a neighbour wraps to the other end when wrapping is on: with range 1..5 and
        // value 1 the rows show 5 above and 2 below; without wrapping the upper row asks for 0,
        // which label blanks.
        int prev = value - 1 < minValue && wrapSelectorWheel ? maxValue : value - 1;
        int next = value + 1 > maxValue && wrapSelectorWheel ? minValue : value + 1;
        // A range that holds one value shows only the middle row.
        previousText.setText(maxValue > minValue ? label(prev) : "");
        selectedText.setText(label(value));
        nextText.setText(maxValue > minValue ? label(next) : "");
    }

    /** A picker whose scroller is off keeps its value against taps; setValue still moves it. */
    public void setScrollerEnabled(boolean enabled) {
        scrollerEnabled = enabled;
    }

    public void setOnValueChangedListener(OnValueChangeListener onValueChangedListener) {
        listener = onValueChangedListener;
    }

    public int getValue() {
        return value;
    }

    /** Sets the value, kept within minValue..maxValue; the listener is not told. */
    public void setValue(int newValue) {
        // The new value is clamped before it is stored, so an out-of-range request lands on the
        // nearest end.
        value = Math.max(minValue, Math.min(maxValue, newValue));
        updateTexts();
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int min) {
        minValue = min;
        // Raising min above max drags max up with it, so the range never inverts; the current
        // value is then clamped into the new range.
        if (maxValue < minValue) maxValue = minValue;
        setValue(value);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int max) {
        maxValue = max;
        // Lowering max below min drags min down with it, and then the value is clamped again.
        if (minValue > maxValue) minValue = maxValue;
        setValue(value);
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public void setDisplayedValues(String[] values) {
        displayedValues = values;
        updateTexts();
    }

    public boolean getWrapSelectorWheel() {
        return wrapSelectorWheel;
    }

    public void setWrapSelectorWheel(boolean wrap) {
        wrapSelectorWheel = wrap;
        updateTexts();
    }

    public void setSelectedTextColor(int color) {
        selectedText.setTextColor(color);
    }
}
