/*
 * The constructor keeps the given list itself, so later changes to that list show up here.
 */
package crazy.brain.challenge.entity;

import java.util.List;

/**
 * One row of the home tab: five levels.
 */
public class HomeModel {

    public List<ZhaoChaModel> mZhaoChaModels;

    public HomeModel(List<ZhaoChaModel> zhaoChaModels) {
        mZhaoChaModels = zhaoChaModels;
    }
}
