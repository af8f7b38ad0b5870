/*
 * Lists the users answer through Recharge_adapter, keeping only each row's Name in a Login item.
 * List_tab fetches the rows with the stored mobile.
 */
package com.Zenlerio.college.Lists;

import android.support.v7.widget.RecyclerView;

import com.Zenlerio.college.Adapters.Recharge_adapter;
import com.Zenlerio.college.Model.Login;
import com.Zenlerio.college.URLS.Config_URL;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// The app's users
public class Users extends List_tab<Login> {

    public Users() {
        super(Config_URL.GET_USER, "users");
    }

    @Override
    protected Login item(JSONObject row) throws JSONException {
        Login item = new Login();
        // Name is required, so a row lacking it ends the list there.
        item.setName(row.getString("Name"));
        return item;
    }

    @Override
    protected RecyclerView.Adapter adapter(ArrayList<Login> items) {
        return new Recharge_adapter(getActivity(), items);
    }
}
