/*
 * Represents a subtopic with its own Id, the Id of its parent topic, a name and a topic string,
 * each read by a getter that ignores its int argument.
 */
package com.Zenlerio.college.Model;

public class SubTopics {

    private int Topic_Id;
    private int Id;
    private String Name;
    private String Topic;

    public  SubTopics(){

    }

    /**
     * The constructor takes Id before Topic_Id, while the fields list Topic_Id first, so call
     * sites must pass the subtopic Id as the first int. Swapping the two compiles and silently
     * swaps the values.
     */
    public SubTopics(int Id, int Topic_Id, String Name,String Topic) {
        this.Topic_Id = Topic_Id;
        this.Id = Id;
        this.Name = Name;
        this.Topic = Topic;
    }

    public String getTopic(int Topic) {
        return this.Topic;
    }

    public void setTopic(String Topic) {
        this.Topic = Topic;
    }

    public int getTopic_Id(int Topic_Id) {
        return this.Topic_Id;
    }

    public void setTopic_Id(int Topic_Id) {
        this.Topic_Id = Topic_Id;
    }

    public int getId(int Id) {
        return this.Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName(int Name) {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
