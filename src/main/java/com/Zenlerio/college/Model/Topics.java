/*
 * Holds a topic as an int Id and a name, filled either by the two-argument constructor or by
 * setters.
 */
package com.Zenlerio.college.Model;

public class Topics {
    private int Id;
    private String Name;

    public Topics(){

    }

    public Topics(int id, String name) {

        this.Id = id;
        this.Name = name;
    }

    /**
     * Returns Id for any int passed.
     */
    public int getId(int id) {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName(int name) {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

}
