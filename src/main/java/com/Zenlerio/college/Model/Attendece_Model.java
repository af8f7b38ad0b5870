/*
 * Holds one attendance row: roll number, name, time and date, faculty ID, image, class, attendance
 * value, user ID and Id, each filled by its own setter. Every getter takes an int that it never
 * reads and returns the stored field, so the value passed does not change the result.
 */
package com.Zenlerio.college.Model;

public class Attendece_Model {
    private String _rollNo, _name, Time_of_Attendence, Date_of_Attendence, Faculty_ID, _image, _class;
    /**
     * Primitive ints that read 0 until set; the String fields read null.
     */
    private int Attendence, _UserID, Id;

    public String getDate_of_Attendence(int i) {
        return Date_of_Attendence;
    }

    public void setDate_of_Attendence(String Date_of_Attendence) {
        this.Date_of_Attendence = Date_of_Attendence;
    }

    public String getTime_of_Attendence(int i) {
        return Time_of_Attendence;
    }

    public void setTime_of_Attendence(String Time_of_Attendence) {
        this.Time_of_Attendence = Time_of_Attendence;
    }

    public String getFaculty_ID(int i) {
        return Faculty_ID;
    }

    public void setFaculty_ID(String Faculty_ID) {
        this.Faculty_ID = Faculty_ID;
    }

    public int getAttendence(int i) {
        return Attendence;
    }

    public void setAttendence(int Attendence) {
        this.Attendence = Attendence;
    }

    public String get_name(int i) {
        return _name;
    }

    public void set_name(String _name) {
        this._name = _name;
    }

    public String get_class(int i) {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    /**
     * The User_ID argument is not used; the method always returns the _UserID field set through
     * set_UserID.
     */
    public int get_UserID(int User_ID) {
        return _UserID;
    }

    public void set_UserID(int _UserID) {
        this._UserID = _UserID;
    }

    public int getId(int i) {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String get_rollNo(int i) {
        return _rollNo;
    }

    public void set_rollNo(String _rollNo) {
        this._rollNo = _rollNo;
    }

    public String get_image(int i) {
        return _image;
    }

    public void set_image(String _image) {
        this._image = _image;
    }


}
