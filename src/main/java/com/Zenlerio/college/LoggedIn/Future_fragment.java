package com.Zenlerio.college.LoggedIn;

// The Upcoming tab: Old_fragment for the days after today
public class Future_fragment extends Old_fragment {

    @Override
    protected boolean lists(int day) {
        return day > 0;
    }
}
