// Stand-in for ShareSDK's Platform (cn.sharesdk.framework): the platform a share goes to.
package cn.sharesdk.framework;

public class Platform {

    public static final int ACTION_SHARE = 9;

    private final String mName;

    public Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
