/*
 * Lets a user file a shop complaint (with an order id) or general feedback (without one), with up
 * to three attached photos, and posts it through SendFeedBackTask. Each of the three photo slots
 * keeps its chosen File in its view tag, and an empty tag marks a free slot. A slot click opens
 * PhotoChooseDialog, which launches the camera or the gallery, and onActivityResult fills the slot
 * picked at click time. On submit, large images are first shrunk in ProcessImgTask, which then
 * calls submitComplain. Shrunk copies are deleted once the request succeeds or fails.
 */
package com.baidu.waimai.plugs.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.gporter.hostapi.HostUtil;
import com.baidu.waimai.plugs.feedback.base.BaseActivity;
import com.baidu.waimai.plugs.feedback.base.PhotoChooseDialog;
import com.baidu.waimai.plugs.feedback.base.SystemUtil;
import com.baidu.waimai.plugs.feedback.base.Utils;
import com.baidu.waimai.plugs.feedback.base.net.BitmapUtil;
import com.baidu.waimai.plugs.feedback.base.net.FilePathUtils;
import com.baidu.waimai.plugs.feedback.base.net.HttpCallBack;
import com.baidu.waimai.plugs.feedback.base.net.HttpTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 用户投诉商家
 */
public class ComplainShopActivity extends BaseActivity {

    /**
     * Request code for the camera intent; onActivityResult switches on it.
     */
    private static final int TAKE_PHOTO = 0;

    /**
     * Request code for the gallery pick intent; onActivityResult switches on it.
     */
    private static final int PICK_PHOTO = 1;
    
    /**
     * Size threshold in bytes: files shorter than this are uploaded as they are, and larger ones
     * are re-encoded with this as the target limit.
     */
    private static final int IMG_LIMIT = 1000000;

    private static final String TITLE = "title";

    private static final String ORDER_ID = "order_id";

    private static final String USER_PHONE = "user_phone";

    /**
     * Slot chosen in the click listener and filled later in onActivityResult, so it must stay set
     * between those two calls.
     */
    private ImageView mCurImView;

    private ImageButton mBackImageButton;

    private TextView mSubmitTextView;

    private EditText mVcomplainInputer;

    private EditText mVcontactInfoInputer;

    private TextView mTitleTv;

    private ImageButton mClearBtn;

    private Activity mActivity;
    
    /**
     * An empty or null value selects general-feedback mode; a non-empty value selects complaint
     * mode, which needs a contact and uses the complaint URL.
     */
    private String orderId = "";

    private ImageView mIm1;

    private ImageView mIm2;

    private ImageView mIm3;

    /**
     * Absolute path of the last camera target or picked image; onActivityResult reads it to tag
     * and display the slot.
     */
    private String mCurrentPhotoPath = "";

    /**
     * Files actually sent; ProcessImgTask rebuilds it before each processed submit and passes it
     * on to SendFeedBackTask.
     */
    private ArrayList<File> mUploadImgs = new ArrayList<File>();

    /**
     * Shrunk temporary copies that clearTempImgs deletes after the request ends.
     */
    private ArrayList<File> mDelImgs = new ArrayList<File>();

    /**
     * Slot order used both for picking a free slot and for the upload order.
     */
    private ArrayList<ImageView> mImViewList = new ArrayList<ImageView>();

    private SendFeedBackTask mSendFeedBackTask;

    private ProcessImgTask mProcessImgTask;

