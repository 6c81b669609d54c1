// Stand-in for BGAAlertController (cn.bingoogolapple.alertcontroller): a titled sheet of actions; picking one closes it and runs that action.
package cn.bingoogolapple.alertcontroller;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class BGAAlertController {

    private final Context mContext;
    private final CharSequence mTitle;
    private final List<BGAAlertAction> mActions = new ArrayList<>();

    public BGAAlertController(Context context, CharSequence title) {
        mContext = context;
        mTitle = title;
    }

    public void addAction(BGAAlertAction action) {
        mActions.add(action);
    }

    public void show() {
        CharSequence[] titles = new CharSequence[mActions.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = mActions.get(i).mTitle;
        }
        // This stub shows a plain platform AlertDialog list; the library draws its own styled
        // alert or action sheet.
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mActions.get(which).mDelegate.onClick();
                    }
                })
                .show();
    }
}
