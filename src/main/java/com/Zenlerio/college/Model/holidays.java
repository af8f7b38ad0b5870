/*
 * Holds one holiday as an int ID, a date string and a name, each read by a getter that ignores its
 * int argument.
 */
package com.Zenlerio.college.Model;

public class holidays {

    private int ID;
    /**
     * The date is stored as plain text with no format check.
     */
    private String Date;
    private String Name;

    public int getID(int ID) {
        return this.ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getDate(int date) {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getName(int name) {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

}
