package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which is not served: an
 * options picker with one or two linked wheels; the second wheel lists the items for the first
 * wheel's position.
 *
 * @param <T> the items; each shows as its toString()
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final Wheel mWheel1;
    private final Wheel mWheel2;
    private List<T> mOptions1Items = new ArrayList<>();
    private List<List<T>> mOptions2Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        mWheel1 = new Wheel(pickerOptions.context, new Wheel.OnChangeListener() {
            @Override
            public void onChange(int position) {
                fillLinkedWheel();
                notifyChanged();
            }
        });
        mWheel2 = new Wheel(pickerOptions.context, new Wheel.OnChangeListener() {
            @Override
            public void onChange(int position) {
                notifyChanged();
            }
        });
        mWheelRow.addView(mWheel1.picker);
        mWheelRow.addView(mWheel2.picker);
        mWheel2.setVisible(false);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /** Shows the lists on the wheels, turned to the positions last set by setSelectOptions. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mWheel2.setVisible(options2Items != null);
        applySelectOptions();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        applySelectOptions();
    }

    private void applySelectOptions() {
        mWheel1.setItems(texts(mOptions1Items));
        mWheel1.setCurrent(mPickerOptions.option1);
        fillLinkedWheel();
        mWheel2.setCurrent(mPickerOptions.option2);
    }

    /** Fills the second wheel with the items for the first wheel's position. */
    private void fillLinkedWheel() {
        List<T> second = null;
        if (mOptions2Items != null && mWheel1.getCurrent() < mOptions2Items.size()) {
            second = mOptions2Items.get(mWheel1.getCurrent());
        }
        mWheel2.setItems(texts(second));
    }

    private List<String> texts(List<T> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(String.valueOf(item));
            }
        }
        return texts;
    }

    private void notifyChanged() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                    mWheel1.getCurrent(), mWheel2.getCurrent(), 0);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel1.getCurrent(),
                    mWheel2.getCurrent(), 0, clickView);
        }
    }
}
