/*
 * Maps each row of the admissions answer to an Admission holding its Name, Dept and Grand strings,
 * and shows them through Admission_fees_rv. The request and the empty case come from List_tab.
 */
package com.Zenlerio.college.Lists;

import android.support.v7.widget.RecyclerView;

import com.Zenlerio.college.Adapters.Admission_fees_rv;
import com.Zenlerio.college.Model.Admission;
import com.Zenlerio.college.URLS.Config_URL;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// The admissions with their fees
public class Admissions extends List_tab<Admission> {

    public Admissions() {
        super(Config_URL.GET_RUNNING_ADMISSION, "admissions");
    }

    @Override
    protected Admission item(JSONObject row) throws JSONException {
        Admission item = new Admission();
        // All three fields use getString, so a row missing any of them throws, and List_tab then
        // keeps only the rows before it.
        item.setName(row.getString("Name"));
        item.setDept(row.getString("Dept"));
        item.setGrand(row.getString("Grand"));
        return item;
    }

    @Override
    protected RecyclerView.Adapter adapter(ArrayList<Admission> items) {
        return new Admission_fees_rv(getActivity(), items);
    }
}
