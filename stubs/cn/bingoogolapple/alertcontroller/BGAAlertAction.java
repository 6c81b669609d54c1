// Stand-in for BGAAlertController's BGAAlertAction (cn.bingoogolapple.alertcontroller): one titled choice in an alert sheet and what it does.
package cn.bingoogolapple.alertcontroller;

public class BGAAlertAction {

    public interface Delegate {
        void onClick();
    }

    final CharSequence mTitle;
    final Delegate mDelegate;

    public BGAAlertAction(CharSequence title, Delegate delegate) {
        mTitle = title;
        mDelegate = delegate;
    }
}
