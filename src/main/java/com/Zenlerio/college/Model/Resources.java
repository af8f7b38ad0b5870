/*
 * Holds one notice-style record made of string fields: who, date, time, title, message, sender, an
 * image and a notice image. Each field has a getter that takes an unused int and a setter that
 * stores the string as given.
 */
package com.Zenlerio.college.Model;

public class Resources {

    public String get_who(int who) {
        return _who;
    }

    public void set_who(String who) {
        this._who = who;
    }

    private String _who;
    /**
     * Date and time are kept as separate raw strings with no parsing, so any text, including an
     * empty string, is accepted.
     */
    private String _date;
    private String _time;
    private String Title;
    private String Message;
    private String Sender;
    private String _image;
    private String _noticeImage;

    public String get_date(int date) {
        return _date;
    }

    public void set_date(String date) {
        this._date = date;
    }

    public String get_time(int time) {
        return _time;
    }

    public void set_time(String time) {
        this._time = time;
    }

    public String getMessage(int message) {
        return Message;
    }

    public String get_image(int image) {
        return _image;
    }

    public void set_image(String image) {
        this._image = image;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getTitle(int title) {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSender(int sender) {
        return Sender;
    }

    public void setSender(String sender) {
        Sender = sender;
    }

    /**
     * Returns the notice image; the int named dot is not read.
     */
    public String get_noticeImage(int dot) {
        return _noticeImage;
    }

    public void set_noticeImage(String noticeImage) {
        this._noticeImage = noticeImage;
    }

}
