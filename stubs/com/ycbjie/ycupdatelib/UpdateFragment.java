/*
 * Stand-in for yangchong211's YCUpdateLib UpdateFragment (com.ycbjie.ycupdatelib, served by no registry here): the
 * update dialog with the new version's text and an update button that opens the APK URL (ACTION_VIEW) instead of
 * downloading it in the app. A forced update can't be dismissed; an optional one has a "later" button.
 */
package com.ycbjie.ycupdatelib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class UpdateFragment extends DialogFragment {
    public static void showFragment(FragmentActivity activity, boolean isForceUpdate, String apkUrl, String apkName,
                                    String desc, String packageName, String md5) {
        Bundle args = new Bundle();
        args.putBoolean("force", isForceUpdate);
        args.putString("url", apkUrl);
        args.putString("desc", desc);
        UpdateFragment fragment = new UpdateFragment();
        fragment.setArguments(args);
        fragment.setCancelable(!isForceUpdate);
        fragment.show(activity.getSupportFragmentManager(), "UpdateFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle("发现新版本")
                .setMessage(args.getString("desc")).setPositiveButton("立即更新", null);
        if (!args.getBoolean("force")) builder.setNegativeButton("以后再说", null);
        AlertDialog dialog = builder.create();
        // The update button leaves the dialog open, so a forced update stays in the way after the download page opens.
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(args.getString("url"))))));
        return dialog;
    }
}
