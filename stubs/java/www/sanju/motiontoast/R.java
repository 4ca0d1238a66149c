// Stand-in for the MotionToast library's R class: the one id callers take from it (container) is the app's own.
package www.sanju.motiontoast;

public final class R {
  public static final class id {
    public static final int container = com.dortarix.english15000wordwithpicture.R.id.container;
  }
}
