/*
 * Represents a schedule row keyed by an int ID, with a string day, department and section, an int
 * batch and six int slot values from first to sixth. Because the slots and the batch are numbers,
 * unset ones read as 0 rather than null. Each getter ignores its int argument, and each setter
 * stores the value unchecked.
 */
package com.Zenlerio.college.Model;

public class Schedule {

    /**
     * ID stays 0 until setID is called, so an unset record cannot be told apart from one given ID
     * 0.
     */
    private int ID;
    private String Day;
    private String Department;
    private String Section;
    private int Batch;
    /**
     * A slot holding 0 looks the same as a slot that was never set.
     */
    private int first;
    private int second;
    private int third;
    private int fourth;
    private int fifth;
    private int sixth;

    public int getID(int ID) {
        return this.ID;
    }

    public void setID(int ID) {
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

    public int getBatch(int batch) {
        return Batch;
    }

    public void setBatch(int batch) {
        Batch = batch;
    }

    public int getFirst(int first) {
        return this.first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond(int second) {
        return this.second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getThird(int third) {
        return this.third;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public int getFourth(int fourth) {
        return this.fourth;
    }

    public void setFourth(int fourth) {
        this.fourth = fourth;
    }

    public int getFifth(int fifth) {
        return this.fifth;
    }

    public void setFifth(int fifth) {
        this.fifth = fifth;
    }

    public int getSixth(int sixth) {
        return this.sixth;
    }

    public void setSixth(int sixth) {
        this.sixth = sixth;
    }

}
