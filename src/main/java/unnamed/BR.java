/*
 * Maps each binding variable name to the int that bindings compare in setVariable and pass to
 * notifyPropertyChanged. The ids run from 0 to 13 with no gaps.
 */
package unnamed;

/** The binding variable ids of the whole app (one table for every module). */
public class BR {
    /**
     * In data binding, id 0 is the wildcard meaning every property changed, so no variable uses
     * it.
     */
    public static final int _all = 0;
    public static final int datePickViewModel = 1;
    public static final int filePickViewModel = 2;
    public static final int forgetCropViewModel = 3;
    public static final int forgetUserViewModel = 4;
    public static final int loginCropViewModel = 5;
    public static final int loginUserViewModel = 6;
    public static final int loginViewModel = 7;
    public static final int registCropViewModel = 8;
    public static final int registUserViewModel = 9;
    public static final int startViewModel = 10;
    public static final int updateDialogViewModel = 11;
    public static final int webHomeViewModel = 12;
    public static final int webPactViewModel = 13;
}
