/*
 * The constructor keeps the given list itself rather than a copy.
 */
package crazy.brain.challenge.entity;

import java.util.List;

/**
 * One row of the link tab: two categories.
 */
public class Tab2Model {

    public List<LinkModel> mLinkModels;

    public Tab2Model(List<LinkModel> linkModels) {
        mLinkModels = linkModels;
    }
}
