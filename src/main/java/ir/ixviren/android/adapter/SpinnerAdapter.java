/*
 * Adapts a list of CallItem objects into rows that each show one item's title in a single shared
 * typeface. The constructor loads the font asset once and keeps the caller's list. getView
 * inflates a row only when no recycled view is passed in, and caches its text view in a
 * ListContent tag. On every call it sets the typeface and the title of the item at that position,
 * whether the row is new or recycled.
 */
package ir.ixviren.android.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import ir.ixviren.android.R;
import ir.ixviren.android.model.CallItem;

import java.util.List;

public class SpinnerAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<CallItem> list;
    private Typeface typeFace;

    public SpinnerAdapter(AppCompatActivity activity, List<CallItem> list) {
        this.mInflater = LayoutInflater.from(activity);
        this.typeFace = Typeface.createFromAsset(activity.getResources().getAssets(), "fonts/IRANSansMobile.ttf");
        this.list = list;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.list.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        // Returns the boxed position, not the CallItem, so callers must index the list themselves;
        // for example, getItem(2) yields 2.
        return Integer.valueOf(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        ListContent holder;
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.my_spinner_style, null);
            holder = new ListContent();
            holder.name = convertView.findViewById(R.id.txt);
            convertView.setTag(holder);
        } else {
            holder = (ListContent) convertView.getTag();
        }
        holder.name.setTypeface(this.typeFace);
        holder.name.setText(this.list.get(position).getTitle());
        return convertView;
    }
}
