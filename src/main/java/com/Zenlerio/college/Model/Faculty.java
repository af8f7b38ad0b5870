/*
 * Holds one faculty entry: photo, name, institute, email, phone number, a new-message text, a sent
 * date and an Id. It can be built all at once through the full constructor or field by field
 * through setters, and each getter ignores its int argument.
 */
package com.Zenlerio.college.Model;

public class Faculty {
    private String Photo, Name, Institute, Email, Phone_No, newMsg, SentDate;
    private int Id;

    /**
     * Leaves every String null and Id at 0 for filling through the setters.
     */
    public Faculty() {

    }

    /**
     * The parameter order (sent date first, then id, photo, name, institute, email, phone,
     * message) differs from the field order, so callers must match positions exactly.
     */
    public Faculty(String SentDate, int id, String photo, String name, String institute, String email, String phone_No, String newMsg) {
        this.Id = id;
        this.Photo = photo;
        this.Name = name;
        this.Institute = institute;
        this.Email = email;
        this.Phone_No = phone_No;
        this.newMsg = newMsg;
        this.SentDate = SentDate;
    }


    public String getSentDate(int i) {
        return SentDate;
    }

    public void setSentDate(String SentDate) {
        this.SentDate = SentDate;
    }

    public String getNewMsg(int i) {
        return newMsg;
    }

    public void setNewMsg(String newMsg) {
        this.newMsg = newMsg;
    }

    public String getPhone_No(int i) {
        return Phone_No;
    }

    public void setPhone_No(String Phone_No) {
        this.Phone_No = Phone_No;
    }

    public String getEmail(int i) {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getInstitute(int i) {
        return Institute;
    }

    public void setInstitute(String Institute) {
        this.Institute = Institute;
    }

    /**
     * The argument is not read; the method returns the Photo field.
     */
    public String getPhoto(int countryName) {
        return Photo;
    }

    public void setPhoto(String countryName) {
        this.Photo = countryName;
    }

    public int getId(int id) {
        return this.Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public String getName(int StandardName) {
        return Name;
    }

    public void setName(String standardName) {
        // No "this." is needed here because the parameter name differs from the field Name.
        Name = standardName;
    }
}
