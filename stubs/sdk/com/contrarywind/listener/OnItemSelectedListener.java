// Stand-in for the contrarywind WheelView (com.contrarywind, not served): the wheel came to rest on an item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
