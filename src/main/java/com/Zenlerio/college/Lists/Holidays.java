/*
 * Builds a holidays item from the ID, Date and Name of each row of the holidays answer and lists
 * them through Holidays_rv.
 */
package com.Zenlerio.college.Lists;

import android.support.v7.widget.RecyclerView;

import com.Zenlerio.college.Adapters.Holidays_rv;
import com.Zenlerio.college.Model.holidays;
import com.Zenlerio.college.URLS.Config_URL;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// The holidays; today's reads "Today"
public class Holidays extends List_tab<holidays> {

    public Holidays() {
        super(Config_URL.GET_HOLIDAYS, "holidays");
    }

    @Override
    protected holidays item(JSONObject row) throws JSONException {
        holidays item = new holidays();
        // getInt throws if ID is absent or can't be read as a number, which ends the list at that
        // row as List_tab handles it.
        item.setID(row.getInt("ID"));
        item.setDate(row.getString("Date"));
        item.setName(row.getString("Name"));
        return item;
    }

    @Override
    protected RecyclerView.Adapter adapter(ArrayList<holidays> items) {
        Holidays_rv mAdaptor = new Holidays_rv(getActivity(), items);
        // pref is the PrefManager that List_tab makes in onCreateView. It is already set when the
        // answer arrives, because the request only starts in onResume.
        mAdaptor.setPref(pref);
        return mAdaptor;
    }
}
