/*
 * Narrows Old_fragment to the day for which lists gets 0. It overrides where and facultyAdapter to
 * build an attendence_rv wired to Datesadd, the stored section, the faculty mobile, the prefs and
 * getMyPhoneNO.
 */
package com.Zenlerio.college.LoggedIn;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.Zenlerio.college.Adapters.attendence_rv;
import com.Zenlerio.college.Model.Schedule;

import java.util.ArrayList;

// The Today tab: Old_fragment for today, where the faculty starts a period with the update button
public class PastFragment extends Old_fragment {

    @Override
    protected boolean lists(int day) {
        return day == 0;
    }

    @Override
    protected int where() {
        return 0;
    }

    @Override
    protected RecyclerView.Adapter facultyAdapter(ArrayList<Schedule> days) {
        attendence_rv mAdaptor = new attendence_rv(getActivity(), days);
        mAdaptor.setButton(Datesadd);
        mAdaptor.ClassID(pref.getSection());
        mAdaptor.FacultyId(_PhoneNo);
        mAdaptor.setPref(pref);
        // Stable ids must be set before the adapter is attached, because RecyclerView.Adapter
        // throws if this changes once observers are registered.
        mAdaptor.setHasStableIds(true);
        mAdaptor.mobileIP(getMyPhoneNO());
        // The update button is shown only when this adapter is built.
        Datesadd.setVisibility(View.VISIBLE);
        return mAdaptor;
    }
}
