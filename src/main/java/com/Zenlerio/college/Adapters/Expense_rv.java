/*
 * Shows one expense per row with its item, cost, comment and date, the date reformatted by
 * parseDateToddMMyyyy. Rows whose cost is null are left unfilled, and getItemViewType returns the
 * position, so every row is its own view type and a holder is only reused for the same position.
 */
package com.Zenlerio.college.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Zenlerio.college.Model.expenses;
import com.Zenlerio.college.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Expense_rv extends RecyclerView.Adapter<Expense_rv.ViewHolder> {
    private ArrayList<expenses> mItems;
    private final Context mContext;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView Date, Name, Dept, Grand;

        public ViewHolder(View view) {
            super(view);
            Date = (TextView) view.findViewById(R.id.Datee);
            Name = (TextView) view.findViewById(R.id.Item);
            Dept = (TextView) view.findViewById(R.id.Cost);
            Grand = (TextView) view.findViewById(R.id.comment);
        }
    }

    // The items to display in your RecyclerView
    public Expense_rv(Context context, ArrayList<expenses> items) {
        this.mItems = items;
        this.mContext = context;
    }

    /**
     * Ids follow positions, so they change when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        expenses night = mItems.get(i);

        // Without a cost none of the four fields is set; with a cost but no date the date view
        // keeps its layout text.
        if (night.getCost(i) != null) {
            viewHolder.Name.setText(night.getItem(i));
            viewHolder.Dept.setText(night.getCost(i));
            viewHolder.Grand.setText(night.getComment(i));
            if (night.getDate(i) != null) {
                viewHolder.Date.setText(parseDateToddMMyyyy(night.getDate(i)));
            }
        }
    }

    /**
     * Turns a yyyy-MM-dd string into day, short month name and two-digit year in the default
     * locale; text that does not start with a date in that pattern yields an empty string.
     */
    public String parseDateToddMMyyyy(String time) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yy");
        Date date = null;
        String str = "";

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    List<String> TotalDays = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.expenses_rv, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
