/*
 * Dialog that offers three actions from its layout: cancel, pick an existing photo, or take a new
 * one. Every action dismisses the dialog first. Pick and take then call the listener if one is
 * set, and the listener is read at click time, so one set after construction still receives
 * clicks.
 */
package com.baidu.waimai.plugs.feedback.base;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.baidu.waimai.plugs.feedback.R;

public class PhotoChooseDialog extends DialogView {

	/**
	 * Callbacks for the two photo choices; cancel has no callback.
	 */
	public interface ChoosePhotoListener {
		void OnPickPhoto();
		void OnTakePhoto();
	}

	private TextView mCancelTv;
	private TextView mPickTv;
	private TextView mTakeTv;

	private ChoosePhotoListener mChoosePhotoListener;
	public void setChoosePhotoListener(ChoosePhotoListener choosePhotoListener) {
		mChoosePhotoListener = choosePhotoListener;
	}

	public PhotoChooseDialog(Activity activity) {
		super(activity, R.layout.layout_photo_choose_list);
		mCancelTv = mContentView.findViewById(R.id.cancel);
		mCancelTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PhotoChooseDialog.this.disMissDialog();
			}
		});

		mPickTv = mContentView.findViewById(R.id.pick_pic);
		mPickTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PhotoChooseDialog.this.disMissDialog();
				// With no listener set, the click only closes the dialog.
				if(mChoosePhotoListener != null) {
					mChoosePhotoListener.OnPickPhoto();
				}
			}
		});

		mTakeTv = mContentView.findViewById(R.id.take_pic);
		mTakeTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PhotoChooseDialog.this.disMissDialog();
				if(mChoosePhotoListener != null) {
					mChoosePhotoListener.OnTakePhoto();
				}
			}
		});
	}
}
