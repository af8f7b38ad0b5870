/*
 * Binds Student_schedule entries into cards, each holding a formatted day and six period rows.
 * Each row pairs a getFirst…getSixth text with the matching getFirst1…getSixth1 text, shown
 * unchanged. A row is hidden whenever its period getter returns null, in either mode. The _where
 * value from setWhere chooses a time-filtered view, which also hides rows whose hour cutoff has
 * passed and the card late in the day, or a full view. ViewHolder caches views once, and each bind
 * sets the visibility of every row.
 */
package com.Zenlerio.college.Adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.Zenlerio.college.Model.Student_schedule;
import com.Zenlerio.college.PrefManager;
import com.Zenlerio.college.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Of its fields, only mItems and _where are read while binding and counting.
 */
public class students_class_rv extends RecyclerView.Adapter<students_class_rv.ViewHolder> {

    List<String> TotalDays = new ArrayList<String>();
    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, and changes to it show only after the adapter
     * is notified.
     */
    private ArrayList<Student_schedule> mItems;
    private String Mobile, fId, commaSeparatedValues, Mode, classID;
    private PrefManager pref;
    private String _mobileIp;
    private double My_lat = 0.0, My_long = 0.0;
    private Button _update;
    private int _class = 0;
    private String acname = "";
    /**
     * At its default of 0, binds are time-filtered; setWhere(1) switches to the full view.
     */
    private int _where = 0;
    private LayoutInflater layoutInflater;

    /**
     * Only the list and context are stored. setWhere and setPref are separate calls, and setWhere
     * affects only later binds.
     */
    public students_class_rv(Context c, ArrayList<Student_schedule> list) {
        mItems = list;
        mContext = c;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout is used for every view type, since viewType is not read.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.students_class_rv, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The same position is used to pick the item and is passed again to each getter.
        final Student_schedule item = mItems.get(position);
        // With no day, the date text on this holder is left as it was.
        if (item.getDay(position) != null) {
            holder._Day.setText(parseDateToddMMyyyy(item.getDay(position)));
        }

        // Shown again when bound at an earlier hour than the last bind, or with every period shown
        holder.Ln.setVisibility(View.VISIBLE);
        // Time-filtered mode uses hour cutoffs rising from 10 for the first row to 15 for the
        // sixth. For example, at hour 13 with every period present, rows one to four are hidden
        // and rows five and six are shown.
        if (_where != 1) {
            // The hour is taken once per bind in the default time zone, so visibility changes only
            // on a rebind.
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

            // A null period hides the row before the hour is checked, so its status getter is
            // never read in that case. A non-null first period shows only while the hour is below
            // 10.
            if (item.getFirst(position) == null) {
                holder.tableRow1.setVisibility(View.GONE);
            } else {
                if (hour < 10) {
                    holder.tableRow1.setVisibility(View.VISIBLE);
                    holder._batch1.setText(item.getFirst(position));
                    // The status text is set as returned, with no colour applied, so the section
                    // keeps its background from the layout.
                    holder._section1.setText(item.getFirst1(position));
                } else {
                    holder.tableRow1.setVisibility(View.GONE);
                }
            }
            if (item.getSecond(position) == null) {
                holder.tableRow2.setVisibility(View.GONE);
            } else {
                if (hour < 11) {
                    holder.tableRow2.setVisibility(View.VISIBLE);
                    holder._batch2.setText(item.getSecond(position));
                    holder._section2.setText(item.getSecond1(position));
                } else {
                    holder.tableRow2.setVisibility(View.GONE);
                }
            }
            if (item.getThird(position) == null) {
                holder.tableRow3.setVisibility(View.GONE);
            } else {
                if (hour < 12) {
                    holder.tableRow3.setVisibility(View.VISIBLE);
                    holder._batch3.setText(item.getThird(position));
                    holder._section3.setText(item.getThird1(position));
                } else {
                    holder.tableRow3.setVisibility(View.GONE);
                }
            }
            if (item.getFourth(position) == null) {
                holder.tableRow4.setVisibility(View.GONE);
            } else {
                if (hour < 13) {
                    holder.tableRow4.setVisibility(View.VISIBLE);
                    holder._batch4.setText(item.getFourth(position));
                    holder._section4.setText(item.getFourth1(position));
                } else {
                    holder.tableRow4.setVisibility(View.GONE);
                }
            }
            if (item.getFifth(position) == null) {
                holder.tableRow5.setVisibility(View.GONE);
            } else {
                if (hour < 14) {
                    holder.tableRow5.setVisibility(View.VISIBLE);
                    holder._batch5.setText(item.getFifth(position));
                    holder._section5.setText(item.getFifth1(position));
                } else {
                    holder.tableRow5.setVisibility(View.GONE);
                }
            }
            if (item.getSixth(position) == null) {
                holder.tableRow6.setVisibility(View.GONE);
            } else {
                if (hour < 15) {
                    holder.tableRow6.setVisibility(View.VISIBLE);
                    holder._batch6.setText(item.getSixth(position));
                    holder._section6.setText(item.getSixth1(position));
                } else {
                    holder.tableRow6.setVisibility(View.GONE);
                }
            }
            // At hour 15 all rows are hidden but the card remains. From hour 16 the whole card is
            // hidden, whatever the periods hold.
            if (hour > 15) {
                holder.Ln.setVisibility(View.GONE);
            }
        } else {

            // Full mode ignores the clock: each non-null period is shown and each null one hidden.
            // Showing them clears any hiding left by an earlier time-filtered bind.
            if (item.getFirst(position) == null) {
                holder.tableRow1.setVisibility(View.GONE);
            } else {
                holder.tableRow1.setVisibility(View.VISIBLE);
                holder._batch1.setText(item.getFirst(position));
                holder._section1.setText(item.getFirst1(position));
            }
            if (item.getSecond(position) == null) {
                holder.tableRow2.setVisibility(View.GONE);
            } else {
                holder.tableRow2.setVisibility(View.VISIBLE);
                holder._batch2.setText(item.getSecond(position));
                holder._section2.setText(item.getSecond1(position));
            }
            if (item.getThird(position) == null) {
                holder.tableRow3.setVisibility(View.GONE);
            } else {
                holder.tableRow3.setVisibility(View.VISIBLE);
                holder._batch3.setText(item.getThird(position));
                holder._section3.setText(item.getThird1(position));
            }
            if (item.getFourth(position) == null) {
                holder.tableRow4.setVisibility(View.GONE);
            } else {
                holder.tableRow4.setVisibility(View.VISIBLE);
                holder._batch4.setText(item.getFourth(position));
                holder._section4.setText(item.getFourth1(position));
            }
            if (item.getFifth(position) == null) {
                holder.tableRow5.setVisibility(View.GONE);
            } else {
                holder.tableRow5.setVisibility(View.VISIBLE);
                holder._batch5.setText(item.getFifth(position));
                holder._section5.setText(item.getFifth1(position));
            }
            if (item.getSixth(position) == null) {
                holder.tableRow6.setVisibility(View.GONE);
            } else {
                holder.tableRow6.setVisibility(View.VISIBLE);
                holder._batch6.setText(item.getSixth(position));
                holder._section6.setText(item.getSixth1(position));
            }
        }
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow an item only while the list order is unchanged.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // A view type per position means a recycled holder returns only to its own position, and
        // every other position gets a new holder.
        return position;
    }


