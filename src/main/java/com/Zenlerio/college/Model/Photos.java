/*
 * Wraps a single image string, set through the one-argument constructor and read back by getLink
 * for any int passed.
 */
package com.Zenlerio.college.Model;

public class Photos {

    private String images;

    public  Photos(){

    }

    public Photos(String links) {

        this.images = links;
    }

    public String getLink(int i) {
        return images;
    }

    public void setLink(String link) {
    }
}
