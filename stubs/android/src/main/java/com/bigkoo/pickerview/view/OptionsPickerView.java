package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which is not served: an
 * options picker with up to three linked wheels; the second wheel lists the items for the first
 * wheel's position, the third those for the first two.
 *
 * @param <T> the items; each shows as its toString()
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final Wheel mWheel1;
    private final Wheel mWheel2;
    private final Wheel mWheel3;
    private List<T> mOptions1Items = new ArrayList<>();
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        mWheel1 = new Wheel(pickerOptions.context, new Wheel.OnChangeListener() {
            @Override
            public void onChange(int position) {
                fillLinkedWheels();
                notifyChanged();
            }
        });
        mWheel2 = new Wheel(pickerOptions.context, new Wheel.OnChangeListener() {
            @Override
            public void onChange(int position) {
                fillLinkedWheels();
                notifyChanged();
            }
        });
        mWheel3 = new Wheel(pickerOptions.context, new Wheel.OnChangeListener() {
            @Override
            public void onChange(int position) {
                notifyChanged();
            }
        });
        mWheelRow.addView(mWheel1.picker);
        mWheelRow.addView(mWheel2.picker);
        mWheelRow.addView(mWheel3.picker);
        mWheel2.setVisible(false);
        mWheel3.setVisible(false);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Shows the lists on the wheels, turned to the positions last set by setSelectOptions. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        mWheel2.setVisible(options2Items != null);
        mWheel3.setVisible(options3Items != null);
        applySelectOptions();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        applySelectOptions();
    }

    private void applySelectOptions() {
        mWheel1.setItems(texts(mOptions1Items));
        mWheel1.setCurrent(mPickerOptions.option1);
        fillLinkedWheels();
        mWheel2.setCurrent(mPickerOptions.option2);
        fillLinkedWheels();
        mWheel3.setCurrent(mPickerOptions.option3);
    }

    /** Fills the second and third wheels with the items for the positions before them. */
    private void fillLinkedWheels() {
        List<T> second = null;
        if (mOptions2Items != null && mWheel1.getCurrent() < mOptions2Items.size()) {
            second = mOptions2Items.get(mWheel1.getCurrent());
        }
        mWheel2.setItems(texts(second));
        List<T> third = null;
        if (mOptions3Items != null && mWheel1.getCurrent() < mOptions3Items.size()) {
            List<List<T>> thirdLists = mOptions3Items.get(mWheel1.getCurrent());
            if (thirdLists != null && mWheel2.getCurrent() < thirdLists.size()) {
                third = thirdLists.get(mWheel2.getCurrent());
            }
        }
        mWheel3.setItems(texts(third));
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
                    mWheel1.getCurrent(), mWheel2.getCurrent(), mWheel3.getCurrent());
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel1.getCurrent(),
                    mWheel2.getCurrent(), mWheel3.getCurrent(), clickView);
        }
    }
}
