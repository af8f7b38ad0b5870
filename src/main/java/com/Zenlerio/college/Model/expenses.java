/*
 * Records one expense line with date, item, cost and comment strings plus an int serial number,
 * each read by a getter that ignores its int argument.
 */
package com.Zenlerio.college.Model;

public class expenses {

    private String Date;
    private String Item;
    /**
     * Cost is a string, so totals or comparisons need the caller to parse it. Any text, including
     * an empty string, is stored as is.
     */
    private String Cost;
    private String Comment;
    /**
     * slNo stays 0 until setSlNo is called.
     */
    private int slNo;

    public String getDate(int date) {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getItem(int item) {
        return Item;
    }

    public void setItem(String item) {
        Item = item;
    }

    public String getCost(int cost) {
        return Cost;
    }

    public void setCost(String cost) {
        Cost = cost;
    }

    public String getComment(int comment) {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public int getSlNo(int slNo) {
        return this.slNo;
    }

    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }
}
