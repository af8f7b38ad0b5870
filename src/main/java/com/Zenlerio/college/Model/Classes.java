/*
 * Holds one class post: standard number, sections, name, date, time, a photo, four image slots, a
 * message, a "_Main" string and an Id. All values are set one by one through setters, and each
 * getter takes an int that it does not read and returns the stored field.
 */
package com.Zenlerio.college.Model;

public class Classes {
    /**
     * Primitive ints that read 0 until set.
     */
    private int Standards, Id;
    private String Sections, Name, _Date, _Time;
    /**
     * The four image fields are independent slots with no count kept, so a reader must check each
     * one for null.
     */
    private String _Photo, _Image1, _Image2, _Image3, _Image4, Message, _Main;

    public String get_Main(int i) {
        return _Main;
    }

    public void set_Main(String _Main) {
        this._Main = _Main;
    }


    public String getMessage(int i) {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }


    public String get_Photo(int i) {
        return _Photo;
    }

    public void set_Photo(String _Photo) {
        this._Photo = _Photo;
    }

    public String getName(int i) {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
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


    public String get_Image1(int i) {
        return _Image1;
    }

    public void set_Image1(String _Image1) {
        this._Image1 = _Image1;
    }

    public String get_Image2(int i) {
        return _Image2;
    }

    public void set_Image2(String _Image2) {
        this._Image2 = _Image2;
    }

    public String get_Image3(int i) {
        return _Image3;
    }

    public void set_Image3(String _Image3) {
        this._Image3 = _Image3;
    }

    public String get_Image4(int i) {
        return _Image4;
    }

    public void set_Image4(String _Image4) {
        this._Image4 = _Image4;
    }

    /**
     * Sections is a single String rather than a list; any splitting is left to the caller.
     */
    public String getSections(int i) {
        return Sections;
    }

    public void setSections(String Sections) {
        this.Sections = Sections;
    }

    public int getStandards(int i) {
        return Standards;
    }

    public void setStandards(int Standards) {
        this.Standards = Standards;
    }

    public int getId(int i) {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }
}