    /**
     * Display settings for slot thumbnails: 8-pixel rounded corners, cached in memory and on disk,
     * and decoded as RGB_565 with power-of-two downsampling.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true)
            .displayer(new RoundedBitmapDisplayer(8))
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    private View.OnClickListener mImgClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Utils.sendStatistic("feedback.upload.pic", "click");
            // Photos are read from and written to external storage, so nothing opens unless the
            // media is mounted.
            if (SystemUtil.isMediaMounted()) {
                // A tagged slot already holds a photo, so clicking it replaces that photo in
                // place.
                if (v.getTag() != null) {
                    mCurImView = (ImageView) v;
                    showImgDialog();
                } else {
                    // An empty slot click fills the first empty slot instead. For example, if
                    // slots 1 and 3 are empty, clicking slot 3 fills slot 1.
                    mCurImView = findAvailableImView();
                    if (mCurImView != null) {
                        showImgDialog();
                    }
                }
            } else {
                Toast.makeText(HostUtil.getHostApplicationContext(mActivity),
                        "SD卡不可用", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_complain_shop);

        super.onCreate(savedInstanceState);
        mActivity = this;
        // May be null when the title-only launcher was used; every later check goes through
        // TextUtils.isEmpty, which treats null as empty.
        orderId = getIntent().getStringExtra(ORDER_ID);
        getElements();
        disableSubmitBtn();
        bindEvents();
        // After bindEvents, so the contact watcher shows the clear button over the phone.
        mVcontactInfoInputer.setText(getIntent().getStringExtra(USER_PHONE));
    }


    public void onResume() {
        super.onResume();
        //添加统计
        Utils.sendStatistic("orderdetailpg.functionbk.complainpg", "ready");

    }

    /**
     * 查找页面元素
     */
    protected void getElements() {
        mBackImageButton = $(R.id.complain_actionbar_back);
        mSubmitTextView = $(R.id.complain_actionbar_submit);
        mVcomplainInputer = $(R.id.complain_inputer);
        mVcontactInfoInputer = $(R.id.complain_info_inputer);
        mTitleTv = $(R.id.title);
        String title = getIntent().getStringExtra(TITLE);
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }
        mClearBtn = $(R.id.clear_btn);
        mIm1 = $(R.id.pic_1);
        mIm2 = $(R.id.pic_2);
        mIm3 = $(R.id.pic_3);
        mImViewList.add(mIm1);
        mImViewList.add(mIm2);
        mImViewList.add(mIm3);
        
