package bravetra.zeaze.com.bravetra.ui.rank;

/**
 * How a 制表 cell asks its screen for a local picture: the screen picks and crops one, then hands
 * the file's path back.
 */
public interface GetPic {
    interface toGetPic {
        void toGetPic(onGetPic onGetPic);
    }

    interface onGetPic {
        void onGetPic(String path);
    }
}
