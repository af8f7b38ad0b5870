/*
 * Pairs an int Id with a _stacks string, set either through the two-argument constructor or
 * through the setters; both getters ignore their argument.
 */
package com.Zenlerio.college.Model;

public class Login_As {
    private int Id;
    private String _stacks;
    public Login_As() { }
    public Login_As(int id, String stacks){
        this.Id = id;
        this._stacks = stacks;
    }
    public int getId(int id) {
        return Id;
    }
    public void setId(int id) {
        this.Id = id;
    }
    public String get_stacks(int i) {
        return _stacks;
    }
    public void set_stacks(String _stacks) {
        this._stacks = _stacks;
    }
}
