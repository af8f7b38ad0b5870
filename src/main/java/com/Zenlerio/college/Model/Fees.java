package com.Zenlerio.college.Model;

/**
 * Holds one fee entry: month, date, tuition, non-collegiate and dis-collegiate amounts, and two
 * int flags, each set one at a time. Every getter takes an int that it does not read and returns
 * the stored field.
 */
public class Fees {
    private String Month, Date;
    /**
     * The amounts are boxed Float objects, so an unset amount is null, and unboxing it into a
     * float throws NullPointerException.
     */
    private Float Tution_Fees, NonCollegiate, DisCollegiate;
    /**
     * Primitive flags that read 0 until set.
     */
    private int is_Discollegiate, is_NonCollegiate;

    public String getDate(int i) {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public Float getTution_Fees(int i) {
        return Tution_Fees;
    }

    public void setTution_Fees(Float Tution_Fees) {
        this.Tution_Fees = Tution_Fees;
    }

    public Float getNonCollegiate(int i) {
        return NonCollegiate;
    }

    public void setNonCollegiate(Float NonCollegiate) {
        this.NonCollegiate = NonCollegiate;
    }

    public Float getDisCollegiate(int i) {
        return DisCollegiate;
    }

    public void setDisCollegiate(Float DisCollegiate) {
        this.DisCollegiate = DisCollegiate;
    }

    public String getMonth(int i) {
        return Month;
    }

    public void setMonth(String Month) {
        this.Month = Month;
    }

    public int getIs_Discollegiate(int i) {
        return is_Discollegiate;
    }

    public void setIs_Discollegiate(int is_Discollegiate) {
        this.is_Discollegiate = is_Discollegiate;
    }

    public int getIs_NonCollegiate(int i) {
        return is_NonCollegiate;
    }

    public void setIs_NonCollegiate(int is_NonCollegiate) {
        this.is_NonCollegiate = is_NonCollegiate;
    }
}
