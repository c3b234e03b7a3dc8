package com.teldevio.servicekar.utils;

import com.teldevio.servicekar.R;

/**
 * The cities offered at vehicle entry: names and their pictures, index by index.
 */
public final class Helper {

    /**
     * Must keep the same length and order as image: entry i of each array describes the same city.
     */
    public static String[] name = {"Mumbai", "Delhi", "Bengaluru", "Pune", "Hyderabad", "Chennai"};

    public static int[] image = {R.drawable.city_mumbai, R.drawable.city_delhi, R.drawable.city_bengaluru,
            R.drawable.city_pune, R.drawable.city_hyderabad, R.drawable.city_chennai};

    private Helper() {
    }
}
