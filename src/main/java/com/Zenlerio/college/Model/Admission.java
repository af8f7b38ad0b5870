/*
 * Holds a name, department, "Grand" text, date, roll number and Is_New flag, each set one at a
 * time; every getter ignores its int argument and returns the stored field.
 */
package com.Zenlerio.college.Model;

public class Admission {
    private String Name, Dept, Grand, Date;
    /**
     * Both are primitive ints and read 0 until set.
     */
    private int Roll, Is_New;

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

    public String getGrand(int i) {
        return Grand;
    }

    public void setGrand(String Grand) {
        this.Grand = Grand;
    }

    public String getDate(int i) {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public int getIs_New(int i) {
        return Is_New;
    }

    public void setIs_New(int Is_New) {
        this.Is_New = Is_New;
    }

    public int getRoll(int i) {
        return Roll;
    }

    public void setRoll(int Roll) {
        this.Roll = Roll;
    }
}