    @Override
    public int getItemCount() {
        return mItems.size();
    }


    /**
     * The views are found once per holder, so binding only sets their text and visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //Initializing Views

        private TextView _Day;
        private CardView Ln;
        private TableRow tableRow1;
        private TableRow tableRow2;
        private TableRow tableRow3;
        private TableRow tableRow4;
        private TableRow tableRow5;
        private TableRow tableRow6;
        private TextView _batch1;
        private TextView _batch2;
        private TextView _batch3;
        private TextView _batch4;
        private TextView _batch5;
        private TextView _batch6;
        private TextView _section1;
        private TextView _section2;
        private TextView _section3;
        private TextView _section4;
        private TextView _section5;
        private TextView _section6;


        /**
         * Each id must exist in the inflated layout. A missing one leaves its field null, and the
         * first bind that uses it throws.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            _Day = itemView.findViewById(R.id._day);
            tableRow1 = itemView.findViewById(R.id.tableRow1);
            tableRow2 = itemView.findViewById(R.id.tableRow2);
            tableRow3 = itemView.findViewById(R.id.tableRow3);
            tableRow4 = itemView.findViewById(R.id.tableRow4);
            tableRow5 = itemView.findViewById(R.id.tableRow5);
            tableRow6 = itemView.findViewById(R.id.tableRow6);
            _batch1 = itemView.findViewById(R.id._batch1);
            _batch2 = itemView.findViewById(R.id._batch2);
            _batch3 = itemView.findViewById(R.id._batch3);
            _batch4 = itemView.findViewById(R.id._batch4);
            _batch5 = itemView.findViewById(R.id._batch5);
            _batch6 = itemView.findViewById(R.id._batch6);
            _section1 = itemView.findViewById(R.id._section1);
            _section2 = itemView.findViewById(R.id._section2);
            _section3 = itemView.findViewById(R.id._section3);
            _section4 = itemView.findViewById(R.id._section4);
            _section5 = itemView.findViewById(R.id._section5);
            _section6 = itemView.findViewById(R.id._section6);
            // This card wraps the whole item and is hidden from hour 16 on in time-filtered mode.
            Ln = itemView.findViewById(R.id.atcard);

        }
    }


    public void setPref(PrefManager pref) {
        this.pref = pref;
    }

    public void setWhere(int where) {
        //1 shows every period; anything else shows only the periods still ahead today
        this._where = where;
    }

    /**
     * Reads a year-month-day value with dashes and writes day, short month name and two-digit year
     * in the default locale, with new formatters on each call.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        // Left null when parsing fails, and that null is then set as the day text.
        String str = null;
        try {
            Date date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            // The ParseException is only logged, so unreadable input gives null instead of an
            // error.
            e.printStackTrace();
        }
        return str;
    }
}
