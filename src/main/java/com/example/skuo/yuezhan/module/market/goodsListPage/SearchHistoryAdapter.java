/*
 * Shows each search term as one text row. Count and rows read straight from the list passed in, so
 * they follow whatever that list holds at the next refresh.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsListPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.brarivio.happyvalley.R;

/**
 * The search page's history: one row per past search term, from the list GoodsSearchActivity
 * keeps (kept by reference; the page calls notifyDataSetChanged after changing it).
 */
public class SearchHistoryAdapter extends BaseAdapter {
    private List<String> list;
    private LayoutInflater inflater;

    public SearchHistoryAdapter(Context context, List<String> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id because a term has no stable id of its own. A term's id
        // therefore shifts when earlier terms are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, and only the text view is reset when a view is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_history, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_search_history)).setText(list.get(position));
        return convertView;
    }
}
