/*
 * Holds one record of section, name, department, photo, date, start time, end time, batch and
 * timing in plain fields, each set by its own setter. Every getter takes an int that it does not
 * read and simply returns the stored field.
 */
package com.Zenlerio.college.Model;

public class Admin_faculty_class {
    private String Section, Name, Dept, Photo, Date, Start_time, End_time;
    /**
     * These are primitive ints, so they read 0 until set, while the String fields read null.
     */
    private int Batch, Timing;

    public String getPhoto(int i) {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getDate(int i) {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public int getTiming(int i) {
        return Timing;
    }

    public void setTiming(int Timing) {
        this.Timing = Timing;
    }

    public int getBatch(int i) {
        return Batch;
    }

    public void setBatch(int Batch) {
        this.Batch = Batch;
    }

    public String getStart_time(int i) {
        return Start_time;
    }

    public void setStart_time(String Start_time) {
        this.Start_time = Start_time;
    }

    public String getEnd_time(int i) {
        return End_time;
    }

    public void setEnd_time(String End_time) {
        this.End_time = End_time;
    }

    public String getSection(int i) {
        return Section;
    }

    public void setSection(String Section) {
        this.Section = Section;
    }

    public String getName(int i) {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getDept(int i) {
        return Dept;
    }

    public void setDept(String Dept) {
        this.Dept = Dept;
    }
}
