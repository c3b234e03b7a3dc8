/*
 * Lists nearby service centers with name, phone, address, distance, rating and pick-up mode, and
 * lets the user choose one. A tap first checks the center's holiday dates and then its weekly open
 * days against the device's current date. If either check fails, a toast is shown and the listener
 * is not called, so only a center open today reaches onItemSelect. Both checks go through Calendar
 * in the default time zone.
 */
package com.teldevio.servicekar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.servicekar.R;
import com.teldevio.servicekar.model.garageList.GarageResult;
import com.teldevio.servicekar.model.garageList.Holiday;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectNearByGarageAdapter extends RecyclerView.Adapter<SelectNearByGarageAdapter.MyProduct> {

    private Context context;
    private List<GarageResult> garageResultList;
    private OnItemSelect onItemSelect;

    public SelectNearByGarageAdapter(Context context, List<GarageResult> garageResultList, OnItemSelect onItemSelect) {
        this.context = context;
        this.onItemSelect = onItemSelect;
        this.garageResultList = garageResultList;
    }

    @NonNull
    @Override
    public MyProduct onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.garage_result_list_item, parent, false);
        return new MyProduct(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyProduct holder, int position) {
        final GarageResult garageResult = garageResultList.get(position);
        holder.Name.setText(garageResult.getServiceCenterName());
        holder.phone.setText(garageResult.getFirstContactMobile());
        holder.address.setText(garageResult.getAddress());
        holder.result_garage_distance.setText(garageResult.getDistance());
        // An absent or empty rating leaves the bar as a reused holder last set it. Any other text
        // must parse as a float, for example "4.5" gives four and a half stars; otherwise
        // parseFloat throws NumberFormatException.
        if (garageResult.getRating() != null && !garageResult.getRating().equalsIgnoreCase("")) {
            holder.rating_garage.setRating(Float.parseFloat(garageResult.getRating()));
        }

        // Only the exact value "0", in any case, selects the pick-up-only text; every other value,
        // including empty, shows the pick-up-and-drop text.
        if (garageResult.getPickDrop().equalsIgnoreCase("0")) {
            holder.pick_drop.setText(context.getResources().getString(R.string.pick_up_only));
        } else {
            holder.pick_drop.setText(context.getResources().getString(R.string.pick_n_drop_both));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Holidays are checked before weekly days, and both failures show the same
                // message.
                if (!isOpenDate(garageResult.getPartner_holiday())) {
                    Toast.makeText(context, "Service center is off for the day", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isOpenDay(garageResult.getOpenDays())) {
                    Toast.makeText(context, "Service center is off for the day", Toast.LENGTH_SHORT).show();
                    return;
                }
                onItemSelect.onItemSelect(garageResult);
            }
        });
    }

    // Maps day codes to Calendar.DAY_OF_WEEK values and checks whether today is among them
    private boolean isOpenDay(ArrayList<String> openDays) {
        // Unrecognised codes match no case and are skipped, so an empty list, or one holding only
        // unknown codes, counts as closed. S maps to Sunday and SA to Saturday: a list of M, W, S
        // is open on Monday, Wednesday and Sunday.
        ArrayList<Integer> dayList = new ArrayList<>();
        for (String day : openDays) {
            switch (day) {
                case "M":
                    dayList.add(Calendar.MONDAY);
                    break;
                case "T":
                    dayList.add(Calendar.TUESDAY);
                    break;
                case "W":
                    dayList.add(Calendar.WEDNESDAY);
                    break;
                case "TH":
                    dayList.add(Calendar.THURSDAY);
                    break;
                case "F":
                    dayList.add(Calendar.FRIDAY);
                    break;
                case "S":
                    dayList.add(Calendar.SUNDAY);
                    break;
                case "SA":
                    dayList.add(Calendar.SATURDAY);
                    break;
            }
        }
        boolean isOpen = false;
        for (Integer dayCode : dayList) {
            // A fresh Calendar in the default time zone supplies today's DAY_OF_WEEK, which uses
            // the same constants as the cases above; for example, Calendar.MONDAY is 2.
            int todayCode = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            if (dayCode == todayCode) {
                isOpen = true;
                break;
            }
        }
        return isOpen;
    }

    /**
     * Returns false if any holiday date falls on today. Null and unparseable dates are skipped.
     */
    private boolean isOpenDate(ArrayList<Holiday> partnerHoliday) {

        boolean isOpen = true;
        for (Holiday holiday : partnerHoliday) {
            Calendar cal = Calendar.getInstance();
            // Parsing with yyyy-MM-dd gives midnight of that day in the default time zone, and
            // SimpleDateFormat is lenient by default, so out-of-range parts roll over instead of
            // failing.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            if (holiday.getDate() == null)
                continue;
            try {
                cal.setTime(simpleDateFormat.parse(holiday.getDate()));
            } catch (ParseException e) {
                e.printStackTrace();
                continue;
            }
            // Only era, year and day of year are compared, so a holiday parsed to midnight still
            // matches when the current time is later that day; for example, both fall on day 45 of
            // the same year.
            if (isSameDay(cal, Calendar.getInstance())) {
                isOpen = false;
                break;
            }
        }
        return isOpen;
    }

    static class MyProduct extends RecyclerView.ViewHolder {
        ImageView garage_thumbnail;
        TextView Name;
        TextView phone, address;
        TextView result_garage_distance, pick_drop;
        CardView cardView;
        RatingBar rating_garage;

        MyProduct(View itemView) {
            super(itemView);
            garage_thumbnail = itemView.findViewById(R.id.result_garage_image);
            Name = itemView.findViewById(R.id.result_garage_name);
            phone = itemView.findViewById(R.id.result_garage__mobile);
            address = itemView.findViewById(R.id.result_garage_address);
            result_garage_distance = itemView.findViewById(R.id.result_garage_distance);
            pick_drop = itemView.findViewById(R.id.pick_drop);
            cardView = itemView.findViewById(R.id.item_card);
            rating_garage = itemView.findViewById(R.id.rating_garage);
        }
    }

    @Override
    public int getItemCount() {
        return garageResultList.size();
    }

    /**
     * Compares calendar days and ignores the time of day; a null argument throws
     * IllegalArgumentException instead of returning false.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 != null && cal2 != null) {
            return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    public interface OnItemSelect {
        void onItemSelect(GarageResult item);

    }
}
