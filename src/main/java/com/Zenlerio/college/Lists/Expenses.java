/*
 * Maps each row of the expenses answer to an expenses item with its date, item, cost and comment,
 * listed through Expense_rv. List_tab does the request, the parse loop and the empty case.
 */
package com.Zenlerio.college.Lists;

import android.support.v7.widget.RecyclerView;

import com.Zenlerio.college.Adapters.Expense_rv;
import com.Zenlerio.college.Model.expenses;
import com.Zenlerio.college.URLS.Config_URL;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// The college's expenses
public class Expenses extends List_tab<expenses> {

    public Expenses() {
        super(Config_URL.GET_EXPESES, "expenses");
    }

    @Override
    protected expenses item(JSONObject row) throws JSONException {
        expenses item = new expenses();
        // Cost stays the string the answer gives. A missing key, Comment included, throws and ends
        // parsing at that row.
        item.setDate(row.getString("Date"));
        item.setItem(row.getString("Item"));
        item.setCost(row.getString("Cost"));
        item.setComment(row.getString("Comment"));
        return item;
    }

    @Override
    protected RecyclerView.Adapter adapter(ArrayList<expenses> items) {
        return new Expense_rv(getActivity(), items);
    }
}
