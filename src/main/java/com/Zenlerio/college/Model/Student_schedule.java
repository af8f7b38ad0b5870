/*
 * Holds a schedule row entirely in strings: ID, day, department, section, batch, and two parallel
 * sets of six slots, first to sixth and first1 to sixth1. The unsuffixed slot fields are declared
 * below their accessors, which Java allows because field order inside a class does not affect
 * access. Getters ignore their int argument, and setters store strings as given, so null and empty
 * values are kept.
 */
package com.Zenlerio.college.Model;

public class Student_schedule {

    /**
     * ID and Batch are strings here, so a value such as an ID with leading zeros is kept
     * unchanged, whereas Schedule stores both as ints.
     */
    private String ID;
    private String Day;
    private String Department;
    private String Section;
    private String Batch;
    private String first1;
    private String second1;
    private String third1;
    private String fourth1;
    private String fifth1;
    private String sixth1;

    /**
     * Reads the unsuffixed first field, not first1. The two sets are stored separately, and
     * setting one never changes the other.
     */
    public String getFirst(int first) {
        return this.first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond(int second) {
        return this.second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getThird(int third) {
        return this.third;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public String getFourth(int fourth) {
        return this.fourth;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public String getFifth(int fifth) {
        return this.fifth;
    }

    public void setFifth(String fifth) {
        this.fifth = fifth;
    }

    public String getSixth(int sixth) {
        return this.sixth;
    }

    public void setSixth(String sixth) {
        this.sixth = sixth;
    }

    /**
     * These six fields back getFirst through getSixth above.
     */
    private String first;
    private String second;
    private String third;
    private String fourth;
    private String fifth;
    private String sixth;

    /**
     * The first1 to sixth1 accessors work on the suffixed set only, so filling both sets of a row
     * takes twelve setter calls.
     */
    public String getFirst1(int first1) {
        return this.first1;
    }

    public void setFirst1(String first1) {
        this.first1 = first1;
    }

    public String getSecond1(int second1) {
        return this.second1;
    }

    public void setSecond1(String second1) {
        this.second1 = second1;
    }

    public String getThird1(int third1) {
        return this.third1;
    }

    public void setThird1(String third1) {
        this.third1 = third1;
    }

    public String getFourth1(int fourth1) {
        return this.fourth1;
    }

    public void setFourth1(String fourth1) {
        this.fourth1 = fourth1;
    }

    public String getFifth1(int fifth1) {
        return this.fifth1;
    }

    public void setFifth1(String fifth1) {
        this.fifth1 = fifth1;
    }

    public String getSixth1(int sixth1) {
        return this.sixth1;
    }

    public void setSixth1(String sixth1) {
        this.sixth1 = sixth1;
    }

    public String getID(int ID) {
        return this.ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDay(int day) {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public String getDepartment(int department) {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public String getSection(int section) {
        return Section;
    }

    public void setSection(String section) {
        Section = section;
    }

    public String getBatch(int batch) {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

}
