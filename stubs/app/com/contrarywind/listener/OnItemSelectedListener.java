package com.contrarywind.listener;

/** Stand-in for Android-PickerView's OnItemSelectedListener: told where a wheel settles. */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