        // In complaint mode the contact field gets a different hint and becomes required.
        if(!TextUtils.isEmpty(orderId)){
        	mVcontactInfoInputer.setHint("您的邮箱或手机号");
        }
    }

    private void disableSubmitBtn() {
        mSubmitTextView.setTextColor(Color.parseColor("#ffd5db"));
        mSubmitTextView.setEnabled(false);
    }

    private void enableSubmitBtn() {
        mSubmitTextView.setTextColor(Color.parseColor("#ff2d4b"));
        mSubmitTextView.setEnabled(true);
    }

    /**
     * 初始化页面事件
     */
    protected void bindEvents() {
        mIm1.setOnClickListener(mImgClickListener);
        mIm2.setOnClickListener(mImgClickListener);
        mIm3.setOnClickListener(mImgClickListener);
        mBackImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Utils.backWithAnim(ComplainShopActivity.this);
            }
        });
        mSubmitTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Feedback mode skips the contact check; complaint mode needs validatePhone to
                // pass, and if it fails it shows its own toast and nothing is sent.
                if(TextUtils.isEmpty(orderId) || validatePhone()){
                	if (Utils.checkNetStatus(mActivity) == 0) {
                        Toast.makeText(HostUtil.getHostApplicationContext(mActivity),
                        		"当前网络不可用，请稍后重试", Toast.LENGTH_SHORT).show();
                    } else {
                        showLoadingDialog();
                        // With photos attached, the upload goes through ProcessImgTask, which
                        // calls submitComplain when it finishes; without photos the request is
                        // sent at once.
                        if (getUploadImgFiles() != null && !getUploadImgFiles().isEmpty()) {
                            mProcessImgTask = new ProcessImgTask();
                            mProcessImgTask.execute();
                        } else {
                            submitComplain();
                        }

                        //添加统计
                        Utils.sendStatistic("orderdetailpg.complainpg.submitbtn", "click");
                    }
                }
            }
        });

        mVcomplainInputer.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so input of only spaces keeps the submit button disabled.
                if (mVcomplainInputer.getText().toString().trim().equals("")) {
                    disableSubmitBtn();
                } else {
                    enableSubmitBtn();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mVcontactInfoInputer.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the contact field holds non-blank text.
                if (mVcontactInfoInputer.getText().toString().trim().equals("")) {
                    mClearBtn.setVisibility(View.INVISIBLE);
                } else {
                    mClearBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Clearing the text fires the watcher above, which hides this button again.
                mVcontactInfoInputer.setText(null);
            }
        });
    }

    private boolean validatePhone() {
        if (mVcontactInfoInputer.getText().toString().trim().equals("")) {
            Toast.makeText(HostUtil.getHostApplicationContext(mActivity), "手机号不能为空", Toast.LENGTH_SHORT)
                    .show();
            return false;
        } else {
            return true;
        }
    }

    private void submitComplain() {
        String feedBack = mVcomplainInputer.getText().toString().trim();
        String contact = mVcontactInfoInputer.getText().toString().trim();
        String baseUrl ;
        // The endpoint follows the mode: the feedback URL with no order id, and the complaint URL
        // otherwise.
        if(TextUtils.isEmpty(orderId)){
         baseUrl = Constants.Net.FEEDBACK;
        }else{
         baseUrl = Constants.Net.PATH_COMMIT_COMPLAIN;
        }
        mSendFeedBackTask = new SendFeedBackTask(new HttpCallBack() {
            @Override
            public void onSuccess(HttpTask task) {
                dismissLoadingDialog();
                // Shrunk copies are removed whatever the server answers; the originals in the
                // slots are kept.
                clearTempImgs();
                // An error number of 0 means success and closes the page; any other value shows
                // the server's message and keeps the form so the user can retry.
                if (mSendFeedBackTask.getModel().getErrorNo() == 0) {
                    Toast.makeText(HostUtil.getHostApplicationContext(mActivity),"发送成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
                else {
                    Toast.makeText(HostUtil.getHostApplicationContext(mActivity), mSendFeedBackTask.getModel().getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStart(HttpTask task) {
                showLoadingDialog();
            }

            @Override
            public void onException(HttpTask task, HttpCallBack.EXCEPTION_TYPE type, Exception e) {
                dismissLoadingDialog();
                // A network or parse failure also removes the shrunk copies; the next submit makes
                // them again from the slot files.
                clearTempImgs();
                Toast.makeText(HostUtil.getHostApplicationContext(mActivity), "错误,请重试", Toast.LENGTH_SHORT).show();
            }
        }, this, baseUrl, orderId, contact, feedBack, mUploadImgs
        );
        mSendFeedBackTask.execute();
    }

    private void showImgDialog() {
    	 PhotoChooseDialog dialog = new PhotoChooseDialog(this);
         dialog.setChoosePhotoListener(new PhotoChooseDialog.ChoosePhotoListener() {
  			
  			@Override
  			public void OnPickPhoto() {
  				Utils.sendStatistic("feedback.choose.pic.from.gallery","click");
  				pickPicture();
  			}
  			
  			@Override
  			public void OnTakePhoto() {
  				Utils.sendStatistic("feedback.take.new.pic","click");
          		capturePicture();
  			}
  		});
          
          dialog.showDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // initialize ImageLoader with configuration
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                this).writeDebugLogs().build();
        // The shared ImageLoader is configured here, before displayImage is called in either
        // branch below.
        ImageLoader.getInstance().init(config);

        switch (requestCode) {
            case TAKE_PHOTO:
                // On success the camera has written to mCurrentPhotoPath, so the file is announced
                // to the gallery and becomes the slot's tag.
                if (resultCode == RESULT_OK) {
                    Utils.notifyGalleryNewPic(this, new File(mCurrentPhotoPath));
                    mCurImView.setTag(new File(mCurrentPhotoPath));
                    String imageUrl = ImageDownloader.Scheme.FILE.wrap(mCurrentPhotoPath);
                    ImageLoader.getInstance().displayImage(imageUrl, mCurImView,
                            options);
                } else {
                    // A cancelled capture leaves the slot untagged and deletes the reserved target
                    // file.
                    Utils.deleteTempFile(mCurrentPhotoPath);
                }
                break;
            case PICK_PHOTO:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // The content URI is resolved to a file path so the slot tag can hold a File
                    // like the camera branch does.
                    mCurrentPhotoPath = FilePathUtils.getPath(this, uri);
                    mCurImView.setTag(new File(mCurrentPhotoPath));
                    String imageUrl = ImageDownloader.Scheme.FILE.wrap(mCurrentPhotoPath);
                    ImageLoader.getInstance().displayImage(imageUrl, mCurImView,
                            options);
                }
                break;
        }

    }

    protected void onDestroy() {
        super.onDestroy();
        if (mSendFeedBackTask != null) {
            // Stops an upload still in flight when the page closes.
            mSendFeedBackTask.getHttpUriRequest().abort();
        }
        mImViewList.clear();
    }

    private void capturePicture() {
        File tmpFile = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                getPhotoFileName());

        Uri imageUri = Uri.fromFile(tmpFile);
        Intent takePictureIntent = new Intent();
        takePictureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The path is recorded only when a camera app can handle the intent; otherwise nothing
        // starts and the slot stays empty.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            mCurrentPhotoPath = tmpFile.getAbsolutePath();
            startActivityForResult(takePictureIntent, TAKE_PHOTO);
        }
    }

    private void pickPicture() {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, PICK_PHOTO);
        }
    }

    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HH_mm_ss");
        // The name carries a timestamp down to the second, so each capture in a later second gets
        // its own file in DCIM.
        return "FoodApp_投诉_" + dateFormat.format(date) + ".jpg";
    }

    /**
     * 获取可用ImageView
     */
    private ImageView findAvailableImView() {
        ImageView availableIv = null;
        for (ImageView iv : mImViewList) {
            // An untagged view is a free slot; the first one in list order wins, and null means
            // all three are full.
            if (iv.getTag() == null) {
                availableIv = iv;
                break;
            }
        }
        return availableIv;
    }

    /**
     * 获取需要上传的文件
     */
    private ArrayList<File> getUploadImgFiles() {
        ArrayList<File> retList = new ArrayList<File>();
        try {
            for (ImageView im : mImViewList) {
                // Tags are only ever set to File objects in onActivityResult, which is what this
                // cast relies on.
                if (im.getTag() != null) {
                    retList.add((File) im.getTag());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retList;
    }

    /**
     * 进入投诉页面
     *
     * @param context
     */
    public static void toComplainActivity(Context context, String title) {
        Intent intent = new Intent();
        intent.putExtra(TITLE, title);
        intent.setClass(context, ComplainShopActivity.class);
        context.startActivity(intent);
    }
    /**
     * Opens complaint mode for an order, with the contact field filled in from the given phone.
     */
    public static void toComplainActivity(Context context, String orderId,String phone) {
        Intent intent = new Intent();
        intent.putExtra(ORDER_ID, orderId);
        intent.putExtra(USER_PHONE, phone);
        intent.setClass(context, ComplainShopActivity.class);
        context.startActivity(intent);
    }

    private void clearTempImgs() {
        // Only shrunk copies are listed here, so photos the user picked or took stay on the
        // device.
        if (mDelImgs != null && !mDelImgs.isEmpty()) {
            for (File f : mDelImgs) {
                Utils.deleteTempFile(f.getAbsolutePath());
            }
        }
    }

    private class ProcessImgTask extends AsyncTask<Void, Void, Void> {

        protected void onPreExecute() {
            // The loading dialog cannot be dismissed while images are processed, so a second
            // submit cannot start in the meantime; onPostExecute lifts this again.
            loadingDialog.setCancelable(false);
            // Fresh lists, so a retry after a failed request does not send or delete the files
            // from the earlier attempt twice.
            mUploadImgs = new ArrayList<File>();
            mDelImgs = new ArrayList<File>();
        }

        @Override
        protected Void doInBackground(Void... params) {
            ArrayList<File> files = getUploadImgFiles();
            for (File file : files) {
                // For example, a 400,000-byte photo is sent as it is, while a 2,500,000-byte one
                // is decoded by BitmapUtil with the limit and written as a smaller copy.
                if (file.length() < IMG_LIMIT) {
                    mUploadImgs.add(file);
                } else {
                    try {
                        Bitmap bm = BitmapUtil.getUploadImage(
                                file.getAbsolutePath(), IMG_LIMIT);
                        if (bm != null) {
                            // The copy is saved in DCIM as "small_" plus the original name, next
                            // to captured photos.
                            File tmpFile = new File(
                                    Environment
                                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                                    "small_" + file.getName());
                            String smallFilePath = BitmapUtil.writeToFile(bm,
                                    tmpFile.getAbsolutePath());
                            // If decoding or writing fails, the photo is dropped from the upload
                            // instead of stopping the submit.
                            if (!TextUtils.isEmpty(smallFilePath)) {
                                mUploadImgs.add(new File(smallFilePath));
                                mDelImgs.add(new File(smallFilePath));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            loadingDialog.setCancelable(true);
            // Runs on the UI thread once mUploadImgs is complete, so the request always sees the
            // final file list.
            submitComplain();

        }

        @Override
        protected void onCancelled(Void result) {
            super.onCancelled(result);
        }
    }
}
