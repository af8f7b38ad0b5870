/*
 * Maps each row of the classes answer to an Admin_faculty_class and shows them through
 * Admin_faculty_class_rv. The request, the parse loop and the empty text come from List_tab.
 */
package com.Zenlerio.college.Lists;

import android.support.v7.widget.RecyclerView;

import com.Zenlerio.college.Adapters.Admin_faculty_class_rv;
import com.Zenlerio.college.Model.Admin_faculty_class;
import com.Zenlerio.college.URLS.Config_URL;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// The periods started today; one whose attendance is not posted yet is "On Going Class"
public class Running_classes extends List_tab<Admin_faculty_class> {

    public Running_classes() {
        super(Config_URL.GET_RUNNING_CLASSES, "classes");
    }

    @Override
    protected Admin_faculty_class item(JSONObject row) throws JSONException {
        Admin_faculty_class item = new Admin_faculty_class();
        item.setName(row.getString("Name"));
        item.setDept(row.getString("Dept"));
        // Batch is read with getInt, so a value that can't be read as a number throws and stops
        // the list at that row.
        item.setBatch(row.getInt("Batch"));
        item.setSection(row.getString("Section"));
        item.setDate(row.getString("Date"));
        item.setStart_time(row.getString("Start_time"));
        // A row without End_time still parses, leaving the end time null.
        item.setEnd_time(row.optString("End_time", null));
        return item;
    }

    @Override
    protected RecyclerView.Adapter adapter(ArrayList<Admin_faculty_class> items) {
        return new Admin_faculty_class_rv(getActivity(), items);
    }
}
