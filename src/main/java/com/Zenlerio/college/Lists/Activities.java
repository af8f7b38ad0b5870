/*
 * Turns each row of the activities answer into a Classes item and hands the list to class_rv.
 * Fetching, the outer parse and the empty case are left to List_tab.
 */
package com.Zenlerio.college.Lists;

import android.support.v7.widget.RecyclerView;

import com.Zenlerio.college.Adapters.class_rv;
import com.Zenlerio.college.Model.Classes;
import com.Zenlerio.college.URLS.Config_URL;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// The notifications with pictures sent to the user's class; a tap on a picture shows it whole
public class Activities extends List_tab<Classes> {

    public Activities() {
        super(Config_URL.GET_ACTIVITIES, "activities");
    }

    @Override
    protected Classes item(JSONObject row) throws JSONException {
        Classes item = new Classes();
        item.setName(row.getString("Name"));
        item.setMessage(row.getString("Message"));
        item.set_Date(row.getString("Date"));
        item.set_Time(row.getString("Time"));
        // optString with a null fallback lets a row without a photo or without any of the four
        // images still parse. The five getString fields above throw instead, and in List_tab that
        // stops the list at that row while keeping the earlier rows.
        item.set_Photo(row.optString("Photo", null));
        item.set_Image1(row.optString("Image1", null));
        item.set_Image2(row.optString("Image2", null));
        item.set_Image3(row.optString("Image3", null));
        item.set_Image4(row.optString("Image4", null));
        return item;
    }

    @Override
    protected RecyclerView.Adapter adapter(ArrayList<Classes> items) {
        return new class_rv(getActivity(), items);
    }
}
