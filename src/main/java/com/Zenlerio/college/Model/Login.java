/*
 * Holds one user profile: photo, name, email, phone number, department, subject, password, an
 * emergency field and a numeric ID. Every value is set through its own setter, and every getter
 * ignores its int argument and returns the stored field.
 */
package com.Zenlerio.college.Model;

public class Login {
    private String Photo, Name, Email, _Phone_no, Department, Subject, Password, Emergency;
    /**
     * A primitive int that reads 0 until setID is called; the String fields read null.
     */
    private int ID;

    public String getEmergency(int i) {
        return Emergency;
    }

    public void setEmergency(String Emergency) {
        this.Emergency = Emergency;
    }

    public String getName(int i) {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getEmail(int i) {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String get_Phone_no(int i) {
        return _Phone_no;
    }

    public void set_Phone_no(String _Phone_no) {
        this._Phone_no = _Phone_no;
    }

    public String getDepartment(int i) {
        return Department;
    }

    public void setDepartment(String Department) {
        this.Department = Department;
    }

    public String getPhoto(int i) {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getSubject(int i) {
        return Subject;
    }

    public void setSubject(String Subject) {
        this.Subject = Subject;
    }

    public String getPassword(int i) {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public int getID(int i) {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }
}
