/*
 * Holds one schedule row as plain mutable state: a day, department, section and batch, six int
 * values c1 to c6, and three groups of six string slots (first to sixth, sfirst to ssixth, efirst
 * to esixth). Every getter takes an int argument that it never reads and returns the stored field.
 * Every setter overwrites one field with no check, so null or empty strings pass through
 * unchanged. No method touches more than one field, so keeping the groups consistent with each
 * other is left to whoever fills the object.
 */
package com.Zenlerio.college.Model;

public class Admin_schedule {

    /**
     * The six int fields read as 0 until set. No method links them to the string slots further
     * down, so c1 is independent of first, sfirst and efirst.
     */
    private int c1;
    private int c2;
    private int c3;
    private int c4;
    private int c5;
    private int c6;

    /**
     * Returns c1 whatever int is passed. The parameter shadows the field name, which is why the
     * body needs this.c1 to reach the field.
     */
    public int getC1(int c1) {
        return this.c1;
    }

    public void setC1(int c1) {
        this.c1 = c1;
    }

    public int getC2(int c2) {
        return this.c2;
    }

    public void setC2(int c2) {
        this.c2 = c2;
    }

    public int getC3(int c3) {
        return this.c3;
    }

    public void setC3(int c3) {
        this.c3 = c3;
    }

    public int getC4(int c4) {
        return this.c4;
    }

    public void setC4(int c4) {
        this.c4 = c4;
    }

    public int getC5(int c5) {
        return this.c5;
    }

    public void setC5(int c5) {
        this.c5 = c5;
    }

    public int getC6(int c6) {
        return this.c6;
    }

    public void setC6(int c6) {
        this.c6 = c6;
    }

    /**
     * Day, Department, Section and Batch are stored as strings with no format check, and they stay
     * null until their setters run.
     */
    private String Day;
    private String Department;
    private String Section;
    private String Batch;
    /**
     * These are six plain slot strings. getFirst(0) and getFirst(99) return the same value, since
     * the argument is not used.
     */
    private String first;
    private String second;
    private String third;
    private String fourth;
    private String fifth;
    private String sixth;
    /**
     * The s-prefixed slots line up with the plain ones by position only through their names;
     * nothing in the class enforces that sfirst goes with first.
     */
    private String sfirst;
    private String ssecond;
    private String sthird;
    private String sfourth;
    private String sfifth;
    private String ssixth;
    /**
     * The e-prefixed slots use the same six-position layout, so filling position four across all
     * three groups takes three separate calls: setFourth, setSfourth and setEfourth.
     */
    private String efirst;
    private String esecond;
    private String ethird;
    private String efourth;
    private String efifth;
    private String esixth;

    /**
     * Like the other getters, this returns the field and ignores the int, so any number, including
     * 0, gives the same result.
     */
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

    public String getSfirst(int sfirst) {
        return this.sfirst;
    }

    public void setSfirst(String sfirst) {
        this.sfirst = sfirst;
    }

    public String getSsecond(int ssecond) {
        return this.ssecond;
    }

    public void setSsecond(String ssecond) {
        this.ssecond = ssecond;
    }

    public String getSthird(int sthird) {
        return this.sthird;
    }

    public void setSthird(String sthird) {
        this.sthird = sthird;
    }

    public String getSfourth(int sfourth) {
        return this.sfourth;
    }

    public void setSfourth(String sfourth) {
        this.sfourth = sfourth;
    }

    public String getSfifth(int sfifth) {
        return this.sfifth;
    }

    public void setSfifth(String sfifth) {
        this.sfifth = sfifth;
    }

    public String getSsixth(int ssixth) {
        return this.ssixth;
    }

    public void setSsixth(String ssixth) {
        this.ssixth = ssixth;
    }

    public String getEfirst(int efirst) {
        return this.efirst;
    }

    public void setEfirst(String efirst) {
        this.efirst = efirst;
    }

    public String getEsecond(int esecond) {
        return this.esecond;
    }

    public void setEsecond(String esecond) {
        this.esecond = esecond;
    }

    public String getEthird(int ethird) {
        return this.ethird;
    }

    public void setEthird(String ethird) {
        this.ethird = ethird;
    }

    public String getEfourth(int efourth) {
        return this.efourth;
    }

    public void setEfourth(String efourth) {
        this.efourth = efourth;
    }

    public String getEfifth(int efifth) {
        return this.efifth;
    }

    public void setEfifth(String efifth) {
        this.efifth = efifth;
    }

    public String getEsixth(int esixth) {
        return this.esixth;
    }

    public void setEsixth(String esixth) {
        this.esixth = esixth;
    }


}
