/*
 * Downloads each image URL through Glide on a background thread, saves each decoded bitmap to the
 * gallery and shows progress while doing so. The worker thread never touches views. It posts
 * what=1 messages carrying the finished index to MyHandler, which updates the ring, the counter
 * text and the finish icon on the thread that created it. After the loop the worker posts what=2,
 * and MyHandler dismisses the dialog. isYuantu chooses whether the plain URL or the styled URL is
 * fetched.
 */
package com.brataren.shiguangjiniance.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.utils.FileUtils;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.brataren.shiguangjiniance.view.CircleView;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class DownloadImgDialog extends Dialog {
    private CircleView circleView;
    private TextView tvSaveNum;
    private ImageView ivFinish;
    private MyHandler myHandler;
    private List<String> imgUrls;
    private boolean isYuantu;

    public DownloadImgDialog(@NonNull Context context , List<String> imgUrls,boolean isYuantu) {
        super(context, R.style.CustomProgressDialog);
        this.isYuantu=isYuantu;
        this.imgUrls=imgUrls;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_img);

        // Resets the SAVE_IMG_STATUS preference to false each time the dialog is created.
        SPUtils.getInstance().put("SAVE_IMG_STATUS", false);



        circleView=findViewById(R.id.circleview);
        tvSaveNum=findViewById(R.id.tv_save_num);
        ivFinish=findViewById(R.id.iv_finish);


        // Created on the thread running onCreate, so the no-argument Handler binds to that
        // thread's looper, and handleMessage runs where views may be changed.
        myHandler=new MyHandler();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Items are handled one after another. A failed download is logged and skipped, so
                // no progress message is sent for that index and the counter jumps past it.
                for (int i = 0; i < imgUrls.size(); i++) {

                    try {
                        // unless the original is requested, fetch the thumbnail style
                        String url=imgUrls.get(i)+(isYuantu?"":"?x-oss-process=style/mydays_thum_rule");

                        // get() blocks this worker thread until Glide has the file on disk. It
                        // throws ExecutionException when the load fails and InterruptedException
                        // when the thread is interrupted.
                        File file = Glide.with(getContext())
                                .downloadOnly()
                                .load(url)
                                .submit()
                                .get();
                        // The downloaded file's path goes to refreshAlbum, and the file is then
                        // decoded and handed to saveFileToDCIM as a bitmap.
                        FileUtils.refreshAlbum(file.getPath(), getContext());
                        Bitmap bitmap= BitmapFactory.decodeFile(file.getPath());

                        FileUtils.saveFileToDCIM(getContext(),bitmap);
                        Message msg= new Message();
                        msg.what=1;
                        msg.arg1=i;
                        // Each message carries the zero-based index in arg1 and is delayed by 500
                        // ms, so each progress step stays visible.
                        myHandler.sendMessageDelayed(msg,500);
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
                // Sent after the loop whatever the failures, 1000 ms later, so the last progress
                // message, queued with a 500 ms delay, normally lands before the dismiss.
                myHandler.sendEmptyMessageDelayed(2,1000);


            }
        }).start();




    }

    /**
     * The listener is wrapped so that queued messages are cleared when the dialog is dismissed.
     * The handler itself stays, because the download thread may still send to it.
     */
    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(dialog -> {
            // Passing null removes every pending callback and message of this handler, both the
            // what=1 progress messages and the what=2 dismiss.
            myHandler.removeCallbacksAndMessages(null);
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        });
    }

    private class MyHandler extends Handler {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // arg1 is zero-based, so i counts finished items. With 4 URLs and arg1 = 2, i = 3
                // and the angle is 360*3/4 = 270. Multiplying before dividing keeps integer
                // precision: 360*1/3 = 120, whereas 1/3*360 would give 0.
                int i=msg.arg1+1;
                int rotateAngle=360*i/imgUrls.size();
                ivFinish.setVisibility(View.GONE);
                circleView.setProgress(rotateAngle);
                tvSaveNum.setText("正在保存"+(msg.arg1+1)+"/"+imgUrls.size());
                // Only the message for the last index reveals the finish icon, because every
                // message hides it first. If that last download failed, the icon stays hidden.
                if(i==imgUrls.size()){
                    ivFinish.setImageResource(R.drawable.download_finish);
                    ivFinish.setVisibility(View.VISIBLE);
                }
            } else if (msg.what == 2) {
                dismiss();
            }

        }
    }
}
