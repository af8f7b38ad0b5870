/*
 * Stores one colour and one date string for a calendar event; both getters ignore their index
 * argument.
 */
package com.Zenlerio.college.extendedcalendarview;

public class Event {
    private int color;

    private String _date;

    public int getColor(int index) {
        return color;
    }



    public void setColor(int color) {
        this.color = color;
    }



    public String get_date(int index) {
        return _date;
    }


    public void set_date(String _date) {
        this._date = _date;

    }
}
