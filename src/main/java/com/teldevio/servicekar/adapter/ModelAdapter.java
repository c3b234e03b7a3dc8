/*
 * Backs an auto-complete list of vehicle models. It keeps a working list (modelList) that the view
 * reads and a full copy (tempItems) that filtering searches. Typing runs the filter, which
 * collects every entry whose name contains the typed text, ignoring case. clear() and add() then
 * rebuild the working list and the superclass list together. getItem and getCount read modelList
 * rather than the superclass list, so the two must stay in step. New data goes in through
 * addListData, which also refreshes the searchable copy.
 */
package com.teldevio.servicekar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.teldevio.servicekar.R;
import com.teldevio.servicekar.model.vehicleInfo.ModelResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ModelAdapter extends ArrayAdapter<ModelResult> {

    private Context context;
    private List<ModelResult> modelList;
    private int resourceId;
    private List<ModelResult> tempItems;
    private List<ModelResult> suggestions;
    private OnModelSelect onModelSelect;

    /**
     * Names match by case-insensitive substring in the default locale: typing "alp" against a name
     * "Alpha" lowers both, and "alpha" contains "alp".
     */
    private Filter modelFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Supplies the text placed in the input box when a suggestion is picked.
            return ((ModelResult) resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // Each run fills a new suggestions list, so a later run cannot change the one
                // handed to publishResults.
                suggestions = new ArrayList<ModelResult>();
                // Searches tempItems, the full list, rather than modelList, which earlier filter
                // runs may have narrowed.
                for (ModelResult modelResult : tempItems) {
                    // Null entries and null or empty names are skipped, so they never appear as
                    // suggestions.
                    if (modelResult != null && modelResult.getName() != null && !modelResult.getName().isEmpty()) {
                        if (modelResult.getName().toLowerCase(Locale.getDefault()).contains(constraint.toString().toLowerCase(Locale.getDefault()))) {
                            suggestions.add(modelResult);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint yields empty results with count 0, which publishResults
                // ignores.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<ModelResult> filterList = (ArrayList<ModelResult>) results.values;
            // When nothing matches, the previous list stays on screen instead of being cleared;
            // values may also be null here, so the loop only runs when count is positive.
            if (results.count > 0) {
                clear();
                for (ModelResult modelResult : filterList) {
                    add(modelResult);
                }
                notifyDataSetChanged();
            }
        }
    };

    /**
     * modelList is the caller's own list, so clear() and add() also change the caller's list,
     * while tempItems is a separate copy those calls leave untouched.
     */
    public ModelAdapter(Context context, int resource, List<ModelResult> objects, OnModelSelect onModelSelect) {
        // The superclass gets its own copy, so clear() and add() change modelList once.
        super(context, resource, new ArrayList<ModelResult>(objects));
        this.context = context;
        this.resourceId = resource;
        this.modelList = objects;
        this.onModelSelect = onModelSelect;
        tempItems = new ArrayList<ModelResult>(objects);
        suggestions = new ArrayList<ModelResult>();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            // Inflating through a cast to Activity requires the adapter to be built with an
            // Activity context; any other Context throws ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(resourceId, parent, false);
        }
        ModelResult modelResult = getItem(position);
        if (modelResult != null) {
            TextView tv_model = view.findViewById(R.id.tv_brand);
            tv_model.setText(modelResult.getName());
        }
        return view;
    }

    /**
     * Replaces both the shown list and the searchable copy and then redraws; the superclass's own
     * list is left as it was.
     */
    public void addListData(List<ModelResult> modelList) {
        this.modelList = modelList;
        tempItems = new ArrayList<ModelResult>(modelList);
        notifyDataSetChanged();
    }

    @Override
    public ModelResult getItem(int position) {
        // Reads modelList so that positions match the list publishResults last built.
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Filter getFilter() {
        return modelFilter;
    }

    @Override
    public void clear() {
        modelList.clear();
        super.clear();
    }

    @Override
    public void add(ModelResult object) {
        modelList.add(object);
        super.add(object);
    }

    public interface OnModelSelect {
        void onModelSelect(ModelResult item);
    }
}
