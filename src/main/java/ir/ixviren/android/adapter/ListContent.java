/*
 * Holder that caches a row's MyText so SpinnerAdapter can reuse views.
 */
package ir.ixviren.android.adapter;

import ir.ixviren.android.widget.MyText;

class ListContent {
    MyText name;
}
