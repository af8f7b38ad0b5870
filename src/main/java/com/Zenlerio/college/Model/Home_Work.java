/*
 * Holds one homework entry: ids, standard, poster name and profile, post and submission dates and
 * times, message, sections, completion status and four image slots. Every value is set through its
 * own setter, and every getter takes an int argument (named i, s or m) that it never reads,
 * returning the stored field whatever is passed.
 */
package com.Zenlerio.college.Model;

public class Home_Work {
    /**
     * Primitive ints that read 0 until set.
     */
    private int Id, User_ID, Standards;
    private String _name, _profile, _Date, _Time, _submissionDate, _submissionTime;
    /**
     * The field is the lowercase message, while its accessors are getMessage and setMessage.
     */
    private String message, Sections;
    /**
     * A primitive int, so an entry whose status was never set reads 0.
     */
    private int Status_of_Completion;
    /**
     * Four independent image slots with no count kept; any slot may be null.
     */
    private String Image1, Image2, Image3, Image4;

    public String get_name(int i) {
        return _name;
    }

    public void set_name(String _name) {
        this._name = _name;
    }

    public String get_profile(int i) {
        return _profile;
    }

    public void set_profile(String _profile) {
        this._profile = _profile;
    }

    public String get_submissionDate(int i) {
        return _submissionDate;
    }

    public void set_submissionDate(String _submissionDate) {
        this._submissionDate = _submissionDate;
    }

    public String get_submissionTime(int i) {
        return _submissionTime;
    }

    public void set_submissionTime(String _submissionTime) {
        this._submissionTime = _submissionTime;
    }

    public int getId(int i) {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getUser_ID(int i) {
        return User_ID;
    }

    public void setUser_ID(int User_ID) {
        this.User_ID = User_ID;
    }

    public String get_Date(int i) {
        return _Date;
    }

    public void set_Date(String _Date) {
        this._Date = _Date;
    }

    public String get_Time(int i) {
        return _Time;
    }

    public void set_Time(String _Time) {
        this._Time = _Time;
    }

    public int getStandards(int i) {
        return Standards;
    }

    public void setStandards(int Standards) {
        this.Standards = Standards;
    }

    /**
     * The argument s is ignored; the whole stored Sections string is returned.
     */
    public String getSections(int s) {
        return Sections;
    }

    public void setSections(String Sections) {
        this.Sections = Sections;
    }

    public String getMessage(int m) {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImage1(int s) {
        return Image1;
    }

    public void setImage1(String Image1) {
        this.Image1 = Image1;
    }

    public String getImage2(int s) {
        return Image2;
    }

    public void setImage2(String Image2) {
        this.Image2 = Image2;
    }

    public String getImage3(int s) {
        return Image3;
    }

    public void setImage3(String Image3) {
        this.Image3 = Image3;
    }

    public String getImage4(int s) {
        return Image4;
    }

    public void setImage4(String Image4) {
        this.Image4 = Image4;
    }

    public int getStatus_of_Completion(int i) {
        return Status_of_Completion;
    }

    public void setStatus_of_Completion(int Status_of_Completion) {
        this.Status_of_Completion = Status_of_Completion;
    }
}
