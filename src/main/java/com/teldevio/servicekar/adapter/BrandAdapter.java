/*
 * Backs a filterable dropdown of vehicle brands. brandList is what the dropdown shows, and
 * tempItems keeps the full list that the filter searches. Publishing a result refills brandList
 * through the overridden clear() and add(), which also update the superclass's own copy.
 * addListData swaps in a new full list.
 */
package com.teldevio.servicekar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldevio.servicekar.R;
import com.teldevio.servicekar.model.vehicleInfo.VehicleBrand;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends ArrayAdapter<VehicleBrand> {
    private Context context;
    private OnBrandSelect onBrandSelect;
    private int resourceId;
    private List<VehicleBrand> brandList;
    private List<VehicleBrand> tempItems;
    private List<VehicleBrand> suggestions;

    public BrandAdapter(@NonNull Context context, int resource, ArrayList<VehicleBrand> brandArrayList, OnBrandSelect onBrandSelect) {
        // The superclass gets its own copy, so clear() and add() change brandList once.
        super(context, resource, new ArrayList<>(brandArrayList));
        this.context = context;
        this.resourceId = resource;
        this.brandList = brandArrayList;
        this.onBrandSelect = onBrandSelect;
        // tempItems is a separate copy, so clearing brandList during filtering does not lose the
        // brands a later search needs.
        tempItems = new ArrayList<>(brandArrayList);
        suggestions = new ArrayList<>();

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The context must be an Activity, because its layout inflater is taken by casting.
            convertView = ((Activity) context).getLayoutInflater().inflate(resourceId, parent, false);
        }
        VehicleBrand vehicleBrand = getItem(position);
        if (vehicleBrand != null) {
            TextView brandName = convertView.findViewById(R.id.tv_brand);
            brandName.setText(vehicleBrand.getBrandName());
        }

        return convertView;
    }

    /**
     * Points brandList at the given list and copies that list into tempItems. Later filtering
     * clears and refills the list passed in here.
     */
    public void addListData(List<VehicleBrand> vehicleBrands) {
        this.brandList = vehicleBrands;
        tempItems = new ArrayList<>(vehicleBrands);
        notifyDataSetChanged();
    }

    @Override
    public VehicleBrand getItem(int position) {
        return brandList.get(position);
    }

    @Override
    public int getCount() {
        return brandList.size();
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return brandFilter;
    }

    private Filter brandFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // A picked result is turned into its brand name for the text field, rather than into
            // the object's toString().
            return ((VehicleBrand) resultValue).getBrandName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns an empty result with count 0, which publishResults
            // ignores. Matching is a case-insensitive substring test, so "ra" matches a name
            // containing "Ra" anywhere. Null or empty names are skipped.
            if (constraint != null) {
                // Each run fills a new list, so the next run cannot change the values still being
                // published.
                suggestions = new ArrayList<>();
                for (VehicleBrand brandData : tempItems) {
                    if (brandData != null && brandData.getBrandName() != null && !brandData.getBrandName().isEmpty() && brandData.getBrandName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(brandData);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<VehicleBrand> filterList = (ArrayList<VehicleBrand>) results.values;
            // When nothing matches, the shown list is left as it was, not emptied.
            if (results.count > 0) {
                // clear() and add() are the overrides below, so brandList and the superclass copy
                // both take the matches.
                clear();
                for (VehicleBrand brand : filterList) {
                    add(brand);
                }
                notifyDataSetChanged();
            }
        }
    };

    @Override
    public void clear() {
        brandList.clear();
        super.clear();
    }

    @Override
    public void add(@Nullable VehicleBrand object) {
        brandList.add(object);
        super.add(object);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    public interface OnBrandSelect {
        void onBrandSelect(VehicleBrand vehicleBrand);
    }
}
