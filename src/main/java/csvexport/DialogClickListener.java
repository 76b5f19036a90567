/*
 * One OnClickListener class serves two dialogs, selected by the kind code. The constructor stores
 * three untyped objects, and onClick casts them to the types that kind needs. For kind 0 they are
 * a Context, the file Uri and CsvOptions, and the listener opens the exported CSV. For any other
 * kind they are a bullet-list binding, the BulletListDialog and an optional CheckBox, and the
 * listener records "don't show again" and confirms.
 */
package csvexport;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.Toast;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.DialogBulletListBinding;

import app.ui.BulletListDialog;

/**
 * Click listener shared by two dialogs: kind 0 opens an exported CSV file,
 * any other kind closes a bullet-list dialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
	public final int kind;
	/**
	 * The meaning of these slots depends on kind. Passing objects in the wrong order causes a
	 * ClassCastException in onClick.
	 */
	public final Object _1;
	public final Object _2;
	public final Object _3;
	
	public DialogClickListener(Object ctx, Object data1, Object data2, int kind) {
		this.kind = kind;
		_1 = ctx;
		_2 = data1;
		_3 = data2;
	}
	@Override
	public final void onClick(DialogInterface _dialog, int _which) {
		switch (kind) {
			case DialogFileDownloaded_OpenButton:
				// The casts follow the constructor order ctx, data1, data2.
				Context context = (Context) _1;
				Uri uri = (Uri) _2;
				CsvOptions options = (CsvOptions) _3;
				launchIntent(context, uri, options);
				return;
			
			default:
				DialogBulletListBinding binding = (DialogBulletListBinding) _1;
				BulletListDialog target = (BulletListDialog) _2;
				CheckBox switchDontShowAgain = (CheckBox) _3;
				onClickOkButton(_dialog, target, binding, switchDontShowAgain);
				return;
		}
	}
	
	/** Opens the exported file through a chooser, falling back to the downloads view. */
	private static void launchIntent(Context context, Uri uri, CsvOptions options) {
		String displayName = options.displayName;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "text/csv");
		// The read grant is set on both the inner intent and the chooser so that the app picked in
		// the chooser can read the content Uri.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra(Intent.EXTRA_TITLE, displayName);
		Intent chooser = Intent.createChooser(intent, displayName);
		chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			context.startActivity(chooser);
		} catch (Exception e) {
			// If no app handles the chooser, the downloads view is tried next. If that also fails,
			// only a toast is shown, so a click never throws.
			try {
				context.startActivity(new Intent("android.intent.action.VIEW_DOWNLOADS"));
			} catch (Exception e1) {
				Toast.makeText(context, R.string.export_open_no_app, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	private static void onClickOkButton(DialogInterface dialog, BulletListDialog target, DialogBulletListBinding binding, CheckBox switchDontShowAgain) {
		Context context = binding.getRoot().getContext();
		// The preference is written only when the dialog has a key and the checkbox exists and is
		// checked. A null checkbox simply skips the save.
		if (target.preferenceKey != null)
			if (switchDontShowAgain != null && switchDontShowAgain.isChecked()) {
				String key = target.preferenceKey;
				SharedPreferences preferences = context.getApplicationContext()
						.getSharedPreferences("preferences", Context.MODE_PRIVATE);
				preferences.edit().putBoolean(key, true).apply();
			}
		// The dialog is dismissed before onConfirm runs, so the callback sees it already closed.
		dialog.dismiss();
		target.onConfirm.invoke();
	}
	
	private static final int DialogFileDownloaded_OpenButton = 0;
}
