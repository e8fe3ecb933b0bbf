/*
 * Dialog urging the user to buy the full version. Tapping its content or the store button opens
 * the full app's store page through a market URI, and the dialog itself stays open.
 */
package com.draririx.modernflipclock.free.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.draririx.modernflipclock.free.R;

public class BuyFullVersionDialog extends Dialog implements View.OnClickListener {

    public BuyFullVersionDialog(Context context, DialogInterface.OnDismissListener onDismissListener) {
        super(context);
        // Outside taps don't close it, but it can still be dismissed some other way, such as with
        // Back. That calls the supplied listener, which may be null.
        setCanceledOnTouchOutside(false);
        setTitle(R.string.buy_full_version_dialog_title);
        setOnDismissListener(onDismissListener);
        View bodyView = LayoutInflater.from(context)
                .inflate(R.layout.buy_full_version_dialog, null);
        bodyView.findViewById(R.id.contentView).setOnClickListener(this);
        bodyView.findViewById(R.id.getOnPlayStoreView).setOnClickListener(this);
        setContentView(bodyView);
    }

    @Override
    public void onClick(View v) {
        // Any failure to launch, such as no app handling market URIs, is swallowed, so a tap does
        // nothing instead of crashing.
        try {
            getContext()
                    .startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("market://details?id=com.draririx.modernflipclock")));
        } catch (Throwable e) {
            // ignore
        }
    }

}
