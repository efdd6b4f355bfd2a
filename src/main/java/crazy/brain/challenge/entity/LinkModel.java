/*
 * The two-argument constructor leaves mLinkDataBeans null, so code that reads it must handle a
 * label without data.
 */
package crazy.brain.challenge.entity;

import java.util.ArrayList;

/**
 * A label with its picture; a category also carries its matching data.
 */
public class LinkModel {

    public String title;
    public String img;
    public ArrayList<LinkDataBean> mLinkDataBeans;

    public LinkModel(String title, String img) {
        this.title = title;
        this.img = img;
    }

    public LinkModel(String title, String img, ArrayList<LinkDataBean> linkDataBeans) {
        this.title = title;
        this.img = img;
        this.mLinkDataBeans = linkDataBeans;
    }
}
