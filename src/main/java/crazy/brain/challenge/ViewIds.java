/*
 * Gives a set of generated view ids plain static names, so the screens that look views up can
 * refer to them in one place; each value is copied from R.id when the class is first loaded.
 */
package crazy.brain.challenge;

/**
 * View ids looked up by ZhaoChaActivity and TestFragment; each is the R.id of the same name.
 */
public class ViewIds {

    /**
     * The int values are whatever the resource build assigns; compare them only with other R.id
     * values and never store them across builds.
     */
    public static final int topBar = R.id.topBar;
    public static final int tvPrevious = R.id.tvPrevious;
    public static final int tvNext = R.id.tvNext;
    public static final int banner = R.id.banner;
    public static final int bannerBottom = R.id.bannerBottom;
    public static final int btnAnswer = R.id.btnAnswer;
    public static final int ivFirst = R.id.ivFirst;
    public static final int ivSecond = R.id.ivSecond;
    public static final int tvDes = R.id.tvDes;
    public static final int tvDiff = R.id.tvDiff;
    public static final int layoutCaozuo = R.id.layoutCaozuo;
    public static final int layoutPoint = R.id.layoutPoint;
    public static final int button1 = R.id.button1;
    public static final int button2 = R.id.button2;
    public static final int button3 = R.id.button3;
    public static final int button4 = R.id.button4;
}
