/*
 * Maps each row of the notifications answer to a Resources item with title, message, sender, date
 * and time, listed by Notify_rv. List_tab runs the request on each resume.
 */
package com.Zenlerio.college.Lists;

import android.support.v7.widget.RecyclerView;

import com.Zenlerio.college.Adapters.Notify_rv;
import com.Zenlerio.college.Model.Resources;
import com.Zenlerio.college.URLS.Config_URL;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// The notifications sent to the user's class
public class Notifications extends List_tab<Resources> {

    public Notifications() {
        super(Config_URL.GET_NOTIFICATION, "notifications");
    }

    @Override
    protected Resources item(JSONObject row) throws JSONException {
        Resources item = new Resources();
        // Every field is required through getString. A row lacking one ends the parse there, and
        // the earlier rows are still shown.
        item.setTitle(row.getString("Title"));
        item.setMessage(row.getString("Message"));
        item.setSender(row.getString("Sender"));
        item.set_date(row.getString("Date"));
        item.set_time(row.getString("Time"));
        return item;
    }

    @Override
    protected RecyclerView.Adapter adapter(ArrayList<Resources> items) {
        return new Notify_rv(getActivity(), items);
    }
}
