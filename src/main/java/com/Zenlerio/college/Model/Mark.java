/*
 * Carries one mark entry: a mode, a stage, a numeric marks value and a topic. The entry is set
 * either all at once by the four-argument constructor or field by field through the setters, and
 * each getter ignores its int argument.
 */
package com.Zenlerio.college.Model;

public class Mark {


    public Mark(){

    }

    /**
     * Assigns the arguments in the order mode, stage, marks, topic. Swapping the two leading
     * strings at a call site still compiles but stores them crosswise.
     */
    public Mark(String _mode, String _stage, double _marks, String _topic) {
        Mode = _mode;
        Stage = _stage;
        Marks = _marks;
        Topic = _topic;
    }

    public String getMode(int mode) {
        return Mode;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    private String Mode;
    private String Stage;
    /**
     * Marks is a double and defaults to 0.0 when the no-argument constructor is used.
     */
    private double Marks;
    private String Topic;

    public String getStage(int stage) {
        return Stage;
    }

    public void setStage(String stage) {
        Stage = stage;
    }

    public double getMarks(int marks) {
        return Marks;
    }

    public void setMarks(double marks) {
        Marks = marks;
    }

    public String getTopic(int topic) {
        return Topic;
    }

    public void setTopic(String topic) {
        Topic = topic;
    }
}
